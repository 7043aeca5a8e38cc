/*
 * A no-argument lambda that returns the fragment it was built with; DecorationGoodsFragment wraps
 * it in OwnerStoreProvider so that fragment becomes the view model's store owner.
 */
package app.decoration.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
