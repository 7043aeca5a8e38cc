/*
 * Buys pretty numbers along the real path from the mine tab. MineTabStart opens the backpack, and
 * the test moves its pager to position 2 and finds the row of the wanted number. buy sets the
 * user's diamonds on the backend record before any screen opens, taps the row's buy panel and then
 * the dialog's buy button. Each test then waits for the toast and checks ownership in
 * BusinessRoutes and the balance on the user record. tearDown finishes the backpack before
 * stopping the start.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.mine.ui.decoration.MyBackpackActivity;

import app.databinding.MyBackpackBinding;
import dialog.BuyDialogFragment;
import goods.GoodsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BusinessRoutes;
import top.hbsfes.tali.R;

/**
 * Pretty numbers from the app's start: the mine tab's backpack (我的背包), its 用户靓号 page (the
 * routed /module_business/MyPrettyNumberFragment its pager builds), a row's buy panel, the buy
 * dialog, paid with diamonds.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrettyNumberTest {

    private MineTabStart start;
    private MyBackpackActivity backpack;

    @After
    public void tearDown() throws Exception {
        if (backpack != null) {
            backpack.finish();
        }
        start.stop();
    }

    /** Opens the page with [diamonds] on the account and taps the buy panel of number [id], then the dialog's buy button. */
    private void buy(long diamonds, int id) throws Exception {
        start = new MineTabStart().start();
        // The diamonds are set on the backend record before any screen loads, so this is the
        // balance the server checks.
        start.user.diamond = diamonds;
        backpack = (MyBackpackActivity) start.tap(b -> b.backpackItem, MyBackpackActivity.class);
        ((MyBackpackBinding) backpack.getBinding()).viewPager.setCurrentItem(2, false);
        GoodsFragment page = (GoodsFragment) backpack.adapter.createFragment(2);
        MineTabStart.await(() -> page.getView() != null);
        RecyclerView list = (RecyclerView) page.requireView();
        MineTabStart.await(() -> list.getAdapter().getItemCount() > 0);
        // A spec of 0 measures the list at unspecified size. layout then gives it a 1080 by 2000
        // area, so rows get bound and findViewHolderForAdapterPosition can find them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        int row = 0;
        // Walks the rows from 0 until the goods id matches. An id that is not in the list runs
        // past the end and throws.
        while (page.goodsList.get(row).getId() != id) {
            row++;
        }
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.buyPanel).performClick();
        MineTabStart.idle(0);
        BuyDialogFragment dialog = null;
        // The last BuyDialogFragment found is used. If none is found, dialog stays null and the
        // test fails at requireView.
        for (Fragment f : backpack.getSupportFragmentManager().getFragments()) {
            if (f instanceof BuyDialogFragment) {
                dialog = (BuyDialogFragment) f;
            }
        }
        dialog.requireView().findViewById(R.id.tvBuy).performClick();
    }

    @Test
    public void buysANumberWithDiamonds() throws Exception {
        buy(1000, 3);
        MineTabStart.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(start.user.id, BusinessRoutes.of(start.backend).number(3).ownerId);
        // As asserted, number 3 costs 520 diamonds, leaving 1000 - 520 = 480.
        assertEquals(1000 - 520, start.user.diamond);
    }

    @Test
    public void tooFewDiamondsAreRefused() throws Exception {
        buy(100, 1);
        MineTabStart.await(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        // ownerId stays 0 for an unsold number, and the 100 diamonds are untouched.
        assertEquals(0, BusinessRoutes.of(start.backend).number(1).ownerId);
        assertEquals(100, start.user.diamond);
    }
}
