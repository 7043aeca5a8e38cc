/*
 * Supplies the ViewModelStore for the interaction view model by resolving the shared lazy owner
 * and returning its store. With InteractionFragment's wiring that is the fragment's own store, so
 * the view model lives as long as that store does.
 */
package com.star.cosmo.message.ui.interaction;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Lazy<ViewModelStoreOwner> owner;
    
    public ViewModelStoreProvider(Lazy<ViewModelStoreOwner> owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }

}
