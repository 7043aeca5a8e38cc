package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.music.MusicRoomActivity;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.liteav.audio.TXAudioEffectManager;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Refusal;
import top.hbsfes.tali.R;

/** The music room, opened from the room's 更多 button through its bottom menu (room.dialog.RoomBottomDialog). */
public class RoomMusicTest extends RoomTestBase {

    private ActivityController<MusicRoomActivity> music;

    @After
    public void closeMusicRoom() {
        if (music != null) {
            music.pause().stop().destroy();
        }
    }

    private MusicRoomActivity openMusicRoom() {
        RoomBaseFragment2 fragment = openRoom(room.id);
        fragment.requireView().findViewById(R.id.btn_more).performClick();
        DialogFragment[] menu = new DialogFragment[1];
        waitFor(() -> {
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f.getClass().getName().equals("room.dialog.RoomBottomDialog") && f.getView() != null) {
                    menu[0] = (DialogFragment) f;
                }
            }
            return menu[0] != null;
        });
        menu[0].requireView().findViewById(R.id.tv_music).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null);
        assertEquals(MusicRoomActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull(menu[0].getDialog());
        music = Robolectric.buildActivity(MusicRoomActivity.class, next[0]).setup();
        return music.get();
    }

    @Test
    public void listsTheServersMusicAndPlaysThePickedOne() {
        MusicRoomActivity musicRoom = openMusicRoom();
        RecyclerView list = musicRoom.findViewById(R.id.rvList);
        int count = backend.state().musics.size();
        waitFor(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Map<String, Object> second = backend.state().musics.get(1);
        TXAudioEffectManager.AudioMusicParam playing = voiceRoom().getAudioEffectManager().getPlayingMusic();
        assertEquals(second.get("url"), playing.path);
        assertEquals("正在播放：" + second.get("name"), ((TextView) musicRoom.findViewById(R.id.tvPlaying)).getText().toString());
    }

    @Test
    public void aRefusedListShowsTheServersMessage() {
        backend.route("v1/room/getMusicList", c -> {
            throw Refusal.bad("曲库暂不可用");
        });
        openMusicRoom();
        waitFor(() -> "曲库暂不可用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
