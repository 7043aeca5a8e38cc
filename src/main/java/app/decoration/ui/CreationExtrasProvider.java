/*
 * Supplies the creation extras for a lazily built view model. It resolves the owner from the
 * shared lazy and returns that owner's default extras when it offers defaults, otherwise the empty
 * extras. DecorationGoodsFragment passes the same lazy to this and the store and factory lambdas,
 * so all three resolve one owner.
 */
package app.decoration.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public CreationExtrasProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue());
        HasDefaultViewModelProviderFactory defaultsOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        // An owner that does not implement HasDefaultViewModelProviderFactory still gets a
        // non-null result, the empty extras singleton.
        return defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
