/*
 * Forwards a switch change to the settings view model. It launches UpdateSettingCoroutine with 13
 * and a value of 1 when checked or 0 when unchecked. Each toggle starts its own launch.
 */
package app.mine.settings;

import android.widget.CompoundButton;

import com.star.cosmo.mine.ui.settings.PrivacySettingActivity;
import com.star.cosmo.mine.ui.settings.SettingsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyCheckedListener3 implements CompoundButton.OnCheckedChangeListener {
	public PrivacyCheckedListener3(PrivacySettingActivity o){
		this.activity = o;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z){
		Intrinsics.checkNotNullParameter(this.activity, "this$0");
		SettingsViewModel o = this.activity.getViewModel();
		o.getClass();
		app.ktx.ViewModelLauncher.launch(o, new UpdateSettingCoroutine(o, 13, z ? 1 : 0, null));
	}

	public final PrivacySettingActivity activity;
}
