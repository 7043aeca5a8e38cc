/*
 * Supplies the CreationExtras used when the interaction view model is created. It resolves the
 * shared lazy owner, returns that owner's default extras when it implements
 * HasDefaultViewModelProviderFactory, and otherwise returns the empty extras instance.
 */
package com.star.cosmo.message.ui.interaction;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    /**
     * The same lazy is shared with the store and factory providers, so all three see one owner.
     */
    public final Lazy<ViewModelStoreOwner> owner;
    
    public CreationExtrasProvider(Lazy<ViewModelStoreOwner> owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        // The first getValue() computes the owner, and later calls return the cached one.
        final ViewModelStoreOwner owner2 = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
        // An owner without default extras falls back to CreationExtras.Empty instead of null.
        final Object defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        return (CreationExtras) defaultViewModelCreationExtras;
    }

}
