/*
 * Click function that opens WebActivity through ARouter with H5Routes.szsmUrl as the "url" extra.
 * The privacy settings activity is the navigation context, and it returns Unit.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.PrivacySettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import webconfig.H5Routes;

public final class WebNavigationAction extends Lambda implements Function1 {
	public WebNavigationAction(PrivacySettingActivity o){
		super(1);
		this.activity = o;
	}

	@Override
	public final Object invoke(Object view){
		com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_web/WebActivity")
				.withString("url", H5Routes.szsmUrl).navigation(this.activity);
		return Unit.INSTANCE;
	}

	public final PrivacySettingActivity activity;
}
