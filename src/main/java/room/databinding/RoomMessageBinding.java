/*
 * Hands the chat tab's root, message list and unread badge to whoever holds the binding. getRoot
 * returns the same view the constructor was given.
 */
package room.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * Binding of room_message, a chat tab's list and its unread badge, under the name the shared click
 * dispatchers use; the tabs inflate it as roombinding.RoomMessageBinding, which is this binding.
 */
public class RoomMessageBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;
    public final TextView tvUnReadCount;

    /**
     * There is no inflate method, so an instance comes only from a subclass or this package, built
     * on a view that is already inflated.
     */
    protected RoomMessageBinding(View rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.tvUnReadCount = rootView.findViewById(R.id.tv_un_read_count);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
