/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, packaged as a
 * no-argument Kotlin function so it can act as the factory provider for a lazily created view
 * model. If the factory is null, the non-null check throws before it is returned.
 */
package com.star.cosmo.mine.ui.guild;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuildMessageFactoryGetter extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public GuildMessageFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
