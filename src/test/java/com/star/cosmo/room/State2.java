/*
 * Sets up backend state for the room tests: holdSeat logs a user in by phone, marks them online
 * and puts them on a seat of the room, directly in the state objects.
 */
package com.star.cosmo.room;

import stubs.backend.Backend;
import stubs.backend.State;

/** Backend state the room tests start from. */
final class State2 {
    private State2() {
    }

    /** Puts another user (signed in by phone) on a seat of the room, on the backend. */
    static State.User holdSeat(Backend backend, State.Room room, int seat, String phone) {
        State.User other = backend.state().userOfToken(backend.login(phone));
        room.online.add(other.id);
        room.seats.get(seat).userId = other.id;
        return other;
    }
}
