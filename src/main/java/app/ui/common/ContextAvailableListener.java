/*
 * Runs dependency injection for a HiltBaseActivity at most once per instance, when the activity's
 * context becomes available. The injected flag is set before the generated component's onInjected
 * callback runs, so later context notifications skip the block.
 */
package app.ui.common;

import android.content.Context;

import com.star.cosmo.message.ui.global.GlobalMessageActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the host once, as soon as its context is available.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final HiltBaseActivity host;

    public ContextAvailableListener(HiltBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity host = this.host;
        if (!host.injected) {
            host.injected = true;
            InjectableCallback generatedComponent = (InjectableCallback) host.generatedComponent();
            GlobalMessageActivity activity = (GlobalMessageActivity) host;
            generatedComponent.onInjected();
        }
    }
}
