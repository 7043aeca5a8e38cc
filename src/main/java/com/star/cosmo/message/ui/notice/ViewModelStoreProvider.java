/*
 * Returns the activity's ViewModelStore on each call, so the notice view model lives in that
 * activity's store and every lookup of the same class there gets one instance.
 */
package com.star.cosmo.message.ui.notice;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity activity;
    
    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

}
