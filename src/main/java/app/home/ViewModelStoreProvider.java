/*
 * Returns the ViewModelStore of the lazily produced owner. The lazy creates the owner only on
 * first use, and every later invoke reuses that same owner's store.
 */
package app.home;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy lazyOwner;

    public ViewModelStoreProvider(kotlin.Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
    }
}
