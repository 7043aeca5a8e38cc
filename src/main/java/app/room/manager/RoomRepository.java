/*
 * Builds rank requests by handing a RoomUserListCoroutine to the base request method.
 */
package app.room.manager;

import app.repository.BaseRepository;
import room.api.RoomApi;

public final class RoomRepository extends BaseRepository {
    public RoomApi api;

    public final Object fetchRank(int i, int i2, int i3, int i4) {
        // The arguments are passed on reordered: first, fourth, third, then second.
        return request(new RoomUserListCoroutine(i, i4, i3, i2, this));
    }
}
