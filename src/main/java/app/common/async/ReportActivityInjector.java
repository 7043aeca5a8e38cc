/*
 * Context-available listener for HiltGenericBaseActivity that runs one injection step per
 * activity, guarded by the activity's injected flag.
 */
package app.common.async;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.common.ui.ReportActivity;

public final class ReportActivityInjector implements OnContextAvailableListener {

    public ReportActivityInjector(HiltGenericBaseActivity activity1) {
        this.activity = activity1;
    }

    // Injects the activity's members once, when its context first becomes available.
    @Override
    public void onContextAvailable(Context context) {
        HiltGenericBaseActivity activity = this.activity;
        if(!activity.injected) {
            // Set before the call below, so a later context-available event skips this block even
            // if that call throws.
            activity.injected = true;
            // The generated component must implement ActionListener and the activity must be a
            // ReportActivity; otherwise these casts throw ClassCastException.
            ActionListener injector = (ActionListener) activity.generatedComponent();
            ReportActivity target = (ReportActivity) activity;
            injector.onActionConfirmed();
        }
    }

    public final HiltGenericBaseActivity activity;
}
