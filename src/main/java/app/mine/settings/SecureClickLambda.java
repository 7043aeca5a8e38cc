/*
 * Click handler for the real-name entry on the security screen, with three cases. After a failed
 * certification load, it shows loading and launches LoadCertificationCoroutine again. While
 * userCertification is still null, it sets pendingRealName and shows loading. Otherwise it calls
 * toRealName.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.ui.settings.SecureActivity;
import com.star.cosmo.mine.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ktx.ViewModelLauncher;

public final class SecureClickLambda extends Lambda implements Function1 {
    public final SecureActivity activity;

    public SecureClickLambda(SecureActivity secureActivity) {
        super(1);
        this.activity = secureActivity;
    }

    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        SecureActivity secureActivity = this.activity;
        // The failure flag is checked first, so a retry takes priority even if a certification
        // object is present.
        if (secureActivity.certificationFailed) {
            LoadingViewKt.toggleVisibility(secureActivity.getLoadingDialog(), true);
            SettingsViewModel settingsViewModel = secureActivity.getViewModel();
            settingsViewModel.getClass();
            ViewModelLauncher.launch(settingsViewModel, new LoadCertificationCoroutine(settingsViewModel, null));
        } else if (secureActivity.userCertification == null) {
            // No navigation happens on this path; the flag only records that a click arrived
            // before the certification data.
            secureActivity.pendingRealName = true;
            LoadingViewKt.toggleVisibility(secureActivity.getLoadingDialog(), true);
        } else {
            secureActivity.toRealName();
        }
        return Unit.INSTANCE;
    }
}
