package com.star.cosmo.mine.ui.guild;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import mm.l_2;
import mm.m_2;

/**
 * Returns the activity's default ViewModel factory for lazy ViewModel creation. It is evaluated
 * only on first request.
 */
public final class GuildMessageFactoryGetter extends m_2 implements lm.a_2 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        l_2.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public GuildMessageFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
