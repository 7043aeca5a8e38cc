/*
 * Context-available listener that runs the activity's injection hook at most once per owner. On
 * the first callback it sets the owner's injected flag, then casts the generated component to
 * ActivityReadyListener and calls onReady2.
 */
package app.account.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.valtedor.account.ui.account.ChangeMobileActivity;

/**
 * 首次获得 Context 时执行一次注入
 */
public final class ChangeMobileStartHandler implements OnContextAvailableListener {
    public final SecurityVerificationBaseActivity owner;

    public ChangeMobileStartHandler(SecurityVerificationBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(@NonNull Context context) {
        SecurityVerificationBaseActivity activity = owner;
        // The flag is set before the hook runs, so every later context callback skips injection.
        if (!activity.injected) {
            activity.injected = true;

            // 注入activity
            ActivityReadyListener injector = (ActivityReadyListener) activity.generatedComponent();
            ChangeMobileActivity that = (ChangeMobileActivity) activity;
            injector.onReady2();
        }
    }
}
