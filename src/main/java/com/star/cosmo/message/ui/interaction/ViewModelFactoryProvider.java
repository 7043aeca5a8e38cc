/*
 * Chooses the ViewModelProvider.Factory for the interaction view model. It resolves the shared
 * lazy owner and uses that owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory and returns a non-null factory. Otherwise it falls back to
 * the fragment's own default factory.
 */
package com.star.cosmo.message.ui.interaction;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final Lazy<ViewModelStoreOwner> owner;
    /**
     * Fallback source, read only when the owner gives no default factory.
     */
    public final Fragment fragment;
    
    public ViewModelFactoryProvider(Fragment fragment, Lazy<ViewModelStoreOwner> owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelStoreOwner owner2 = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
        ViewModelProvider.Factory factory;
        if (hasDefaultViewModelProviderFactory != null) {
            final ViewModelProvider.Factory defaultFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            if (defaultFactory != null) {
                factory = defaultFactory;
                return factory;
            }
        }
        // With the wiring in InteractionFragment the owner is this same fragment, so both paths
        // read the fragment's default factory.
        factory = this.fragment.getDefaultViewModelProviderFactory();
        return factory;
    }

}
