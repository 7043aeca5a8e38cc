/*
 * Wraps the activity's default ViewModelProvider.Factory in a zero-argument Kotlin function, in
 * the form ViewModelLazy expects for a factory producer. The factory is read from the activity on
 * every invoke rather than stored.
 */
package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageNoticeActivity$ViewModelFactoryProvider extends Lambda implements  Function0
{

    @Override
    public final Object invoke()
    {
        ViewModelProvider.Factory defaultViewModelProviderFactory
 = activity.getDefaultViewModelProviderFactory();
        // A null factory stops here with an exception naming the expression, so callers never
        // receive null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory
, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory
;
    }

    public final ComponentActivity activity;

    public MessageNoticeActivity$ViewModelFactoryProvider(ComponentActivity componentactivity)
    {
        super(0);
        activity = componentactivity;
    }
}
