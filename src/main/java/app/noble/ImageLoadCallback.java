package app.noble;

import kotlin.jvm.internal.Ref.ObjectRef;

import svga.SvgaAnimDrawable;
import svga.SvgaDynamicItems;
import svga.SvgaLoader;
import svga.SvgaVideo;

/**
 * Plays a loaded SVGA animation in the holder's image view.
 */
public final class ImageLoadCallback implements SvgaLoader.Callback {

    public final ObjectRef<NobleViewHolder> holderRef;

    public ImageLoadCallback(ObjectRef<NobleViewHolder> holderRef) {
        this.holderRef = holderRef;
    }

    @Override
    public final void onComplete(SvgaVideo video) {
        SvgaAnimDrawable drawable = new SvgaAnimDrawable(video, new SvgaDynamicItems());
        this.holderRef.element.svgaImage.setImageDrawable(drawable);
        // Starts playback after the drawable is set.
        this.holderRef.element.svgaImage.startAnimation();
    }

    @Override
    public final void onError() {
    }
}
