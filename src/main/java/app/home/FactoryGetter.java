/*
 * Picks the ViewModelProvider.Factory for a fragment-scoped ViewModel. It uses the owner's default
 * factory when there is one, and otherwise the fragment's own default factory.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryGetter extends Lambda implements Function0 {
    /**
     * Fragment whose default factory is the fallback. For HomeFragment, this same fragment is also
     * the owner that ownerLazy returns.
     */
    public final Fragment $this_viewModels;
    public final Lazy $ownerLazy;

    public FactoryGetter(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$ownerLazy = lazy;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner ownerProducer = ((androidx.lifecycle.ViewModelStoreOwner) this.$ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
        // Falls back in two cases: the owner does not implement
        // HasDefaultViewModelProviderFactory, or it returns null for its factory. Otherwise the
        // assignment inside the condition keeps the owner's factory.
        if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
