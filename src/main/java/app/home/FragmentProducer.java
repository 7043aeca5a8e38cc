/*
 * Returns the fragment it was built with on every invoke, giving the lazy store owner a fixed
 * source.
 */
package app.home;

import androidx.fragment.app.Fragment;

public final class FragmentProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
