package com.star.cosmo.mine.ui.guild;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import mm.l_2;
import mm.m_2;

/**
 * Supplies the activity's ViewModelStore, so the ViewModel is scoped to this activity.
 */
public final class ViewModelStoreGetter extends m_2 implements lm.a_2 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        l_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
