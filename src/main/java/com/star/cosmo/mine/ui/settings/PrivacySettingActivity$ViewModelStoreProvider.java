/*
 * Hands out the activity's ViewModelStore as a zero-argument Kotlin function. As the store
 * producer for ViewModelLazy, it keeps SettingsViewModel in this activity's own store.
 */
package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacySettingActivity$ViewModelStoreProvider extends Lambda implements  Function0
{

    @Override
    public final Object invoke()
    {
        ViewModelStore viewModelStore
 = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore
, "viewModelStore");
        return viewModelStore
;
    }

    public final ComponentActivity activity;

    public PrivacySettingActivity$ViewModelStoreProvider(ComponentActivity componentactivity)
    {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        activity = componentactivity;
    }
}
