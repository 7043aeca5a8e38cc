/*
 * Picks the factory that builds the lazily created view model. The owner resolved from the shared
 * lazy supplies its own default factory when it implements HasDefaultViewModelProviderFactory;
 * otherwise the fragment's default factory is used.
 */
package app.decoration.ui;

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
    public final Lazy lazyOwner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazyOwner) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue());
        ViewModelProvider.Factory viewModelProviderFactory = null;
        HasDefaultViewModelProviderFactory defaultsOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        if (defaultsOwner != null) {
            viewModelProviderFactory = defaultsOwner.getDefaultViewModelProviderFactory();
        }
        // This covers both an owner with no defaults and an owner whose default factory is null,
        // and the fragment's factory is checked non-null before it is returned.
        if (viewModelProviderFactory == null) {
            viewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(viewModelProviderFactory, "defaultViewModelProviderFactory");
        }
        return viewModelProviderFactory;
    }
}
