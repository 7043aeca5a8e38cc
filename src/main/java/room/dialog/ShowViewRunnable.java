/*
 * Posted when an animation starts; calls setVisible with false on the image view and then on the
 * AnimView it was built with.
 */
package room.dialog;

import android.widget.ImageView;

import com.tencent.qgame.animplayer.AnimView;

import ext.ViewExtensions;

public final class ShowViewRunnable implements Runnable {

    public final ImageView imageView;

    public final AnimView animView;

    public ShowViewRunnable(ImageView imageView, AnimView animView) {
        this.imageView = imageView;
        this.animView = animView;
    }

    @Override
    public final void run() {
        ViewExtensions.setVisible(this.imageView, false);
        ViewExtensions.setVisible(this.animView, false);
    }
}
