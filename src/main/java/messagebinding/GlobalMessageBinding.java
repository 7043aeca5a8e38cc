package messagebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/** View binding of message_activity_global (the global message screen): its danmu bar. */
public final class GlobalMessageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout llDanmu;

    public GlobalMessageBinding(LinearLayout rootView, FrameLayout llDanmu) {
        this.rootView = rootView;
        this.llDanmu = llDanmu;
    }

    public static GlobalMessageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.message_activity_global, null, false);
        return new GlobalMessageBinding((LinearLayout) root, root.findViewById(R.id.llDanmu));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
