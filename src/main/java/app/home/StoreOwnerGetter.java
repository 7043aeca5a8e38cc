/*
 * Lazy initializer that returns whatever the wrapped FragmentGetter returns, which HomeFragment2
 * uses as its ViewModelStoreOwner.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerGetter extends Lambda implements Function0 {
    public final Function0 getter;

    public StoreOwnerGetter(FragmentGetter getter) {
        super(0);
        this.getter = getter;
    }

    @Override
    public final Object invoke() {
        return getter.invoke();
    }
}
