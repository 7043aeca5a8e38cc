package app.home;

import androidx.fragment.app.e1_2;

public final class ViewModelStoreProvider extends mm.m_2 implements lm.a_2 {
    public final yl.d_2 lazyOwner;

    public ViewModelStoreProvider(yl.d_2 lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        // Resolving the lazy owner here ties the view model to that owner's store.
        return e1_2.a(this.lazyOwner).getViewModelStore();
    }
}
