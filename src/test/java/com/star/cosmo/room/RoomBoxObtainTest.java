/*
 * Opens the room, taps its game button, waits for the game sheet to load the user's points, taps
 * the sheet's count button and checks the prize dialog that follows. shown polls the room
 * fragment's child fragments while advancing the main looper. The test lays out the prize dialog's
 * window by hand so that its list has row views to read.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import java.nio.file.Files;

import org.junit.Test;

import app.loader.ResourceLoader;
import top.hbsfes.tali.R;

/**
 * The blind-box result rows (app.room.seat.BoxObtainAdapter): a box of the room's treasure hunt
 * opened from the room screen's button, its prize listed with its name and "x1".
 */
public class RoomBoxObtainTest extends RoomTestBase {

    /**
     * Polls until a child fragment whose class has exactly this name has a view, advancing the
     * main looper by 100 ms on each poll so that posted work and delays run. If several match, the
     * last one in the list wins.
     */
    private static DialogFragment shown(RoomBaseFragment2 fragment, String className) {
        DialogFragment[] found = new DialogFragment[1];
        waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f.getClass().getName().equals(className) && f.getView() != null) {
                    found[0] = (DialogFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void anOpenedBoxListsItsPrize() throws Exception {
        // Gives the user 30 points in activity 2. The later wait for x3 makes sure the sheet has
        // loaded before its count is tapped.
        backend.state().activity(2).points.put(me.id, 30);
        ResourceLoader loader = ResourceLoader.getInstance();
        // A one-byte file at each animation's cache path lets the loader find it cached, so no
        // download is tried.
        for (String name : new String[] {"game_normal_bg", "game_normal_anim"}) {
            Files.write(loader.cacheFile("https://cos.example/app/res/" + name + ".mp4").toPath(), new byte[] {1});
        }
        RoomBaseFragment2 fragment = openRoom(room.id);
        fragment.requireView().findViewById(R.id.btn_game_singing).performClick();
        DialogFragment sheet = shown(fragment, "room.dialog.GameSingingDialog");
        waitFor(() -> "x3".contentEquals(((TextView) sheet.requireView().findViewById(R.id.tv_point_one)).getText()));
        sheet.requireView().findViewById(R.id.tv_count_one).performClick();
        DialogFragment prizes = shown(fragment, "room.dialog.ImageViewerSource");
        View root = prizes.requireDialog().getWindow().getDecorView();
        // A RecyclerView has no row views until it is laid out, so the dialog's window is first
        // measured at exactly 1080 wide and at most 1920 tall.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        RecyclerView rows = prizes.requireView().findViewById(R.id.ll_redemption_gifts);
        assertEquals(1, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals(backend.state().gifts.get(1).name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("x1", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        prizes.dismiss();
        sheet.dismiss();
    }
}
