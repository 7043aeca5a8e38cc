/*
 * Holds only a mutable api field, which stays null until something assigns it.
 */
package room.message;

import room.api.RoomApi;

/**
 * Repository of the room message and seat screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class ChatRepository {
    public RoomApi api;
}
