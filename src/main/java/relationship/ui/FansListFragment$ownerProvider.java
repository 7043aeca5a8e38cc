/*
 * Gets the ViewModel store owner by calling the fragment provider and casting its result, so the
 * owner is the fragment.
 */
package relationship.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FansListFragment$ownerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public FansListFragment$ownerProvider(FansListFragment$fragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
