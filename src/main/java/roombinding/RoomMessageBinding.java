package roombinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/** Binding of room_message: a chat tab's list and its unread badge. */
public final class RoomMessageBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;
    public final TextView tvUnReadCount;

    private RoomMessageBinding(View rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.tvUnReadCount = rootView.findViewById(R.id.tv_un_read_count);
    }

    public static RoomMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new RoomMessageBinding(inflater.inflate(R.layout.room_message, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
