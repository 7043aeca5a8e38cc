/*
 * Adapts a ParentFragmentGetter into an owner producer by casting its result to
 * ViewModelStoreOwner; a result of another type throws ClassCastException.
 */
package app.room.rank;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerGetter extends Lambda implements Function0 {
    public final Function0 getter;

    public OwnerGetter(ParentFragmentGetter getter) {
        super(0);
        this.getter = getter;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.getter.invoke();
    }
}
