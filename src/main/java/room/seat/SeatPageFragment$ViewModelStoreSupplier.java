/*
 * Gives the ViewModelStore of the owner held in the shared lazy value; the first call resolves
 * that owner, and the cast fails if it is not a ViewModelStoreOwner.
 */
package room.seat;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class SeatPageFragment$ViewModelStoreSupplier extends Lambda implements Function0 {

    public final Lazy owner;

    public SeatPageFragment$ViewModelStoreSupplier(final Lazy lazyOwner) {
        super(0);
        this.owner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
