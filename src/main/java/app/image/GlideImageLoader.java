/*
 * Loads picker images with Glide for Matisse's ImageEngine, and separately offers static helpers
 * that start coroutines through the kotlinx builders. Each load builds one Glide request from the
 * given context, fixes its size with override and targets the given view; no state is kept between
 * calls. The coroutine helpers read a bit mask that swaps their context and start arguments for
 * defaults.
 */
package app.image;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import com.zhihu.matisse.engine.ImageEngine;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class GlideImageLoader implements ImageEngine {

    // Matisse's image engine: the picker passes its context, which each load gets again.
    public GlideImageLoader(Context context) {
    }

    public static Deferred asyncJob(CoroutineScope scope, CoroutineContext.Element element, Function2 block, int mask) {
        // Bit 1 of mask drops the element for an empty context, which leaves only the scope's own
        // context.
        CoroutineContext context = element;
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        int zero = 0;
        int start;
        if ((mask & 2) != 0) {
            start = 1;
        } else {
            start = 1;
        }
        // start is the CoroutineStart's ordinal + 1 (1 default, 2 lazy, 3 atomic, 4 undispatched).
        return kotlinx.coroutines.BuildersKt.async(scope, context, CoroutineStart.values()[start - 1], block);
    }

    /**
     * Example: the callers here pass (scope, null, 0, block, 3). 3 & 1 swaps the null context for
     * the empty one, and 3 & 2 sets start to 1, which selects values()[0]. Without bit 2, start
     * must be 1 to 4, because 0 would index -1 and throw.
     */
    public static Job launchJob(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = 1;
        }
        return kotlinx.coroutines.BuildersKt.launch(scope, context, CoroutineStart.values()[start - 1], block);
    }

    /**
     * The continuation goes last, as withContext's Java form expects; the Object returned is
     * either the block's result or the suspension marker.
     */
    public static final Object runWithContext(Continuation continuation, CoroutineContext context, Function2 block) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }

    @Override
    public void loadAnimatedPreview(Context context, int resizeX, int resizeY, ImageViewTouch imageViewTouch, Uri uri) {
        com.bumptech.glide.Glide.with(context).asGif().load(uri).apply(((RequestOptions) new RequestOptions().override(resizeX, resizeY).priority(com.bumptech.glide.Priority.HIGH)).fitCenter()).into(imageViewTouch);
    }

    @Override
    public void loadPreview(Context context, int resizeX, int resizeY, ImageViewTouch imageViewTouch, Uri uri) {
        com.bumptech.glide.Glide.with(context).load(uri).apply(((RequestOptions) new RequestOptions().override(resizeX, resizeY).priority(com.bumptech.glide.Priority.HIGH)).fitCenter()).into(imageViewTouch);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable drawable, ImageView imageView, Uri uri) {
        // Thumbnails are square, with both sides overridden to resize, and centerCrop fills the
        // cell while the placeholder shows until loading ends.
        com.bumptech.glide.Glide.with(context).asBitmap().load(uri).apply(((RequestOptions) new RequestOptions().override(resize, resize).placeholder(drawable)).centerCrop()).into(imageView);
    }

    @Override
    public void loadAnimatedThumbnail(Context context, int resize, Drawable drawable, ImageView imageView, Uri uri) {
        // asBitmap decodes a still image, so an animated source shows a single frame here.
        com.bumptech.glide.Glide.with(context).asBitmap().load(uri).apply(((RequestOptions) new RequestOptions().override(resize, resize).placeholder(drawable)).centerCrop()).into(imageView);
    }

}
