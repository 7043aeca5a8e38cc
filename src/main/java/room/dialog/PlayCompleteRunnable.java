/*
 * Posted after an animation completes to set visibility on the result views. The image view always
 * gets setVisible with true. For a dialog whose ruleId is 6 the AnimView also gets it, while any
 * other rule id repeats the call on the image view.
 */
package room.dialog;

import android.widget.ImageView;

import com.tencent.qgame.animplayer.AnimView;

import ext.ViewExtensions;

public final class PlayCompleteRunnable implements Runnable {

    public final GameSingingDialog dialog;

    public final ImageView imageView;

    public final AnimView animView;

    public PlayCompleteRunnable(GameSingingDialog gameSingingDialog, ImageView imageView, AnimView animView) {
        this.dialog = gameSingingDialog;
        this.imageView = imageView;
        this.animView = animView;
    }

    @Override
    public final void run() {
        int i = GameSingingDialog.INITIAL_FLAG;
        GameSingingDialog gameSingingDialog = this.dialog;
        ImageView imageView = this.imageView;
        ViewExtensions.setVisible(imageView, true);
        // ruleId is read when the runnable runs, not when it is posted, so the dialog's current
        // value decides the branch.
        if (gameSingingDialog.ruleId == 6) {
            ViewExtensions.setVisible(this.animView, true);
        } else {
            ViewExtensions.setVisible(imageView, true);
        }
    }
}
