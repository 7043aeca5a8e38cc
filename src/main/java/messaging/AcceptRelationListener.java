package messaging;

import android.content.Context;
import android.view.View;

import com.star.cosmo.room.view.title.LiveTitleView;

/**
 * The live room title bar's back button: tells the title's action listener (onBackClick).
 */
public final class AcceptRelationListener implements View.OnClickListener {
    public final Context context;
    public final int type;
    public final LiveTitleView titleView;

    public AcceptRelationListener(Context context, int type, LiveTitleView titleView) {
        this.context = context;
        this.type = type;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        // The listener is read from the title view at click time, so it may be set after this
        // object is made; with none set, the click does nothing.
        LiveTitleView.OnTitleActionListener listener = titleView.listener;
        if (listener != null) {
            listener.onBackClick();
        }
    }
}
