package app.home;

import android.view.View;

/**
 * Opens the search screen through the route path.
 */
public final class SearchClickListener implements View.OnClickListener {
    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        e3.a_2.b();
        e3.a_2.a("/module_search/SearchActivity").navigation();
    }
}
