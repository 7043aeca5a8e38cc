/*
 * On click, opens a screen through ARouter by its fixed route path, passing no extras and
 * expecting no result.
 */
package app.home;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_search/SearchActivity").navigation();
    }
}
