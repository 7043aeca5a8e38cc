package com.star.cosmo.mine.ui.guild;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import mm.l_2;
import mm.m_2;

/**
 * Supplies the activity's default ViewModel factory to the lazy ViewModel. It is evaluated only
 * when the ViewModel is first requested.
 */
public final class ViewModelFactoryGetter extends m_2 implements lm.a_2 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        l_2.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
