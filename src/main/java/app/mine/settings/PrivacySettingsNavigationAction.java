/*
 * Click function that opens PrivacySettingActivity through ARouter, with the settings activity as
 * the navigation context. The clicked view plays no part, and it returns Unit.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrivacySettingsNavigationAction extends Lambda implements Function1 {
	public PrivacySettingsNavigationAction(SettingsActivity o){
		super(1);
		this.activity = o;
	}

	@Override
	public final Object invoke(Object view){
		com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/PrivacySettingActivity")
				.navigation(this.activity);
		return Unit.INSTANCE;
	}

	public final SettingsActivity activity;
}
