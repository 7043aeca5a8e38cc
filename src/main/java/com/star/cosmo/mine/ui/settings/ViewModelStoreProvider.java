/*
 * Zero-argument Kotlin function that returns the activity's ViewModelStore, so ViewModelLazy in
 * EditPersonalProfileActivity keeps the view model in the activity's own store.
 */
package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // Throws if the activity returns a null store.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
