package app.home;

import android.view.View;

/**
 * Opens the global ranking screen through the route path.
 */
public final class RankClickListener implements View.OnClickListener {
    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        e3.a_2.b();
        e3.a_2.a("/module_room/GlobalRankActivity").navigation();
    }
}
