/*
 * Supplies an activity's default view-model creation extras on demand, as the extras source of a
 * ViewModelLazy such as ReportActivity's.
 */
package com.star.cosmo.common.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    /**
     * Called only when the lazy view model is first read, so the extras come from the activity at
     * that moment rather than at construction.
     */
    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
