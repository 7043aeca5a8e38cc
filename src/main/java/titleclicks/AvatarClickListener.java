/*
 * Forwards a tap on the host avatar to whatever action listener the title view holds when the tap
 * comes.
 */
package titleclicks;

import android.view.View;

import com.star.cosmo.room.view.title.LiveTitleView;

/**
 * A tap on the live room title bar's host's avatar: tells the title's action listener (onAvatarClick).
 */
public final class AvatarClickListener implements View.OnClickListener {
    public final LiveTitleView titleView;
    public final int type;

    public AvatarClickListener(LiveTitleView titleView, int type) {
        this.titleView = titleView;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at tap time, so one set after this object was made still gets the
        // call. With none set, the tap is dropped.
        LiveTitleView.OnTitleActionListener listener = titleView.listener;
        if (listener != null) {
            listener.onAvatarClick();
        }
    }
}
