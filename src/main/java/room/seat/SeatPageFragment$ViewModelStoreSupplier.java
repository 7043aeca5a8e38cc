package room.seat;

import androidx.fragment.app.FragmentViewModelLazyKt;

import internal.Lambda;

import lang.Lazy;

import functions.Function0;

/**
 * Resolves the lazy owner on first use and returns its ViewModelStore, which scopes the ViewModel.
 */
public final class SeatPageFragment$ViewModelStoreSupplier extends Lambda implements Function0 {

    public final Lazy owner;

    public SeatPageFragment$ViewModelStoreSupplier(final Lazy lazyOwner) {
        super(0);
        this.owner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        return FragmentViewModelLazyKt.a(this.owner).getViewModelStore();
    }
}
