/*
 * Receives the outcome of an SVGA parse. On success it wraps the parsed video in a drawable with
 * an empty dynamic entity, puts it on the holder's SVGA view and starts playback; a parse error is
 * ignored.
 */
package app.noble;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class ImageLoadCallback implements SVGAParser.ParseCompletion {

    /**
     * A mutable reference, so the holder it points to may be assigned after this callback is
     * created; element must be non-null by the time onComplete runs.
     */
    public final ObjectRef<NobleViewHolder> holderRef;

    public ImageLoadCallback(ObjectRef<NobleViewHolder> holderRef) {
        this.holderRef = holderRef;
    }

    @Override
    public final void onComplete(SVGAVideoEntity video) {
        SVGADrawable drawable = new SVGADrawable(video, new SVGADynamicEntity());
        this.holderRef.element.svgaImage.setImageDrawable(drawable);
        this.holderRef.element.svgaImage.startAnimation();
    }

    @Override
    public final void onError() {
    }
}
