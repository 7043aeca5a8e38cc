/*
 * Returns the fragment it was built with; this is the start of the chain that resolves the
 * ViewModel store owner.
 */
package relationship.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactListFragment$fragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ContactListFragment$fragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
