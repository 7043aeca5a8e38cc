/*
 * One-argument callback that only unboxes its Boolean, then asks the gift bag fragment to reload
 * its data; BoxObtainDialog invokes it when destroyed.
 */
package app.decoration.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadDataCallback extends Lambda implements Function1 {
    public final GiftBagFragment fragment;

    public LoadDataCallback(GiftBagFragment giftBagFragment) {
        super(1);
        this.fragment = giftBagFragment;
    }

    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        this.fragment.loadData();
        return Unit.INSTANCE;
    }
}
