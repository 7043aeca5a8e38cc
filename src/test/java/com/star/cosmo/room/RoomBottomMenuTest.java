/*
 * Tests the room's bottom menu against the backend that RoomTestBase provides, together with the
 * room, me, controller, application and waitFor used here. tapMenuEntry opens the room fragment,
 * finds the menu among its child fragments by class name and taps one entry. The music tests then
 * build the screen that the menu started. The cover tests answer the picker's result by hand with
 * a small PNG and then tap save. A music room built here is destroyed after each test.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.music.MusicRoomActivity;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.liteav.audio.TXAudioEffectManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import app.picker.RoomPickerDialog;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Refusal;
import top.hbsfes.tali.R;

/**
 * The room's bottom menu (room.dialog.RoomBottomDialog, opened by the room's 更多 button): the music
 * room, and the room's cover picked, uploaded to COS and saved.
 */
public class RoomBottomMenuTest extends RoomTestBase {

    /**
     * Built only by openMusicRoom, so it stays null in the cover tests; closeMusicRoom destroys
     * it.
     */
    private ActivityController<MusicRoomActivity> music;
    /**
     * The open room fragment; its child fragment manager holds both the menu and the cover sheet.
     */
    private RoomBaseFragment2 fragment;
    /** The address of the uploaded cover. */
    private String uploaded;

    @After
    public void closeMusicRoom() {
        if (music != null) {
            music.pause().stop().destroy();
        }
    }

    /**
     * Matches by class name string, so a class the test does not import can still be found; a
     * fragment counts only once its view exists, and the last match in the list wins.
     */
    private static <T extends DialogFragment> T shown(FragmentManager manager, String className) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : manager.getFragments()) {
                if (f.getClass().getName().equals(className) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        @SuppressWarnings("unchecked")
        T dialog = (T) found[0];
        return dialog;
    }

    /** Opens the room, its bottom menu by the 更多 button, and taps the entry; the menu closes. */
    private void tapMenuEntry(int entry) {
        fragment = openRoom(room.id);
        fragment.requireView().findViewById(R.id.btn_more).performClick();
        DialogFragment menu = shown(fragment.getChildFragmentManager(), "room.dialog.RoomBottomDialog");
        menu.requireView().findViewById(entry).performClick();
        // The menu is closed once getDialog returns null.
        waitFor(() -> menu.getDialog() == null);
    }

    private MusicRoomActivity openMusicRoom() {
        tapMenuEntry(R.id.tv_music);
        Intent[] next = new Intent[1];
        // Waits for the started intent, then builds the activity itself from that intent.
        waitFor(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null);
        assertEquals(MusicRoomActivity.class.getName(), next[0].getComponent().getClassName());
        music = Robolectric.buildActivity(MusicRoomActivity.class, next[0]).setup();
        return music.get();
    }

    @Test
    public void listsTheServersMusicAndPlaysThePickedOne() {
        MusicRoomActivity musicRoom = openMusicRoom();
        RecyclerView list = musicRoom.findViewById(R.id.rvList);
        int count = backend.state().musics.size();
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // Measuring and laying out the list at 1080 by 4000 binds its rows, so position 1 has a
        // view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Map<String, Object> second = backend.state().musics.get(1);
        // What is playing is read from voiceRoom's audio effect manager, and its path must equal
        // the second entry's url.
        TXAudioEffectManager.AudioMusicParam playing = voiceRoom().getAudioEffectManager().getPlayingMusic();
        assertEquals(second.get("url"), playing.path);
        assertEquals("正在播放：" + second.get("name"), ((TextView) musicRoom.findViewById(R.id.tvPlaying)).getText().toString());
    }

    @Test
    public void aRefusedListShowsTheServersMessage() {
        // The music-list route throws a refusal, and its message must reach the user as a toast.
        backend.route("v1/room/getMusicList", c -> {
            throw Refusal.bad("曲库暂不可用");
        });
        openMusicRoom();
        waitFor(() -> "曲库暂不可用".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The cover sheet from the menu: the cover tapped, a picture picked in the picker, uploaded; then 保存. */
    private RoomPickerDialog pickAndSaveCover() throws Exception {
        tapMenuEntry(R.id.tv_room_picker);
        RoomPickerDialog sheet = shown(fragment.getChildFragmentManager(), RoomPickerDialog.class.getName());
        // The permission is granted before the tap, which then starts the Matisse picker for a
        // result.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        sheet.getPicker().binding.ivCover.performClick();
        Activity host = controller.get();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("com.zhihu.matisse.ui.MatisseActivity", pick.intent.getComponent().getClassName());
        // An 8 by 8 PNG in the cache stands for the picked picture; its path goes back as the
        // selection extra.
        File picture = new File(host.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        // coverUrl fills in once the upload answers, and the address must contain android/pic/.
        waitFor(() -> !sheet.getPicker().coverUrl.isEmpty());
        uploaded = sheet.getPicker().coverUrl;
        assertTrue(uploaded, uploaded.contains("android/pic/"));
        ViewGroup column = (ViewGroup) sheet.requireView();
        // 保存 is the sheet's last child.
        View save = column.getChildAt(column.getChildCount() - 1);
        assertEquals("保存", ((TextView) save).getText().toString());
        save.performClick();
        return sheet;
    }

    @Test
    public void aPickedPictureIsUploadedAndSavedAsTheCover() throws Exception {
        // Making me a room admin lets the save go through; without it the next test expects the
        // refusal and an unchanged cover.
        room.admins.add(me.id);
        RoomPickerDialog sheet = pickAndSaveCover();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(uploaded, room.cover);
        waitFor(() -> sheet.getDialog() == null);
    }

    @Test
    public void aUserWhoDoesNotManageTheRoomIsRefused() throws Exception {
        String before = room.cover;
        RoomPickerDialog sheet = pickAndSaveCover();
        waitFor(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, room.cover);
        // After the refusal the sheet stays added.
        assertTrue(sheet.isAdded());
    }
}
