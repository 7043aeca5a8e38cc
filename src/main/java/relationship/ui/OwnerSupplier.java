/*
 * Zero-argument function that forwards to the FragmentHolder it was given; it supplies the
 * fragment when the ViewModel owner Lazy is first read.
 */
package relationship.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final Function0 supplier;

    public OwnerSupplier(FragmentHolder supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        return supplier.invoke();
    }
}
