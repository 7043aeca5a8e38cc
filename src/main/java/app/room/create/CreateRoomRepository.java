package app.room.create;

import room.api.RoomApi;

/**
 * Repository of the room creation screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class CreateRoomRepository {
    public RoomApi api;
}
