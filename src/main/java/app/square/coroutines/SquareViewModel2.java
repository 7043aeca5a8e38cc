/*
 * Repository holding a SquareApi, whose getter will not return an unset value.
 */
package app.square.coroutines;

import app.repository.BaseRepository;
import square.api.SquareApi;

public final class SquareViewModel2 extends BaseRepository {
    public SquareApi api;

    public final SquareApi getApi() {
        SquareApi squareApi = this.api;
        if (squareApi != null) {
            return squareApi;
        }
        // Throws UninitializedPropertyAccessException naming mApi when api is null. The throw
        // after that call is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mApi");
        throw null;
    }
}
