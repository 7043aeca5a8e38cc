package app.room.manager;

import room.api.RoomApi;

/**
 * Repository of the room manager settings screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class ManagerSettingRepository {
    public RoomApi api;
}
