/*
 * Adds no views or behaviour of its own: the constructor hands the binding component and root
 * straight to GameSingingDialogBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import roombinding.GameSingingDialogBinding;

/** Binding of room_dialog_game_singing (room.dialog.GameSingingDialog); its views are in GameSingingDialogBinding. */
public class RoomDialogGameSingingBinding extends GameSingingDialogBinding {
    public RoomDialogGameSingingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
