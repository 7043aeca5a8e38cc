package messaging;

import android.view.View;

import com.star.cosmo.room.view.title.LiveTitleView;

/** The room title bar's back button (LiveTitleView): told to the bar's listener. */
public final class AcceptRelationListener implements View.OnClickListener {
    public final LiveTitleView titleView;
    public final int type;

    public AcceptRelationListener(android.content.Context context, int type, LiveTitleView titleView) {
        this.titleView = titleView;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        LiveTitleView.OnTitleActionListener listener = titleView.listener;
        if (listener != null) {
            listener.onBackClick();
        }
    }
}
