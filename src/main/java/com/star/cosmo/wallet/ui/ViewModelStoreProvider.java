package com.star.cosmo.wallet.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import lm.a_2;

import mm.m_2;

/**
 * Supplies the activity's view model store, tying the view model's lifetime to that store.
 */
public final class ViewModelStoreProvider extends m_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Looked up on each call rather than cached in the constructor.
     */
    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }
}
