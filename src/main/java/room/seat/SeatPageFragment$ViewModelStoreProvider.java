/*
 * Turns a function that yields an object into one that yields it as a ViewModelStoreOwner, used as
 * the initializer of the fragment's lazy store owner.
 */
package room.seat;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SeatPageFragment$ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 provider;

    public SeatPageFragment$ViewModelStoreProvider(final Function0 fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
