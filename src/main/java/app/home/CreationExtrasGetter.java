/*
 * Supplies the CreationExtras for a fragment-scoped ViewModel. The owner is resolved lazily, so it
 * is only fetched when the ViewModel is first built.
 */
package app.home;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final Lazy $ownerLazy;

    public CreationExtrasGetter(Lazy lazy) {
        super(0);
        this.$ownerLazy = lazy;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewModelStoreOwner ownerProducer = ((androidx.lifecycle.ViewModelStoreOwner) this.$ownerLazy.getValue());
        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty instead of extras of its own.
        HasDefaultViewModelProviderFactory factoryOwner = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
