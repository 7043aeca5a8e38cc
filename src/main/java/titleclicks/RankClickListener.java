/*
 * Passes a tap on the top-three rank strip to the title view's action listener as onRankClick.
 */
package titleclicks;

import android.view.View;

import com.star.cosmo.room.view.title.LiveTitleView;

/**
 * A tap on the live room title bar's contribution rank (top three): tells the title's action listener (onRankClick).
 */
public final class RankClickListener implements View.OnClickListener {
    public final LiveTitleView titleView;
    public final int type;

    public RankClickListener(LiveTitleView titleView, int type) {
        this.titleView = titleView;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The listener is looked up per tap rather than stored, so replacing or clearing it takes
        // effect at once; null means no call.
        LiveTitleView.OnTitleActionListener listener = titleView.listener;
        if (listener != null) {
            listener.onRankClick();
        }
    }
}
