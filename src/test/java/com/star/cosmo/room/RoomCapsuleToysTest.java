/*
 * Runs the room's capsule-toy machine through RoomTestBase. openMachine seeds the animation cache,
 * opens the room and then the machine, and waits until its coin and bag counts show. Each test
 * sets the user's coins or diamonds in the backend state, taps the machine's buttons, and compares
 * the shown numbers with that state. waitFor checks a condition as things stand, while waitRunning
 * also moves the main looper's clock on for steps that need time to pass.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.loader.ResourceLoader;
import room.dialog.CapsuleToysDialog;
import room.dialog.CapsuleToysPurchaseCoinDialog;
import room.dialog.RoomWebDialog;
import top.hbsfes.tali.R;

/** The capsule-toy machine, opened by the room screen's button: draws paid in lucky coins. */
public class RoomCapsuleToysTest extends RoomTestBase {

    /** Opens the room, then the machine by its button, and waits for the coins to show. */
    private CapsuleToysDialog openMachine() throws Exception {
        // the machine's animations as loaded before (the loader's cache), so no download is tried
        ResourceLoader loader = ResourceLoader.getInstance();
        // The cache files are written before the room opens, so the loader finds them when the
        // machine starts.
        Files.write(loader.cacheFile("https://static.media.example/static/egg_default_bg_rs.mp4").toPath(), new byte[] {1});
        Files.write(loader.cacheFile("https://static.media.example/static/egg_bg_rs.mp4").toPath(), new byte[] {1});
        RoomBaseFragment2 fragment = openRoom(room.id);
        fragment.requireView().findViewById(R.id.btn_capsule).performClick();
        // A one-slot array holds the found dialog, because the lambda cannot assign a local.
        CapsuleToysDialog[] shown = new CapsuleToysDialog[1];
        waitFor(() -> {
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof CapsuleToysDialog && f.getView() != null) {
                    shown[0] = (CapsuleToysDialog) f;
                }
            }
            // Empty text means the counts have not been filled yet.
            return shown[0] != null && text(shown[0], R.id.tv_coin_num).length() > 0
                    && text(shown[0], R.id.tv_bag_num).length() > 0;
        });
        return shown[0];
    }

    /** Waits as waitFor does, while the main thread's clock runs on (timers, animation frames). */
    private static void waitRunning(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll moves the main looper's clock on 100 ms, so timers and frames that fall
            // due run before the check.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static String text(CapsuleToysDialog dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    private int bag() {
        // The bag count is gifts 1 and 3 together, with missing ones as 0; the tests compare it
        // before and after drawing.
        return me.giftBag.getOrDefault(1, 0) + me.giftBag.getOrDefault(3, 0);
    }

    @Test
    public void tenCapsulesCostTenCoinsAndGoToTheBag() throws Exception {
        // 25 coins, so ten draws leave 25 - 10 = 15.
        me.coin = 25;
        int bagBefore = bag();
        CapsuleToysDialog dialog = openMachine();
        assertEquals("25", text(dialog, R.id.tv_coin_num));
        // the activity's points of 1, 10 and 100 draws, and the user's points so far
        waitFor(() -> "x50".equals(text(dialog, R.id.tv_rate1)) && text(dialog, R.id.score_view).length() > 0);
        assertEquals("x5000", text(dialog, R.id.tv_rate100));
        assertEquals("0", text(dialog, R.id.score_view));
        assertEquals(String.valueOf(bagBefore), text(dialog, R.id.tv_bag_num));
        // The btn_backpack tap takes ten coins and adds ten gifts, as the next checks show.
        dialog.requireView().findViewById(R.id.btn_backpack).performClick();
        // Waiting for drawing to end keeps the bag checks off a draw still in progress.
        waitFor(() -> "15".equals(text(dialog, R.id.tv_coin_num)) && !dialog.getDrawing());
        assertEquals(15, me.coin);
        assertEquals(bagBefore + 10, bag());
        assertEquals(String.valueOf(bagBefore + 10), text(dialog, R.id.tv_bag_num));
    }

    @Test
    public void anActivityWithoutRulesStillLoadsThePoints() throws Exception {
        // With the activity's rules removed, the points view must still show 0.
        backend.state().activity(1).rules.clear();
        CapsuleToysDialog dialog = openMachine();
        waitFor(() -> text(dialog, R.id.score_view).length() > 0);
        assertEquals("0", text(dialog, R.id.score_view));
    }

    @Test
    public void withTheAnimationOnTheEggPlaysBeforeTheDraw() throws Exception {
        me.coin = 5;
        // The flag is stored false first, so the switch tap below turns the animation on and the
        // stored flag reads true.
        MMKV.defaultMMKV().encode("enable.capsule.toys.animation", false);
        CapsuleToysDialog dialog = openMachine();
        dialog.requireView().findViewById(R.id.sw_anim).performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool("enable.capsule.toys.animation", false));
        dialog.requireView().findViewById(R.id.btn_draw).performClick();
        // drawing is set at once on the tap; the coin drops to 4 only after the animation, which
        // needs the clock to run.
        assertTrue(dialog.getDrawing());
        waitRunning(() -> "4".equals(text(dialog, R.id.tv_coin_num)) && !dialog.getDrawing());
        assertEquals(4, me.coin);
    }

    @Test
    public void tooFewCoinsOpenTheCoinShopWhereCoinsAreBought() throws Exception {
        // 3 coins are too few for the btn_backpack draw; 100 diamonds pay for the one coin bought
        // later, leaving 0.
        me.coin = 3;
        me.diamond = 100;
        CapsuleToysDialog dialog = openMachine();
        dialog.requireView().findViewById(R.id.btn_backpack).performClick();
        assertEquals("抱歉，您的幸运币数量不足", ShadowToast.getTextOfLatestToast());
        CapsuleToysPurchaseCoinDialog[] shop = new CapsuleToysPurchaseCoinDialog[1];
        // The shop opens beside the machine in the same fragment manager; it counts as ready once
        // its game activity is set and it shows the balance of 3.
        waitRunning(() -> (shop[0] = (CapsuleToysPurchaseCoinDialog) dialog.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CapsuleToysPurchaseCoinDialog && f.getView() != null).findFirst().orElse(null)) != null
                && shopLoaded(shop[0])
                // the balance shown, as its loading dialog goes: an answer after the purchase's would show the old one
                && "3".contentEquals(((TextView) shop[0].requireView().findViewById(R.id.coin_balance)).getText()));
        assertEquals(3, me.coin);
        ((android.widget.EditText) shop[0].requireView().findViewById(R.id.num)).setText("1");
        shop[0].requireView().findViewById(R.id.confirm_btn).performClick();
        // Buying one coin takes the count from 3 to 4 both in the backend and in the shown
        // balance.
        waitRunning(() -> me.coin == 4 && "4".contentEquals(((TextView) shop[0].requireView().findViewById(R.id.coin_balance)).getText()));
        assertEquals(0, me.diamond);
    }

    /** Whether the shop has the game activity it sells coins for (confirm needs it). */
    private static boolean shopLoaded(CapsuleToysPurchaseCoinDialog shop) {
        try {
            // getGameAct throws UninitializedPropertyAccessException while its lateinit property
            // is unset, which here means the shop has not loaded yet.
            return shop.getGameAct() != null;
        } catch (kotlin.UninitializedPropertyAccessException e) {
            return false;
        }
    }

    @Test
    public void theRuleButtonShowsTheRulePageOverTheRoom() throws Exception {
        CapsuleToysDialog dialog = openMachine();
        dialog.requireView().findViewById(R.id.btn_rule).performClick();
        RoomWebDialog[] page = new RoomWebDialog[1];
        waitFor(() -> {
            // The rule page opens in the machine's parent fragment manager, over the room, not as
            // a child of the machine.
            for (Fragment f : dialog.getParentFragmentManager().getFragments()) {
                if (f instanceof RoomWebDialog && f.getView() != null) {
                    page[0] = (RoomWebDialog) f;
                }
            }
            return page[0] != null;
        });
        android.webkit.WebView web = page[0].requireView().findViewById(R.id.web_view);
        // The web view's last loaded URL must be the egg rule route.
        assertEquals(webconfig.H5Routes.eggRuleUrl, org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
