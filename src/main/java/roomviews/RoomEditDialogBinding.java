/*
 * Turns an inflated room_dialog_edit_room tree into typed fields: inflate passes the inflated view
 * to bind, which checks that all four required ids exist, then casts the root and builds the
 * instance through the private constructor. A binding therefore only exists with every field
 * non-null.
 */
package roomviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/** The binding of room_dialog_edit_room: the room's cover, name and notice, and the save button. */
public final class RoomEditDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivCover;
    public final EditText etTitle;
    public final EditText etNotice;
    public final TextView tvSave;

    private RoomEditDialogBinding(FrameLayout rootView, ImageView ivCover, EditText etTitle, EditText etNotice, TextView tvSave) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.etTitle = etTitle;
        this.etNotice = etNotice;
        this.tvSave = tvSave;
    }

    /**
     * With attach true the inflater returns parent rather than the layout's root, so bind then
     * searches and casts parent.
     */
    public static RoomEditDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.room_dialog_edit_room, parent, attach));
    }

    public static RoomEditDialogBinding bind(View root) {
        int[] ids = {R.id.iv_cover, R.id.et_title, R.id.et_notice, R.id.tv_save};
        for (int id : ids) {
            if (root.findViewById(id) == null) {
                // Fails before any field is assigned, naming the missing resource in the message.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        // The root must be a FrameLayout or this cast throws; each id is looked up a second time
        // here.
        return new RoomEditDialogBinding((FrameLayout) root, root.findViewById(R.id.iv_cover),
                root.findViewById(R.id.et_title), root.findViewById(R.id.et_notice), root.findViewById(R.id.tv_save));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
