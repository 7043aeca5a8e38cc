/*
 * Invokes the wrapped producer and casts its result to ViewModelStoreOwner, so the fragment from
 * FragmentProducer serves as the owner of view-model storage.
 */
package app.home;

import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 producer;

    public StoreOwnerProducer(FragmentProducer producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
