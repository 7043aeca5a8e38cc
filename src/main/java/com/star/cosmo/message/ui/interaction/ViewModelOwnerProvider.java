/*
 * Turns the fragment provider into a ViewModelStoreOwner supplier: invoke calls the wrapped
 * function and casts its result. InteractionFragment wraps this in a lazy, so the owner is fetched
 * once.
 */
package com.star.cosmo.message.ui.interaction;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    public final Function0 fragmentProvider;
    
    public ViewModelOwnerProvider(FragmentProvider provider) {
        super(0);
        this.fragmentProvider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }

}
