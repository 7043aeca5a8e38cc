/*
 * Returns the ViewModelStore of the lazily resolved owner, which decides where the fragment's
 * ViewModel is kept and how long it lives.
 */
package relationship.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactListFragment$storeProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ContactListFragment$storeProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
