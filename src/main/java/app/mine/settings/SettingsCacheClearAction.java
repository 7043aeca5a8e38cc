/*
 * On click, starts ClearCacheCoroutine in GlobalScope, then at once shows a "cache cleared" toast
 * and sets the cache item's subtitle to "0MB".
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;

import toast.ToastHelper;
import app.databinding.SettingsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsCacheClearAction extends Lambda implements Function1 {
	public SettingsCacheClearAction(SettingsActivity o){
		super(1);
		this.activity = o;
	}

	@Override
	public final Object invoke(Object view){
		Intrinsics.checkNotNullParameter((View)view, "it");
		// GlobalScope with an empty context runs on Dispatchers.Default and is not tied to the
		// activity, so deletion can continue after the activity closes. The toast and subtitle
		// below do not wait for it to finish.
		kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearCacheCoroutine(null));
		ToastHelper.show("缓存已清空");
		((SettingsBinding)this.activity.getBinding()).cacheItem.setSubTitle1("0MB");
		return Unit.INSTANCE;
	}

	public final SettingsActivity activity;
}
