/*
 * Turns a menu-button tap into an onMenuClick call on the title view's action listener, if it has
 * one.
 */
package titleclicks;

import android.view.View;

import com.star.cosmo.room.view.title.LiveTitleView;

/**
 * A tap on the live room title bar's menu button: tells the title's action listener (onMenuClick).
 */
public final class MenuClickListener implements View.OnClickListener {
    public final LiveTitleView titleView;
    public final int type;

    public MenuClickListener(LiveTitleView titleView, int type) {
        this.titleView = titleView;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Reading the field on each tap follows later changes of the listener; a null listener
        // makes the tap do nothing.
        LiveTitleView.OnTitleActionListener listener = titleView.listener;
        if (listener != null) {
            listener.onMenuClick();
        }
    }
}
