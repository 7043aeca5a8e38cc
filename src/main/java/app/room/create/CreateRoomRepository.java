/*
 * The api field is assigned after construction, and getMApi returns it as it is, so it stays null
 * until something sets it.
 */
package app.room.create;

import app.repository.BaseRepository;
import room.api.RoomApi;

/**
 * Repository of the room creation screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api. The request functions of this package read the api as mApi.
 */
public final class CreateRoomRepository extends BaseRepository {
    public RoomApi api;

    public RoomApi getMApi() {
        return api;
    }
}
