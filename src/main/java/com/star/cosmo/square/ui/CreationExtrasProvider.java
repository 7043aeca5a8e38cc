package com.star.cosmo.square.ui;

import androidx.activity.ComponentActivity;

import functions.Function0;

import viewmodelextras.CreationExtras;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

/**
 * Supplies the activity's default creation extras, read lazily when the view model is first
 * created.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.e(creationExtras, "this.defaultViewModelCreationExtras");
        return creationExtras;
    }

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;
}
