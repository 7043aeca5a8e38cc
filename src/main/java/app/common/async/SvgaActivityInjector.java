/*
 * Context-available listener for HiltActivityBase that injects members into a CommonSvgaActivity
 * once, guarded by the activity's injected flag.
 */
package app.common.async;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.common.ui.CommonSvgaActivity;

public final class SvgaActivityInjector implements OnContextAvailableListener {

    public SvgaActivityInjector(HiltActivityBase base) {
        this.activity = base;
    }

    // Injects the activity's members once, when its context first becomes available.
    @Override
    public void onContextAvailable(Context context) {
        HiltActivityBase activity = this.activity;
        if(!activity.injected) {
            // Set before injecting, so a later event does not try again even if injection throws.
            activity.injected = true;

            // The component must implement InjectableActivity and the host must be a
            // CommonSvgaActivity; otherwise the casts throw ClassCastException.
            InjectableActivity injector = (InjectableActivity) activity.generatedComponent();
            CommonSvgaActivity target = (CommonSvgaActivity) activity;
            injector.injectMembers();
        }
    }

    public final HiltActivityBase activity;
}
