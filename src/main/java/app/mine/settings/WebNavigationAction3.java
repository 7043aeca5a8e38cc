/*
 * Click function that opens WebActivity through ARouter with H5Routes.dataSharingUrl as the "url"
 * extra. The settings activity is the navigation context, and it returns Unit.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import webconfig.H5Routes;

public final class WebNavigationAction3 extends Lambda implements Function1 {
	public WebNavigationAction3(SettingsActivity o){
		super(1);
		this.activity = o;
	}

	@Override
	public final Object invoke(Object view){
		com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_web/WebActivity")
				.withString("url", H5Routes.dataSharingUrl).navigation(this.activity);
		return Unit.INSTANCE;
	}

	public final SettingsActivity activity;
}
