/*
 * Caches one int in the MMKV store with id balance and reads it the way a Kotlin delegated
 * property getter does, passing the owner and the matching KProperty from delegatedProperties to
 * the delegate. The store is looked up by id on every read and write instead of being held.
 */
package balance;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The user's available diamonds as last loaded, kept in MMKV so that a screen can show the figure
 * before its request answers. availableDiamond is a delegated property, as the wallet writes it.
 */
public final class BalanceStore {
    public static final BalanceStore instance = new BalanceStore();

    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            (KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(BalanceStore.class,
                    "availableDiamond", "getAvailableDiamond()I", 0))};

    public final IntPreference availableDiamondDelegate = new IntPreference("available_diamond");

    private BalanceStore() {
    }

    public int getAvailableDiamond() {
        // a ignores both arguments and decodes with default 0, so a key never written reads as 0;
        // the Integer cast relies on a returning a boxed int.
        return (Integer) availableDiamondDelegate.a(this, delegatedProperties[0]);
    }

    /** An int kept in the "balance" MMKV store under a key: a = get, b = set. */
    public static final class IntPreference {
        private final String key;

        IntPreference(String key) {
            this.key = key;
        }

        private static MMKV store() {
            return MMKV.mmkvWithID("balance");
        }

        public Object a(Object thisRef, KProperty<?> property) {
            return store().decodeInt(key, 0);
        }

        public void b(Object thisRef, KProperty<?> property, Object value) {
            // Any Number is narrowed with intValue, so a long loses its high bits and a double its
            // fraction.
            store().encode(key, ((Number) value).intValue());
        }
    }
}
