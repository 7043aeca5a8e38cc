/*
 * Lazy initializer for the H5 static base URL used by H5Routes.h5StaticUrl. It reads
 * h5_static_key_url from the mmkv.config MMKV store and falls back to a built-in default when the
 * key is missing. checkNotNull throws if the store or the value is null.
 */
package webconfig;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StaticUrlLoader extends Lambda implements Function0 {
    public static final StaticUrlLoader INSTANCE = new StaticUrlLoader();

    public StaticUrlLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MMKV mmkv = MMKV.mmkvWithID("mmkv.config");
        Intrinsics.checkNotNull(mmkv);
        String string = mmkv.getString("h5_static_key_url", "https://pay-test.service.example");
        Intrinsics.checkNotNull(string);
        return string;
    }
}
