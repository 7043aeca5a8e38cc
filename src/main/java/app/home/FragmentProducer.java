package app.home;

import androidx.fragment.app.Fragment;

/**
 * Supplies this fragment itself as the view model store owner.
 */
public final class FragmentProducer extends mm.m_2 implements lm.a_2 {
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
