/*
 * Drives the treasure-hunt sheet from the room screen's button and checks the points it spends and
 * what follows. openSheet seeds the resource loader's cache so the sheet finds its animations
 * locally, taps the button and waits for the board's point labels. shown polls the child fragment
 * manager for a dialog by class name, idling the main looper on each poll. With enough points, one
 * box costs the board's single-box price and adds a gift to the bag; with too few, a toast shows,
 * the coin shop opens and no points are taken.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.loader.ResourceLoader;
import stubs.backend.State;
import top.hbsfes.tali.R;

/**
 * The treasure hunt (觅宝, room.dialog.GameSingingDialog), opened by the room screen's button: boxes
 * opened with the activity's points, the prizes shown after the box animation.
 */
public class RoomGameSingingTest extends RoomTestBase {

    private State.Activity hunt() {
        // Backend activity 2 is the hunt whose per-user points the tests set and read.
        return backend.state().activity(2);
    }

    /** Opens the room, then the sheet by its button, and waits for the normal board's points. */
    private DialogFragment openSheet(RoomBaseFragment2 fragment) throws Exception {
        // the sheet's animations as loaded before (the loader's cache), so no download is tried
        ResourceLoader loader = ResourceLoader.getInstance();
        for (String name : new String[] {"game_normal_bg", "game_normal_anim"}) {
            // A one-byte file at the cache path of each animation URL is enough for the loader to
            // treat that animation as already loaded.
            Files.write(loader.cacheFile("https://cos.example/app/res/" + name + ".mp4").toPath(), new byte[] {1});
        }
        fragment.requireView().findViewById(R.id.btn_game_singing).performClick();
        DialogFragment sheet = shown(fragment.getChildFragmentManager(), "room.dialog.GameSingingDialog");
        // The board reads x3 for one box and x300 for a hundred, which is 3 points per box.
        waitFor(() -> "x3".equals(text(sheet, R.id.tv_point_one)));
        assertEquals("x300", text(sheet, R.id.tv_point_hundred));
        return sheet;
    }

    private static DialogFragment shown(FragmentManager manager, String className) {
        DialogFragment[] found = new DialogFragment[1];
        waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (Fragment f : manager.getFragments()) {
                // Matches by class name and also needs a view, so a dialog that is added but not
                // yet created is skipped; the last match wins.
                if (f.getClass().getName().equals(className) && f.getView() != null) {
                    found[0] = (DialogFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void oneBoxCostsThePointsOfTheBoardAndShowsItsPrize() throws Exception {
        hunt().points.put(me.id, 30);
        int roses = me.giftBag.getOrDefault(1, 0);
        RoomBaseFragment2 fragment = openRoom(room.id);
        DialogFragment sheet = openSheet(fragment);
        sheet.requireView().findViewById(R.id.tv_count_one).performClick();
        // the box animation plays first, then the prizes show over the room
        DialogFragment prizes = shown(fragment.getChildFragmentManager(), "room.dialog.ImageViewerSource");
        // One box at the board's 3 points takes 30 down to 27, and the bag's count of gift 1 goes
        // up by one.
        assertEquals(27, (int) hunt().points.get(me.id));
        assertEquals(roses + 1, (int) me.giftBag.getOrDefault(1, 0));
        TextView title = prizes.requireView().findViewById(R.id.tv_redemption_title);
        assertEquals("恭喜获得", title.getText().toString());
        prizes.dismiss();
        sheet.dismiss();
    }

    @Test
    public void tooFewPointsSayWhyAndOfferTheShop() throws Exception {
        hunt().points.put(me.id, 2);
        RoomBaseFragment2 fragment = openRoom(room.id);
        DialogFragment sheet = openSheet(fragment);
        sheet.requireView().findViewById(R.id.tv_count_one).performClick();
        DialogFragment shop = shown(fragment.getChildFragmentManager(), "room.dialog.CapsuleToysPurchaseCoinDialog");
        assertEquals("您的觅宝次数不足", ShadowToast.getTextOfLatestToast());
        // 2 points are fewer than the 3 that one box costs, so nothing is taken.
        assertEquals(2, (int) hunt().points.get(me.id));
        shop.dismiss();
        sheet.dismiss();
    }
}
