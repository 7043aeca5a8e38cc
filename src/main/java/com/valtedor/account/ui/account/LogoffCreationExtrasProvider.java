/*
 * Function0 lambda that returns the wrapped activity's default CreationExtras after a non-null
 * check. LogoffAccountActivity hands it to ViewModelLazy, which calls it only when the SMS view
 * model is first built.
 */
package com.valtedor.account.ui.account;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoffCreationExtrasProvider extends Lambda implements Function0 {
    /**
     * The activity is queried on each invoke, not at construction.
     */
    public final ComponentActivity activity;

    public LogoffCreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
