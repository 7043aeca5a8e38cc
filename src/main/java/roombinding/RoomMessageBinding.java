/*
 * Adds only an inflate factory on top of room.databinding.RoomMessageBinding. The private
 * constructor makes inflate the only way to get an instance.
 */
package roombinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import top.hbsfes.tali.R;

/** Binding of room_message: a chat tab's list and its unread badge (room.databinding's binding of it). */
public final class RoomMessageBinding extends room.databinding.RoomMessageBinding {

    private RoomMessageBinding(View rootView) {
        super(rootView);
    }

    public static RoomMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attach is passed straight to LayoutInflater; the callers here pass a null parent and
        // false.
        return new RoomMessageBinding(inflater.inflate(R.layout.room_message, parent, attach));
    }
}
