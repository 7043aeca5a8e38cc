/*
 * Zero-argument function that returns the captured fragment. It is the ViewModelStoreOwner source,
 * so a ViewModel created through it is scoped to that fragment.
 */
package app.square.coroutines;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment xFragment) {
        super(0);
        this.fragment = xFragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
