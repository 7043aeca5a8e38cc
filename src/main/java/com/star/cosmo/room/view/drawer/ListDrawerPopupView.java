/*
 * Places its content as a full-height panel on the end side of the screen. It also holds a public
 * listener through which it is told to close.
 */
package com.star.cosmo.room.view.drawer;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * The room's side drawer with a list; its close button tells the listener to close it. Written with
 * only what the shared click listeners call (account helper); the room area's fuller drawer
 * replaces it.
 */
public class ListDrawerPopupView extends BasePopupView {
    public static final int REQUEST = 0;
    public static final int REQUEST_CODE = 0;

    /** Told when the drawer is to close; the two click listeners call it under its two names. */
    public interface OnDrawerListener {
        void notifyDismiss();
    }

    public interface Listener extends OnDrawerListener {
        /**
         * Both defaults forward to notifyDismiss, so an implementation writes only that one method
         * and all three names act alike.
         */
        default void onDismiss() {
            notifyDismiss();
        }

        /** The same notice under the name rank3.RoomRankClickListener calls. */
        default void onSelected() {
            notifyDismiss();
        }
    }

    /**
     * This class never sets it, so it stays null until a user assigns it.
     */
    public Listener listener;

    public ListDrawerPopupView(Context context) {
        super(context);
    }

    /** A drawer: at the end side, the screen's full height. */
    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        // END is the right edge in left-to-right layouts and the left edge in right-to-left ones.
        params.gravity = Gravity.END;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
    }
}
