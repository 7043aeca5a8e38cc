/*
 * View model that holds a RoomApi which must be assigned before getApi is read.
 */
package app.room.callbacks;

import kotlin.jvm.internal.Intrinsics;
import room.api.RoomApi;
import app.base.BaseViewModel;

public final class ApiOwner extends BaseViewModel {
    public RoomApi mApi;

    public final RoomApi getApi() {
        RoomApi roomApi = this.mApi;
        if (roomApi != null) {
            return roomApi;
        }
        // Throws UninitializedPropertyAccessException when mApi is still null, so the throw below
        // never runs.
        Intrinsics.throwUninitializedPropertyAccessException("mApi");
        throw null;
    }
}
