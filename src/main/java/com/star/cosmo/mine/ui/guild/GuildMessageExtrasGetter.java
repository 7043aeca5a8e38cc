/*
 * Returns the activity's default view-model creation extras each time it is invoked, packaged as a
 * no-argument Kotlin function so it can act as the extras provider for a lazily created view
 * model. If the extras are null, the non-null check throws.
 */
package com.star.cosmo.mine.ui.guild;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuildMessageExtrasGetter extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    public GuildMessageExtrasGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
