/*
 * Lazy initializer behind ServerUrl.serverUrl. It reads key_url from the mmkv.config MMKV store
 * and falls back to a built-in default API address. checkNotNull throws if the store or the value
 * is null.
 */
package webconfig;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Loader extends Lambda implements Function0 {
    public static final Loader INSTANCE = new Loader();

    public Loader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MMKV mmkv = MMKV.mmkvWithID("mmkv.config");
        Intrinsics.checkNotNull(mmkv);
        Lazy serverUrl = ServerUrl.serverUrl;
        String string = mmkv.getString("key_url", "https://api-test.service.example/");
        Intrinsics.checkNotNull(string);
        return string;
    }
}
