/*
 * Supplies the creation extras for a view-model lazy by resolving the lazily produced store owner
 * and returning its default creation extras, or the empty extras when the owner offers no
 * defaults.
 */
package app.home;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy lazyOwner;

    public CreationExtrasProvider(kotlin.Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy creates the owner on first use and reuses it afterwards.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue());
        androidx.lifecycle.HasDefaultViewModelProviderFactory withExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
        return withExtras != null ? withExtras.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
}
