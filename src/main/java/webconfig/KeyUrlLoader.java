/*
 * Lazy initializer for the H5 key base URL used by H5Routes. It opens the MMKV store with ID
 * mmkv.config and returns its h5_key_url entry, or a built-in default when the key is absent. A
 * null store or null string fails with a NullPointerException through checkNotNull.
 */
package webconfig;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeyUrlLoader extends Lambda implements Function0 {
    public static final KeyUrlLoader INSTANCE = new KeyUrlLoader();

    public KeyUrlLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MMKV mmkv = MMKV.mmkvWithID("mmkv.config");
        Intrinsics.checkNotNull(mmkv);
        String string = mmkv.getString("h5_key_url", "https://pay-test.service.example");
        Intrinsics.checkNotNull(string);
        return string;
    }
}
