package app.room.rank;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import lm.Function0;
import mm.Lambda;
import yl.Lazy;

/**
 * Supplies the view model store of the lazily resolved owner.
 */
public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.lazy);
        return owner.getViewModelStore();
    }
}
