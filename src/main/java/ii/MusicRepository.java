/*
 * Holds only the RoomApi; api stays null until the factory assigns it.
 */
package ii;

import room.api.RoomApi;

/**
 * Repository of the room music screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api (the music list is RoomApi.getMusicList, asked for by RoomMusicRequests).
 */
public final class MusicRepository {
    public RoomApi api;
}
