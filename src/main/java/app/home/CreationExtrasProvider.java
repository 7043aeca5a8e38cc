package app.home;

import androidx.fragment.app.e1_2;
import androidx.lifecycle.h1_2;

public final class CreationExtrasProvider extends mm.m_2 implements lm.a_2 {
    public final yl.d_2 lazyOwner;

    public CreationExtrasProvider(yl.d_2 lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        h1_2 owner = e1_2.a(this.lazyOwner);
        // Owners without default extras fall back to an empty extras instance rather than null.
        androidx.lifecycle.q_2 withExtras = owner instanceof androidx.lifecycle.q_2 ? (androidx.lifecycle.q_2) owner : null;
        return withExtras != null ? withExtras.getDefaultViewModelCreationExtras() : m1.a_2.a_3.b;
    }
}
