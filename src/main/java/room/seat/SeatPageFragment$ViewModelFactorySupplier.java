/*
 * Picks the ViewModelProvider.Factory for a ViewModel lookup. It resolves the shared lazy store
 * owner and prefers that owner's default factory, falling back to the fragment's own default
 * factory when the owner has none or lacks HasDefaultViewModelProviderFactory.
 */
package room.seat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class SeatPageFragment$ViewModelFactorySupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public final Lazy owner;

    public SeatPageFragment$ViewModelFactorySupplier(final Fragment fragment, final Lazy lazyOwner) {
        super(0);
        this.fragment = fragment;
        this.owner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        final ViewModelProvider.Factory defaultViewModelProviderFactory;
        // The assignment inside the condition means a non-null owner factory returns at once; a
        // null one falls through to the fragment.
        if (hasDefaultViewModelProviderFactory != null && (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        final ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
        // The fragment's factory must be non-null; a null here fails fast with a Kotlin null-check
        // exception.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
