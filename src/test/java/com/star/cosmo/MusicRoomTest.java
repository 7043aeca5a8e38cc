package com.star.cosmo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.room.ui.music.MusicRoomActivity;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import top.hbsfes.tali.R;

/** The music room, opened by its route as the room's bottom menu opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MusicRoomTest {

    private final MainStart start = new MainStart();

    @After
    public void tearDown() throws Exception {
        TRTCVoiceRoom.destroySharedInstance();
        start.stop();
    }

    private MusicRoomActivity openMusicRoom() {
        ARouter.getInstance().build("/module_room/MusicRoomActivity").navigation();
        return start.next(MusicRoomActivity.class);
    }

    @Test
    public void listsTheServersMusicAndPlaysThePickedOne() throws Exception {
        start.start("13900000081");
        MusicRoomActivity room = openMusicRoom();
        RecyclerView list = room.findViewById(R.id.rvList);
        int count = start.backend.state().musics.size();
        MainStart.await(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Map<String, Object> second = start.backend.state().musics.get(1);
        TXAudioEffectManager.AudioMusicParam playing = TRTCVoiceRoom.sharedInstance(room).getAudioEffectManager().getPlayingMusic();
        assertEquals(second.get("url"), playing.path);
        assertEquals("正在播放：" + second.get("name"), ((TextView) room.findViewById(R.id.tvPlaying)).getText().toString());
    }

    @Test
    public void aFailedLoadShowsNetworkError() throws Exception {
        start.start("13900000082");
        start.backend.shutdown();
        openMusicRoom();
        MainStart.await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }
}
