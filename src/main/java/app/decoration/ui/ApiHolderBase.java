/*
 * Repository whose public api field must be assigned before getApi is called; an earlier read
 * throws Kotlin's uninitialized-property exception.
 */
package app.decoration.ui;

import app.repository.BaseRepository;
import app.mine.api.UserApi;

import kotlin.jvm.internal.Intrinsics;

public final class ApiHolderBase extends BaseRepository {
    public UserApi api;

    public final UserApi getApi() {
        UserApi userApi = this.api;
        if (userApi != null) {
            return userApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mApi");
        return null;
    }
}
