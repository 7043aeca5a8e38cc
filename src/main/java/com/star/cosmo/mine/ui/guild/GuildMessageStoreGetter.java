/*
 * Returns the activity's ViewModelStore each time it is invoked, packaged as a no-argument Kotlin
 * function so it can act as the store provider for a lazily created view model. If the store is
 * null, the non-null check throws.
 */
package com.star.cosmo.mine.ui.guild;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuildMessageStoreGetter extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public GuildMessageStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
