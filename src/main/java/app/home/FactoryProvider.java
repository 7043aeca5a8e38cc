package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e1_2;
import androidx.lifecycle.h1_2;

public final class FactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;
    public final kotlin.Lazy lazyOwner;

    public FactoryProvider(Fragment fragment, kotlin.Lazy lazyOwner) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        h1_2 owner = e1_2.a(this.lazyOwner);
        androidx.lifecycle.q_2 withFactory = owner instanceof androidx.lifecycle.q_2 ? (androidx.lifecycle.q_2) owner : null;
        // Prefers the owner's default factory; the fragment's own factory is used when the owner
        // provides none.
        androidx.lifecycle.e1_2.b_2 factory = withFactory != null ? withFactory.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
            // Fails fast if the fragment returns no factory.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        }
        return factory;
    }
}
