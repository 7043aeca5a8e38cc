package app.mine.settings;

import com.star.cosmo.mine.ui.settings.BlackListActivity;

import loadmore.Task;

public final class BlackListRefreshCallback implements Task {
   public final BlackListActivity activity;

   public BlackListRefreshCallback(BlackListActivity blackListActivity) {
      this.activity = blackListActivity;
   }

   public final void run() {
      BlackListActivity blackListActivity = this.activity;
      // The page number is advanced before loading, so each call requests the next page.
      blackListActivity.page++;
      blackListActivity.loadBlackList();
   }
}
