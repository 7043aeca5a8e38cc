/*
 * Holds only the RoomApi, which stays null until the factory sets it.
 */
package ji;

import room.api.RoomApi;

/**
 * Repository of the room rank screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class RankRepository {
    public RoomApi api;
}
