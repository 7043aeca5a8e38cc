package app.home;

import databinding.HomeBinding;

public final class StopRefreshAction extends mm.m_2 implements lm.a_2 {
    public final HomeFragment3 fragment;

    public StopRefreshAction(HomeFragment3 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Hides the refresh indicator only while it is shown, so repeated calls do nothing.
        if (((HomeBinding) this.fragment.binding).refreshLayout.d) {
            ((HomeBinding) this.fragment.binding).refreshLayout.setRefreshing(false);
        }
        return yl.n_2.a;
    }
}
