/*
 * Function0 lambda that returns the wrapped activity's default ViewModelProvider.Factory after a
 * non-null check. LogoffAccountActivity hands it to ViewModelLazy, which uses that factory when
 * the SMS view model is first built.
 */
package com.valtedor.account.ui.account;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoffViewModelFactoryProvider extends Lambda implements Function0 {
    /**
     * The activity is queried when invoke runs, not at construction.
     */
    public final ComponentActivity activity;

    public LogoffViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
