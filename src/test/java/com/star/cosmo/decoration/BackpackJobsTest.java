/*
 * Drives the backpack screen under Robolectric. signIn starts the app on the mine tab and takes
 * its user. Each test seeds that user's backend state (backpack, gift and item bags, diamonds),
 * opens the screen through the mine tab's entry, and checks both the views and the state
 * afterwards. openBackpack must run before page, tapUse or tapItem, since they read the backpack
 * field it sets. stop tears the screen down before the app.
 */
package com.star.cosmo.decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.MineTabStart;
import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;
import com.star.cosmo.mine.ui.decoration.MyBackpackActivity;
import com.star.cosmo.mine.ui.decoration.NumSelectPopup;

import app.databinding.GiftBagBinding;
import app.decoration.ui.BoxFragment;
import app.dialog.BoxItemDialogFragment;
import app.dialog.BoxSelectDialog;
import app.dialog.ComposesSuccessDialog;
import app.dialog.DecomposesDialog;
import app.dialog.DecomposesSuccessDialog;
import app.databinding.MyBackpackBinding;
import app.decoration.ui.BoxObtainDialog;
import app.decoration.ui.DecorationGoodsFragment;
import app.decoration.ui.GiftBagFragment;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.State;
import top.hbsfes.tali.R;

/**
 * My backpack from the app's start (splash, main screen, mine tab, my backpack) against the backend
 * stand-in: its tabs, a decoration put to use and stopped, ten boxes bought and opened with the gifts won,
 * and ten boxes refused when the diamonds don't suffice for all of them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BackpackJobsTest {
    private MineTabStart start;
    private State.User me;
    private MyBackpackActivity backpack;
    private ActivityController<MyBackpackActivity> screen;

    @Before
    public void signIn() throws Exception {
        start = new MineTabStart().start();
        me = start.user;
    }

    @After
    public void stop() throws Exception {
        // A test that fails before openBackpack leaves screen null, so only an opened screen is
        // paused, stopped and destroyed.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        start.stop();
    }

    @Test
    public void aTabTitleOpensItsPageAndADecorationIsUsedAndStopped() throws Exception {
        State.Owned frame = new State.Owned();
        frame.goodsId = 1;
        // endTime is in seconds: now plus 86400, one day ahead.
        frame.endTime = System.currentTimeMillis() / 1000 + 86400;
        me.backpack.put(1, frame);
        openBackpack();
        MyBackpackBinding binding = (MyBackpackBinding) backpack.getBinding();
        // The pager has ten pages; tapping title 4 must move it to page 4, the decoration page
        // that lists the frame.
        assertEquals(10, binding.viewPager.getAdapter().getItemCount());
        ((View) ((CommonNavigator) binding.magicIndicator.getNavigator()).getPagerTitleView(4)).performClick();
        MineTabStart.idle(0);
        assertEquals(4, binding.viewPager.getCurrentItem());

        DecorationGoodsFragment frames = (DecorationGoodsFragment) page(4);
        // The list fills asynchronously; waiting for the view and the one owned frame keeps tapUse
        // from reading an empty list.
        MineTabStart.await(() -> frames.getView() != null && frames.goodsList.size() == 1);
        tapUse(frames);
        // The first tap puts the frame to use, so both the backend's active flag and the row's
        // state must turn on; the second tap on the same button turns both off.
        MineTabStart.await(() -> frame.active && frames.goodsList.get(0).isActived());
        tapUse(frames);
        MineTabStart.await(() -> !frame.active && !frames.goodsList.get(0).isActived());
    }

    @Test
    public void theGiftTabLoadsItsNextPageOnce() throws Exception {
        // Ids 100 to 124 make 25 gifts, one of each, so with 20 a page the first page holds 20 and
        // the second the other 5.
        for (int id = 100; id < 125; id++) {
            stubs.backend.State.Gift gift = new stubs.backend.State.Gift();
            gift.id = id;
            gift.name = "礼物" + id;
            start.backend.state().gifts.put(id, gift);
            me.giftBag.put(id, 1);
        }
        openBackpack();
        GiftBagFragment gifts = (GiftBagFragment) page(0);
        MineTabStart.await(() -> gifts.giftList.size() == 20);
        com.chad.library.adapter.base.module.BaseLoadMoreModule more = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((GiftBagBinding) gifts.getBinding()).recyclerView.getAdapter()).getLoadMoreModule();
        // loadMoreToLoading starts the load-more request as reaching the list's end would.
        more.loadMoreToLoading();
        MineTabStart.await(() -> !more.isLoading());
        assertEquals(25, gifts.giftList.size());
        // 25 distinct ids show the second page was added once: an appended repeat of either page
        // would bring duplicate ids.
        assertEquals(25, gifts.giftList.stream().map(g -> g.getId()).distinct().count());
    }

    @Test
    public void tenBoxesAreBoughtAndOpenedWithTheirGifts() throws Exception {
        // 250 diamonds cover the 200 for ten boxes, leaving the 50 checked below.
        me.diamond = 250;
        BoxObtainDialog won = buyTenOfFirstBox();
        MineTabStart.await(() -> won.getView() != null);
        assertEquals(50, me.diamond); // ten boxes at 20
        int gifts = me.giftBag.values().stream().mapToInt(Integer::intValue).sum();
        assertEquals(11, gifts); // the one the test put there and the ten won
        // The dialog shows one row per gift in the raffle answer it holds.
        assertEquals(won.raffle.getGift_list().size(), won.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(won.binding.tvTotal.getText().toString().startsWith("总价值:"));
        // Confirm closes the obtain dialog, so find then returns null.
        won.binding.confirmButton.performClick();
        MineTabStart.idle(0);
        assertNull(find(backpack, BoxObtainDialog.class));
    }

    @Test
    public void tenBoxesAreRefusedWithDiamondsForNine() throws Exception {
        // 199 diamonds pay for nine boxes (180) but not ten (200), so the whole purchase is
        // refused.
        me.diamond = 199;
        assertNull(buyTenOfFirstBox());
        MineTabStart.await(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is charged and nothing is won: the gift bag keeps only the one gift
        // buyTenOfFirstBox put there.
        assertEquals(199, me.diamond);
        assertEquals(1, me.giftBag.size());
    }

    @Test
    public void itemsAreComposedAndDecomposed() throws Exception {
        // Ten of item 1; composing one item 2 below takes them from 10 to 5.
        me.itemBag.put(1, 10);
        openBackpack();
        BoxFragment items = (BoxFragment) page(1);
        MineTabStart.await(() -> items.getView() != null && items.items.size() == 1);
        tapItem(items, R.id.tv_1);
        BoxItemDialogFragment compose = (BoxItemDialogFragment) find(backpack, BoxItemDialogFragment.class);
        MineTabStart.idle(600);
        // a cleared field and the minus button, a number too long for an int: no crash, nothing composed
        compose.binding.etInputNum.setText("");
        compose.binding.ivMinus.performClick();
        // 99999999999 is above Int's maximum of 2147483647; the dialog answers with the same toast
        // as a quantity of 0 or less.
        compose.binding.etInputNum.setText("99999999999");
        compose.binding.tvConfirm.performClick();
        assertEquals("数量不能小于等于0", ShadowToast.getTextOfLatestToast());
        compose.binding.etInputNum.setText("1");
        compose.binding.tvConfirm.performClick();
        MineTabStart.await(() -> find(backpack, ComposesSuccessDialog.class) != null);
        assertEquals(5, (int) me.itemBag.get(1));
        assertEquals(1, (int) me.itemBag.get(2));

        // After composing, the item list reloads with item 2; waiting for two entries keeps
        // tapItem on the fresh list.
        MineTabStart.await(() -> items.items.size() == 2);
        tapItem(items, R.id.tv_2);
        DecomposesDialog decompose = (DecomposesDialog) find(backpack, DecomposesDialog.class);
        MineTabStart.idle(600);
        decompose.binding.tvConfirm.performClick();
        MineTabStart.await(() -> find(backpack, DecomposesSuccessDialog.class) != null);
        // Decomposing the first listed item takes item 1 from 5 to 4 and adds one of gift 1.
        assertEquals(4, (int) me.itemBag.get(1));
        assertEquals(1, (int) me.giftBag.get(1));
    }

    /** Taps the first item of the items tab and an option (tv_1 compose, tv_2 decompose) of its sheet. */
    private void tapItem(BoxFragment items, int option) {
        RecyclerView list = items.requireView().findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand at 1000 x 2000, so it has child views for
        // getChildAt(0) to return; tapUse and buyTenOfFirstBox do the same.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        MineTabStart.idle(600);
        list.getChildAt(0).performClick();
        MineTabStart.idle(0);
        // The row click opens BoxSelectDialog, and its option opens the compose or decompose
        // dialog that the test then finds.
        find(backpack, BoxSelectDialog.class).requireView().findViewById(option).performClick();
        MineTabStart.idle(0);
    }

    /** Taps the mine tab's backpack entry and starts the screen its route opened (destroyed after the test). */
    private void openBackpack() throws Exception {
        MineTabStart.idle(600);
        start.mine.getMBinding().backpackItem.performClick();
        // The route starts the activity through the app; the test captures and checks the started
        // intent rather than letting it run.
        MineTabStart.await(() -> shadowOf(start.app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(start.app).getNextStartedActivity();
        assertEquals(MyBackpackActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps its extras; setup takes the activity through
        // create, start and resume.
        screen = Robolectric.buildActivity(MyBackpackActivity.class, intent).setup();
        backpack = screen.get();
        MineTabStart.idle(0);
    }

    /** The pager's page at a position (the adapter keeps one instance a page). */
    private Fragment page(int position) {
        return backpack.adapter.createFragment(position);
    }

    private static void tapUse(DecorationGoodsFragment frames) {
        RecyclerView list = frames.requireView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        MineTabStart.idle(600);
        list.getChildAt(0).findViewById(R.id.buyPanel).performClick();
        MineTabStart.idle(0);
    }

    /** The gift tab: taps the first box, picks 10 at the box dialog's price, buys; the obtain dialog if one opened. */
    private BoxObtainDialog buyTenOfFirstBox() throws Exception {
        // One gift is put in the bag first; the box tests count it (11 after a win, size 1 after a
        // refusal).
        me.giftBag.put(1, 1);
        openBackpack();
        GiftBagFragment gifts = (GiftBagFragment) page(0);
        RecyclerView boxes = ((GiftBagBinding) gifts.getBinding()).rvConfigBox;
        // The box list must show two configurations; the first one is bought.
        MineTabStart.await(() -> boxes.getAdapter() != null && boxes.getAdapter().getItemCount() == 2);
        boxes.measure(0, 0);
        boxes.layout(0, 0, 1000, 2000);
        boxes.getChildAt(0).performClick();
        MineTabStart.idle(0);
        BoxDescDialogFragment desc = (BoxDescDialogFragment) find(backpack, BoxDescDialogFragment.class);
        // Waiting until the dialog shows the user's balance means its data has loaded before the
        // price is tapped.
        MineTabStart.await(() -> String.valueOf(me.diamond).equals(desc.tvDiamond.getText().toString()));
        desc.tvPrice.performClick();
        ViewGroup content = backpack.findViewById(android.R.id.content);
        // The count popup is added as the last child of the activity's content view, so it is read
        // from there.
        NumSelectPopup picker = (NumSelectPopup) content.getChildAt(content.getChildCount() - 1);
        picker.findViewById(R.id.ll10).performClick();
        assertFalse(picker.isShow());
        // 20 x 10 is the box price times the picked count, 200 diamonds.
        assertEquals("20 x 10", desc.tvPrice.getText().toString());
        desc.ivPurchase.performClick();
        MineTabStart.idle(0);
        // Either a won dialog or the not-enough-diamonds toast ends the wait; the return is null
        // when only the toast came.
        MineTabStart.await(() -> find(backpack, BoxObtainDialog.class) != null
                || "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        return (BoxObtainDialog) find(backpack, BoxObtainDialog.class);
    }

    /**
     * Returns the first fragment of the type among the activity's top-level fragments, or null;
     * child fragments are not searched.
     */
    private static Fragment find(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
