/*
 * Turns the value of another zero-argument function into a ViewModelStoreOwner. SquareFragment
 * wraps it in a lazy so the owner is resolved once.
 */
package app.square.coroutines;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public ViewModelStoreOwnerProvider(FragmentOwnerProvider fragmentOwnerProvider) {
        super(0);
        this.ownerProvider = fragmentOwnerProvider;
    }

    @Override
    public final Object invoke() {
        // A value that is not a ViewModelStoreOwner throws ClassCastException here.
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }
}
