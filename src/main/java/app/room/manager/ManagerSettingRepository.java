/*
 * Holds the room API for the manager settings requests; api is set from outside and read through
 * getMApi.
 */
package app.room.manager;

import app.repository.BaseRepository;
import room.api.RoomApi;

/**
 * Repository of the room manager settings screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api. The request functions of this package read the api as mApi.
 */
public final class ManagerSettingRepository extends BaseRepository {
    public RoomApi api;

    public RoomApi getMApi() {
        return api;
    }
}
