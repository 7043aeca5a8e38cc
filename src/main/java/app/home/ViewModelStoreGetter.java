/*
 * Returns the ViewModelStore of the lazily resolved owner, so the ViewModel lives in that owner's
 * store. For HomeFragment the owner is the fragment itself, which scopes the ViewModel to it.
 */
package app.home;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy $ownerLazy;

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.$ownerLazy = lazy;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
    }
}
