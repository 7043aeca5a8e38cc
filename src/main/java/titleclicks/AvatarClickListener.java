package titleclicks;

import android.view.View;

import com.star.cosmo.room.view.title.LiveTitleView;

/** The room title bar's host's avatar (LiveTitleView): told to the bar's listener. */
public final class AvatarClickListener implements View.OnClickListener {
    public final LiveTitleView titleView;
    public final int type;

    public AvatarClickListener(LiveTitleView titleView, int type) {
        this.titleView = titleView;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        LiveTitleView.OnTitleActionListener listener = titleView.listener;
        if (listener != null) {
            listener.onAvatarClick();
        }
    }
}
