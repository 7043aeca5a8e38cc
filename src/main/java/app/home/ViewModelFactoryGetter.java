/*
 * Supplies the ViewModelProvider.Factory for the view model lazy in HomeFragment2. It prefers the
 * default factory of the lazily resolved store owner. It falls back to the given fragment's
 * default factory when the owner does not implement HasDefaultViewModelProviderFactory or returns
 * null. In HomeFragment2 the owner and the fragment are the same object.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy storeOwnerLazy;

    public ViewModelFactoryGetter(Fragment fragment, Lazy storeOwnerLazy) {
        super(0);
        this.fragment = fragment;
        this.storeOwnerLazy = storeOwnerLazy;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy here resolves the store owner on first use if nothing else has yet.
        Object owner = ((androidx.lifecycle.ViewModelStoreOwner) storeOwnerLazy.getValue());
        HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (extrasOwner != null) {
            ViewModelProvider.Factory factory = extrasOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        ViewModelProvider.Factory factory = fragment.getDefaultViewModelProviderFactory();
        return factory;
    }
}
