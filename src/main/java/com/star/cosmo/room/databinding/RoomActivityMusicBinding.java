/*
 * Binds the views of room_activity_music. inflate builds the layout with no parent and passes its
 * root to bind. bind looks up the title bar, the playing label and the list by id and keeps them
 * in final fields. The root must be a LinearLayout for the cast in bind, and findViewById's
 * results go into the fields without any check.
 */
package com.star.cosmo.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.TitleBarView;

import top.hbsfes.tali.R;

/** View binding of layout/room_activity_music: the title, the music playing and the music list. */
public final class RoomActivityMusicBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TitleBarView titleBar;
    public final TextView tvPlaying;
    public final RecyclerView rvList;

    /**
     * Private, so bind is the only way to create a binding.
     */
    private RoomActivityMusicBinding(LinearLayout rootView, TitleBarView titleBar, TextView tvPlaying, RecyclerView rvList) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvPlaying = tvPlaying;
        this.rvList = rvList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RoomActivityMusicBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout params are not resolved
        // against any parent.
        return bind(inflater.inflate(R.layout.room_activity_music, null, false));
    }

    public static RoomActivityMusicBinding bind(View root) {
        return new RoomActivityMusicBinding((LinearLayout) root, root.findViewById(R.id.titleBar),
                root.findViewById(R.id.tvPlaying), root.findViewById(R.id.rvList));
    }
}
