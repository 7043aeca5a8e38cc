package app.home;

import androidx.fragment.app.e1_2;
import androidx.lifecycle.h1_2;

public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy lazyOwner;

    public CreationExtrasProvider(kotlin.Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        h1_2 owner = e1_2.a(this.lazyOwner);
        // Owners without default extras fall back to an empty extras instance rather than null.
        androidx.lifecycle.q_2 withExtras = owner instanceof androidx.lifecycle.q_2 ? (androidx.lifecycle.q_2) owner : null;
        return withExtras != null ? withExtras.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
}
