/*
 * Chooses the ViewModelProvider factory for a view-model lazy. It asks the lazily produced store
 * owner for its default factory and falls back to the fragment's own default factory when the
 * owner offers none.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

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
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue());
        androidx.lifecycle.HasDefaultViewModelProviderFactory withFactory = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
        androidx.lifecycle.ViewModelProvider.Factory factory = withFactory != null ? withFactory.getDefaultViewModelProviderFactory() : null;
        // Reached when the owner does not implement HasDefaultViewModelProviderFactory. The
        // fallback is null-checked so that a missing factory fails here rather than later.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        }
        return factory;
    }
}
