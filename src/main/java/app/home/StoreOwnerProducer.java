package app.home;

import androidx.lifecycle.h1_2;

/**
 * Casts the produced fragment to the owner type the lazy holder expects.
 */
public final class StoreOwnerProducer extends mm.m_2 implements lm.a_2 {
    public final lm.a_2 producer;

    public StoreOwnerProducer(FragmentProducer producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        return (h1_2) this.producer.invoke();
    }
}
