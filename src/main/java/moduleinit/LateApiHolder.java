/*
 * Repository whose ApiService is assigned after construction. getApi returns the service, or
 * throws UninitializedPropertyAccessException naming mApi when nothing has been set.
 */
package moduleinit;

import api.ApiService;

import app.repository.BaseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LateApiHolder extends BaseRepository {
    public ApiService api;

    public final ApiService getApi() {
        ApiService apiService = this.api;
        if (apiService != null) {
            return apiService;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mApi");
            throw null;
        }
    }
}
