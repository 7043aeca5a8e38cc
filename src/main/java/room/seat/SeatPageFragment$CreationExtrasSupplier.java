/*
 * Supplies the CreationExtras for a ViewModel lookup, read from the store owner held in a shared
 * lazy value. Calling invoke forces that lazy value, so the owner is resolved on first use rather
 * than at construction.
 */
package room.seat;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class SeatPageFragment$CreationExtrasSupplier extends Lambda implements Function0 {

    public final Lazy owner;

    public SeatPageFragment$CreationExtrasSupplier(final Lazy lazyOwner) {
        super(0);
        this.owner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        final ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // The owner's own extras are used only when it implements
        // HasDefaultViewModelProviderFactory; any other owner falls through to the empty case.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        CreationExtras defaultViewModelCreationExtras;
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            // An owner without a default factory yields the empty extras singleton instead of
            // null.
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
    }
}
