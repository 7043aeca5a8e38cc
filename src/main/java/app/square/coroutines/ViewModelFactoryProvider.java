/*
 * Chooses the ViewModelProvider.Factory for a lazily created ViewModel. It uses the store owner's
 * default factory when the owner provides one, and the fragment's own default factory otherwise.
 */
package app.square.coroutines;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazy;

    public ViewModelFactoryProvider(Fragment xFragment, Lazy lazy) {
        super(0);
        fragment = xFragment;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) lazy.getValue());
        HasDefaultViewModelProviderFactory hasDefault = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefault = (HasDefaultViewModelProviderFactory) owner;
        }
        ViewModelProvider.Factory factory = null;
        // In SquareFragment the owner is the fragment itself, and an androidx Fragment implements
        // HasDefaultViewModelProviderFactory, so this branch supplies the factory there.
        if (hasDefault != null) {
            factory = hasDefault.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            // The fallback is used only when the owner offers no default factory or returns null
            // for it.
            factory = fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        }
        return factory;
    }
}
