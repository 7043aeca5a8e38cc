/*
 * Load-more listener for the blacklist. It advances the activity's page counter by one and then
 * calls loadBlackList.
 */
package app.mine.settings;

import com.star.cosmo.mine.ui.settings.BlackListActivity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class BlackListRefreshCallback implements OnLoadMoreListener {
   public final BlackListActivity activity;

   public BlackListRefreshCallback(BlackListActivity blackListActivity) {
      this.activity = blackListActivity;
   }

   public final void onLoadMore() {
      BlackListActivity blackListActivity = this.activity;
      // The counter is incremented before the load call, so the increment is already visible when
      // loading starts.
      blackListActivity.page++;
      blackListActivity.loadBlackList();
   }
}
