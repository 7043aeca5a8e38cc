/*
 * Runs one-time setup for a HiltBaseActivity when its context becomes available. The injected flag
 * limits the body to the first callback, which casts the generated component to RefreshCallback
 * and calls its onRefresh.
 */
package app.mine.settings;

import android.content.Context;

import com.star.cosmo.mine.ui.settings.BlackListActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BlackListCallback implements OnContextAvailableListener {
    public final HiltBaseActivity activity;
    public BlackListCallback(HiltBaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity baseActivity = this.activity;

        if(!baseActivity.injected) {
            baseActivity.injected = true;
            RefreshCallback refreshCallback = (RefreshCallback) baseActivity.generatedComponent();
            BlackListActivity blackListActivity = (BlackListActivity) baseActivity;
            refreshCallback.onRefresh();
        }
    }
}
