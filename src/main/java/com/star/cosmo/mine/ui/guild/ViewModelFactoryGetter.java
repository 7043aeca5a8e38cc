/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, and serves as
 * the factory provider for the GuildViewModel lazy in ApplyCreateGuildActivity. If the factory is
 * null, the non-null check throws before it is returned.
 */
package com.star.cosmo.mine.ui.guild;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
