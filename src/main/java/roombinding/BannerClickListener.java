/*
 * A view binding for room_dialog_notice that holds its root and its two option text views, looked
 * up once in bind.
 */
package roombinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/** View binding of room_dialog_notice, the two options of room.dialog.RoomNoticeDialog. */
public final class BannerClickListener implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView firstOption;
    public final TextView secondOption;

    private BannerClickListener(LinearLayout rootView, TextView firstOption, TextView secondOption) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BannerClickListener inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and then adds the view itself when asked, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.room_dialog_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BannerClickListener bind(View root) {
        // The layout's root must be a LinearLayout, or the cast throws; a missing id leaves its
        // field null.
        return new BannerClickListener((LinearLayout) root, root.findViewById(R.id.first_option), root.findViewById(R.id.second_option));
    }
}
