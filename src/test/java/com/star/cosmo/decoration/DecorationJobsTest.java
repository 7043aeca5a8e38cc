/*
 * Opens the decoration store from the mine tab of a started app and works with the goods list of
 * its first tab. `openStore` waits until that list has loaded. `buyFirst` then lays out the list,
 * taps the first goods, and confirms in the dialog that opens. The purchase tests set the user's
 * diamonds from the listed price, then check the toast, the remaining diamonds, and the backpack
 * in the backend record. The preview test switches tabs through the navigator and checks which
 * preview image is visible.
 */
package com.star.cosmo.decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.MineTabStart;
import com.star.cosmo.mine.bean.DecorationItem;
import com.star.cosmo.mine.ui.decoration.DecorationActivity;

import app.databinding.DecorationBinding;
import app.decoration.ui.GoodsListFragment;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import purchase.BuyConfirmDialog;
import stubs.backend.State;
import top.hbsfes.tali.R;

/**
 * The decoration store from the app's start (splash, main screen, mine tab, store) against the
 * backend stand-in: the goods of the first tab, a tab's preview, buying one with diamonds, refused when they don't
 * suffice.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DecorationJobsTest {
    /**
     * The app started to the mine tab; `stop` ends it after each test.
     */
    private MineTabStart start;
    /**
     * The backend's user record, edited before buying and read afterwards.
     */
    private State.User me;

    @Before
    public void signIn() throws Exception {
        start = new MineTabStart().start();
        me = start.user;
    }

    @After
    public void stop() throws Exception {
        start.stop();
    }

    @Test
    public void storeTabListsItsGoods() throws Exception {
        GoodsListFragment frames = openStore();
        assertFalse(frames.items.isEmpty());
        for (DecorationItem item : frames.items) {
            // Every goods item on the first tab has goods type 1.
            assertEquals(1, item.getGoodsType());
        }
    }

    @Test
    public void aTabShowsItsPreview() throws Exception {
        DecorationActivity store = (DecorationActivity) openStore().requireActivity();
        DecorationBinding binding = DecorationActivity.bindingOf(store);
        // The title at index 2 selects the third page. That page's preview image shows, and the
        // frame preview does not.
        View bubbles = (View) ((CommonNavigator) binding.magicIndicator.getNavigator()).getPagerTitleView(2);
        bubbles.performClick();
        MineTabStart.idle(0);
        assertEquals(2, binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, binding.ivBubble.getVisibility());
        assertNotEquals(View.VISIBLE, binding.ivFrame.getVisibility());
    }

    @Test
    public void buyingTakesDiamondsAndFillsTheBackpack() throws Exception {
        GoodsListFragment frames = openStore();
        DecorationItem frame = frames.items.get(0);
        // Price + 10, so a successful buy leaves exactly 10.
        me.diamond = frame.getPrice() + 10;
        buyFirst(frames);
        MineTabStart.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, me.diamond);
        // The backpack is keyed by goods id, so the bought item's id must be present.
        assertTrue(me.backpack.containsKey(frame.getId()));
    }

    @Test
    public void buyingWithTooFewDiamondsIsRefused() throws Exception {
        GoodsListFragment frames = openStore();
        long price = frames.items.get(0).getPrice();
        // One diamond short of the price. A refused buy leaves both diamonds and backpack
        // unchanged.
        me.diamond = price - 1;
        buyFirst(frames);
        MineTabStart.await(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me.backpack.isEmpty());
        assertEquals(price - 1, me.diamond);
    }

    /** Opens the store from the mine tab and waits for the goods of its first tab (frames). */
    private GoodsListFragment openStore() throws Exception {
        DecorationActivity store = (DecorationActivity) start.tap(mine -> mine.decorationItem, DecorationActivity.class);
        // Page 0 of the store's adapter is the first tab's list.
        GoodsListFragment frames = store.adapter.pages.get(0);
        MineTabStart.await(() -> !frames.items.isEmpty());
        return frames;
    }

    /** Taps the first goods' buy button, then buy in the confirmation. */
    private static void buyFirst(GoodsListFragment frames) throws Exception {
        // The list is measured and laid out at 1000 by 2000 so its first row exists to be clicked.
        RecyclerView list = frames.requireView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.buyPanel).performClick();
        MineTabStart.idle(0);
        // A lambda cannot assign a local, so the found dialog goes into a one-slot array. The wait
        // ends only once a confirmation dialog is attached and its view has been made.
        DialogFragment[] dialog = new DialogFragment[1];
        MineTabStart.await(() -> {
            for (Fragment f : frames.requireActivity().getSupportFragmentManager().getFragments()) {
                if (f instanceof BuyConfirmDialog && f.getView() != null) {
                    dialog[0] = (DialogFragment) f;
                }
            }
            return dialog[0] != null;
        });
        View buy = dialog[0].requireView().findViewById(R.id.tv_buy);
        buy.performClick();
        MineTabStart.idle(0);
    }
}
