/*
 * Turns an inflated room_dialog_room_type row into typed fields: inflate hands the inflated view
 * to bind, which first checks that the three required ids exist, then casts the root and builds
 * the instance, so no binding is made with a null field.
 */
package roomviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/** The binding of room_dialog_room_type: the room type's row with its circle and its selected mark. */
public final class RoomTypeDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View circleView;
    public final TextView tvRoomType;
    public final ImageView selectIndicator;

    private RoomTypeDialogBinding(LinearLayout rootView, View circleView, TextView tvRoomType, ImageView selectIndicator) {
        this.rootView = rootView;
        this.circleView = circleView;
        this.tvRoomType = tvRoomType;
        this.selectIndicator = selectIndicator;
    }

    public static RoomTypeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true the inflater returns parent, and bind then works on parent instead
        // of the row.
        return bind(inflater.inflate(R.layout.room_dialog_room_type, parent, attach));
    }

    public static RoomTypeDialogBinding bind(View root) {
        int[] ids = {R.id.circle_view, R.id.tv_room_type, R.id.select_indicator};
        for (int id : ids) {
            if (root.findViewById(id) == null) {
                // Thrown before construction, naming the first missing id.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        // The row's root must be a LinearLayout or this cast throws.
        return new RoomTypeDialogBinding((LinearLayout) root, root.findViewById(R.id.circle_view),
                root.findViewById(R.id.tv_room_type), root.findViewById(R.id.select_indicator));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
