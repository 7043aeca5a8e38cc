/*
 * A static helper that makes an ImageView the request's target and enqueues the request on a Coil
 * loader.
 */
package imageview;

import android.widget.ImageView;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

/** Loads an image request into an ImageView: the request's target is the view, enqueued on the loader. */
public final class ImageViewRequests {
    private ImageViewRequests() {
    }

    public static Disposable enqueueInto(ImageRequest.Builder builder, ImageView imageView, ImageLoader loader) {
        // The target is set before build(), because the built request is fixed; the returned
        // Disposable can cancel the load.
        builder.target(imageView);
        return loader.enqueue(builder.build());
    }
}
