/*
 * Supplies the CreationExtras for a lazily created ViewModel. It takes the store owner from the
 * shared lazy and uses the owner's default extras when it offers them, or CreationExtras.Empty
 * otherwise.
 */
package app.square.coroutines;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy lazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy resolves the owner once. In SquareFragment the same lazy also feeds the
        // store and factory providers.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) lazy.getValue());
        HasDefaultViewModelProviderFactory hasExtras = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasExtras = (HasDefaultViewModelProviderFactory) owner;
        }
        return hasExtras != null ? hasExtras.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
