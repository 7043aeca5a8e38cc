package imageview;

import android.widget.ImageView;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

/**
 * Loads a prepared coil request into an image view (the compose dialog's goods pictures): the
 * request gets the view as its target and goes to the loader.
 */
public final class ImageViewRequests {
    private ImageViewRequests() {
    }

    public static Disposable enqueueInto(ImageRequest.Builder builder, ImageView view, ImageLoader loader) {
        return loader.enqueue(builder.target(view).build());
    }
}
