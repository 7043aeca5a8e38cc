/*
 * Hands out the activity's default ViewModelProvider.Factory as a no-argument Kotlin function. It
 * is the factory producer that ViewModelLazy uses to construct SettingsViewModel in
 * PrivacySettingActivity.
 */
package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputContentActivity$ViewModelFactoryProvider extends Lambda implements  Function0
{

    @Override
    public final Object invoke()
    {
        ViewModelProvider.Factory defaultViewModelProviderFactory
 = activity.getDefaultViewModelProviderFactory();
        // A null factory fails here with an exception that names the expression, and is never
        // returned to the caller.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory
, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory
;
    }

    public final ComponentActivity activity;

    public InputContentActivity$ViewModelFactoryProvider(ComponentActivity componentactivity)
    {
        super(0);
        activity = componentactivity;
    }
}
