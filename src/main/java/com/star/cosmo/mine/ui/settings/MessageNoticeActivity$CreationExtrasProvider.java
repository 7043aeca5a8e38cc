/*
 * Provides the activity's default view-model creation extras as a zero-argument Kotlin function.
 * Each call reads them from the activity again, and a null result fails with an exception naming
 * the expression.
 */
package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageNoticeActivity$CreationExtrasProvider extends Lambda implements  Function0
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

    public MessageNoticeActivity$CreationExtrasProvider(ComponentActivity componentactivity)
    {
        // Arity 0 tells the Lambda base class that invoke takes no arguments.
        super(0);
        activity = componentactivity;
    }
}
