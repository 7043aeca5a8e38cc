package com.star.cosmo.mine.ui.guild;

import androidx.activity.ComponentActivity;

import mm.l_2;
import mm.m_2;

/**
 * Supplies the activity's default creation extras that are passed to the ViewModel factory.
 */
public final class CreationExtrasGetter extends m_2 implements lm.a_2 {
    public final ComponentActivity activity;

    public CreationExtrasGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        m1.a_2 defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        l_2.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
