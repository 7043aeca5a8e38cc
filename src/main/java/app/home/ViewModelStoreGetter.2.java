package app.home;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy storeOwnerLazy;

    public ViewModelStoreGetter(Lazy storeOwnerLazy) {
        super(0);
        this.storeOwnerLazy = storeOwnerLazy;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy here resolves the owner on first call, which is why this getter must
        // not run before the fragment is attached.
        return ((androidx.lifecycle.ViewModelStoreOwner) storeOwnerLazy.getValue()).getViewModelStore();
    }
}
