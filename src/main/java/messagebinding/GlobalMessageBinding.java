package messagebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/** View binding of message_activity_global (the global message screen): its back button, its danmu bar, its send and close. */
public final class GlobalMessageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout llDanmu;
    public final TextView tvDanmuSend;
    public final ImageView ivDanmuClose;
    public final ImageView ivBack;

    public GlobalMessageBinding(LinearLayout rootView, FrameLayout llDanmu, TextView tvDanmuSend, ImageView ivDanmuClose, ImageView ivBack) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llDanmu = llDanmu;
        this.tvDanmuSend = tvDanmuSend;
        this.ivDanmuClose = ivDanmuClose;
    }

    public static GlobalMessageBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from a container.
        View root = inflater.inflate(R.layout.message_activity_global, null, false);
        // The cast needs the layout's root to be a LinearLayout. findViewById returns null for an
        // id the layout lacks, so a child field can be null rather than failing here.
        return new GlobalMessageBinding((LinearLayout) root, root.findViewById(R.id.llDanmu),
                root.findViewById(R.id.tvDanmuSend), root.findViewById(R.id.ivDanmuClose), root.findViewById(R.id.ivBack));
    }

    @Override
    public View getRoot() {
        // Returns the root given to the constructor, the view to set as the screen's content.
        return rootView;
    }
}
