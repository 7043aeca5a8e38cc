/*
 * Zero-argument function that returns the fragment it was built with on every call; OwnerSupplier
 * forwards to it to produce the ViewModel owner.
 */
package relationship.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentHolder extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
