package com.star.cosmo.mine.ui.guild;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import mm.l_2;
import mm.m_2;

/**
 * Returns the activity's ViewModelStore, which scopes ViewModels to this activity.
 */
public final class GuildMessageStoreGetter extends m_2 implements lm.a_2 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        l_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public GuildMessageStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
