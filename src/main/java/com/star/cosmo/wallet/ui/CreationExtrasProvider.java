package com.star.cosmo.wallet.ui;

import androidx.activity.ComponentActivity;

import lm.a_2;

import mm.m_2;

/**
 * Supplies the activity's default creation extras for building the view model.
 */
public final class CreationExtrasProvider extends m_2 implements a_2 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Fetched lazily, when the view model is first needed.
     */
    @Override
    public final Object invoke() {
        m1.a_2 defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
