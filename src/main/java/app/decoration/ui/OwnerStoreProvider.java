/*
 * Turns a lambda that returns a fragment into one that returns it as a ViewModelStoreOwner; the
 * cast fails if the result is not one. DecorationGoodsFragment places it inside a lazy.
 */
package app.decoration.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public OwnerStoreProvider(OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }
}
