/*
 * Supplies a ComponentActivity's default view-model creation extras as a no-argument Kotlin
 * function. PrivacySettingActivity passes one to ViewModelLazy as its extras producer, which is
 * called when the view model is created.
 */
package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputContentActivity$CreationExtrasProvider extends Lambda implements  Function0
{

    @Override
    public final Object invoke()
    {
        CreationExtras creationextras
 = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(creationextras
, "this.defaultViewModelCreationExtras");
        return creationextras
;
    }

    public final ComponentActivity activity;

    public InputContentActivity$CreationExtrasProvider(ComponentActivity componentactivity)
    {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
        activity = componentactivity;
    }
}
