/*
 * Adapts Coil to the Matisse ImageEngine interface. All four engine callbacks funnel into
 * loadImage, which builds a sized request aimed at the given view and queues it on a single Coil
 * loader. Previews pass their width and height with no placeholder, while thumbnails pass one
 * square size and the supplied placeholder. Animated and static variants take the same path, so
 * nothing here treats animated images differently.
 */
package app.image2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.base.BaseApplication;

import coil.Coil;
import coil.Coil;

import coil.request.ImageRequest;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import kotlin.jvm.internal.Intrinsics;

import com.zhihu.matisse.engine.ImageEngine;

public final class ImageLoader implements ImageEngine {
    /**
     * Coil's loader for the application context, fetched once in the constructor and reused by
     * every request.
     */
    public final coil.ImageLoader imageLoader;

    public ImageLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The context argument is only null-checked; the loader is taken from
        // BaseApplication.AppHolder's context instead.
        imageLoader = coil.Coil.imageLoader(BaseApplication.AppHolder.getContext());
    }

    @Override
    public void loadPreview(Context context, int width, int height, ImageViewTouch imageViewTouch, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        loadImage(context, imageViewTouch, uri, null, width, height);
    }

    @Override
    public void loadAnimatedPreview(Context context, int width, int height, ImageViewTouch imageViewTouch, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        loadImage(context, imageViewTouch, uri, null, width, height);
    }

    @Override
    public void loadThumbnail(Context context, int size, Drawable drawable, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(drawable, "placeholder");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Thumbnails are square because size serves as both width and height; for example, 200
        // gives a 200 by 200 request.
        loadImage(context, imageView, uri, drawable, size, size);
    }

    @Override
    public void loadAnimatedThumbnail(Context context, int size, Drawable drawable, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(drawable, "placeholder");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        loadImage(context, imageView, uri, drawable, size, size);
    }

    public void loadImage(Context context, ImageView imageView, Uri uri, Drawable placeholder, int width, int height) {
        // Set on the view before the request is built, so the view uses center crop for whatever
        // drawable it receives.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context);
        builder.data(uri);
        builder.size(width, height);

        // Placeholder drawable, no placeholder resource
        builder.placeholder(placeholder);

        // Target for displaying image
        builder.target(imageView);

        // Build and enqueue image request
        ImageRequest request = builder.build();
        // enqueue returns at once, and Coil sets the result on imageView once the load completes.
        imageLoader.enqueue(request);
    }
}
