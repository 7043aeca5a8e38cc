/*
 * Tests the wish box dialog and its make-a-wish sheet. openWishBox fills the resource loader's
 * cache for the box's animations and turns the box animation flag off in MMKV, then opens the
 * room, clicks the wish button and waits until keys and points show. Tests set the user's coin
 * count, which the dialog shows as keys, or add gift records to the backend state before opening,
 * and after clicks check both the dialog's text and the backend state.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.mmkv.MMKV;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.loader.ResourceLoader;
import room.dialog.CapsuleToysPurchaseCoinDialog;
import room.dialog.MakeWishDialog;
import room.dialog.WishDialog;
import room.dialog.WishRewardDialog;
import stubs.backend.State;
import top.hbsfes.tali.R;

/** The wish box, opened by the room screen's button: boxes opened with keys, and the make-a-wish sheet. */
public class RoomWishTest extends RoomTestBase {

    /** Opens the room, then the wish box by its button, and waits for the keys and points to show. */
    private WishDialog openWishBox() throws Exception {
        // the box's animations as loaded before (the loader's cache), so no download is tried
        ResourceLoader loader = ResourceLoader.getInstance();
        for (String name : new String[] {"room_wish_normal", "room_wish_normal_release", "room_start_make_wish", "room_start_make_wish_release"}) {
            // One byte per file is written so each of those URLs has a cache file.
            Files.write(loader.cacheFile("https://media.cdn-host.example/static/" + name + ".mp4").toPath(), new byte[] {1});
        }
        MMKV.defaultMMKV().encode("enable.game.box.animation", false);
        RoomBaseFragment2 fragment = openRoom(room.id);
        fragment.requireView().findViewById(R.id.btn_wish).performClick();
        WishDialog dialog = shown(fragment.getChildFragmentManager(), WishDialog.class);
        // Both texts come from backend answers, so the dialog is ready only when neither is empty.
        waitFor(() -> text(dialog, R.id.tv_key_count).length() > 0 && text(dialog, R.id.tv_point).length() > 0);
        return dialog;
    }

    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = manager.getFragments().stream()
                .filter(f -> type.isInstance(f) && f.getView() != null).findFirst().orElse(null)) != null);
        return type.cast(found[0]);
    }

    /**
     * Throws if the fragment has no view or the id is not a TextView.
     */
    private static String text(Fragment dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    /** The user sends these gifts in the room (what lights the wish gifts). */
    private void sent(int... giftIds) {
        // Each id becomes one record of one gift from me to the owner in this room, written
        // straight into the backend state; it must run before openWishBox so the first load sees
        // it.
        for (int giftId : giftIds) {
            State.GiftRecord g = new State.GiftRecord();
            g.roomId = room.id;
            g.senderId = me.id;
            g.receiverId = room.ownerId;
            g.giftId = giftId;
            g.num = 1;
            backend.state().giftRecords.add(g);
        }
    }

    @Test
    public void tenBoxesTakeTenKeysAndShowTheirPrizes() throws Exception {
        // 25 keys; ten boxes take ten, leaving 15.
        me.coin = 25;
        WishDialog dialog = openWishBox();
        assertEquals("25", text(dialog, R.id.tv_key_count));
        dialog.requireView().findViewById(R.id.btn_request).performClick();
        // The reward dialog is added to the wish dialog's parent manager, not its child manager.
        WishRewardDialog reward = shown(dialog.getParentFragmentManager(), WishRewardDialog.class);
        // Waits for both the new key count and the end of the opening before checking the backend.
        waitFor(() -> "15".equals(text(dialog, R.id.tv_key_count)) && !dialog.getBoxOpening());
        assertEquals(15, me.coin);
        assertEquals(10, reward.getPrizes().size());
        waitFor(() -> "10".equals(text(dialog, R.id.tv_point)));
    }

    @Test
    public void tooFewKeysOpenTheKeyShopInstead() throws Exception {
        // Three keys, too few for the commit button, so none is spent.
        me.coin = 3;
        WishDialog dialog = openWishBox();
        dialog.requireView().findViewById(R.id.btn_commit).performClick();
        assertEquals("宝箱钥匙不足", ShadowToast.getTextOfLatestToast());
        // Advances the main looper's clock by 600 ms so tasks posted with a delay up to then run
        // before the shop is looked for.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        shown(dialog.getParentFragmentManager(), CapsuleToysPurchaseCoinDialog.class);
        assertEquals(3, me.coin);
    }

    @Test
    public void withTheThreeWishGiftsLitTheUserMakesAWish() throws Exception {
        sent(1, 2, 3);
        // The bag's count of gift 3 before wishing, 0 if absent.
        int castles = me.giftBag.getOrDefault(3, 0);
        WishDialog wish = openWishBox();
        wish.requireView().findViewById(R.id.iv_make_wish).performClick();
        MakeWishDialog dialog = shown(wish.getParentFragmentManager(), MakeWishDialog.class);
        // Set once the sheet has loaded the three sent gifts.
        waitFor(() -> dialog.allWishGiftsLit);
        assertEquals("跑车", text(dialog, R.id.tv_gift3));
        dialog.requireView().findViewById(R.id.btn_make_wish).performClick();
        // Both the success toast and the flag turning false again must be seen.
        waitFor(() -> "许愿成功，获得跑车x1".equals(ShadowToast.getTextOfLatestToast()) && !dialog.allWishGiftsLit);
        assertEquals(castles + 1, (int) me.giftBag.getOrDefault(3, 0));
        waitFor(() -> text(dialog, R.id.tv_records).contains("获得 跑车x1"));
    }

    @Test
    public void withAWishGiftStillDarkNoWishIsMade() throws Exception {
        // Only gift 1 sent, so the three wish gifts are not all lit.
        sent(1);
        WishDialog wish = openWishBox();
        wish.requireView().findViewById(R.id.iv_make_wish).performClick();
        MakeWishDialog dialog = shown(wish.getParentFragmentManager(), MakeWishDialog.class);
        waitFor(() -> text(dialog, R.id.tv_gift1).length() > 0 && text(dialog, R.id.tv_point).length() > 0);
        assertFalse(dialog.allWishGiftsLit);
        // The sent gift's slot keeps full alpha.
        assertEquals(1f, dialog.requireView().findViewById(R.id.tv_gift1).getAlpha(), 0f);
        dialog.requireView().findViewById(R.id.btn_make_wish).performClick();
        assertEquals("赶紧去点亮你三个许愿礼物吧", ShadowToast.getTextOfLatestToast());
        // The backend's wish activity has recorded no prize, so the refusal never reached a wish.
        assertEquals(0, backend.state().activity(RoomBaseFragment2.WISH_ACTIVITY).prizes.size());
    }
}
