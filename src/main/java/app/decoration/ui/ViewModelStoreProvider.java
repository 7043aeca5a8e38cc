/*
 * Returns the ViewModelStore of the owner resolved from the shared lazy, so the view model is held
 * in that owner's store and lasts as long as the store does.
 */
package app.decoration.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public ViewModelStoreProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue());
        // getValue resolves the lazy on first use and returns the same owner on later calls.
        ViewModelStore viewModelStore = owner.getViewModelStore();
        return viewModelStore;
    }
}
