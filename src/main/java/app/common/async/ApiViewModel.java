/*
 * Holds a CommonApiService in a public field that is set from outside. getApi returns it, or
 * throws UninitializedPropertyAccessException naming mApi while the field is still null.
 */
package app.common.async;

import repository.CommonApiService;

import kotlin.jvm.internal.Intrinsics;

import app.repository.BaseRepository;

public final class ApiViewModel  extends BaseRepository {
    public CommonApiService api;

    public final CommonApiService getApi() {
        CommonApiService api = this.api;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mApi");
            throw null;
        }

        return api;
    }
}
