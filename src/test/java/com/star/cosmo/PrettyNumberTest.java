package com.star.cosmo;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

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
 * Pretty numbers: the page the route gives (the backpack's pager asks for it; here the main screen
 * hosts it), a row's buy panel, the buy dialog, paid with diamonds.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrettyNumberTest {

    private final MainStart start = new MainStart();

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    /** Opens the page with [diamonds] on the account and taps the buy panel of number [id], then the dialog's buy button. */
    private void buy(String phone, long diamonds, int id) throws Exception {
        start.prepare(phone);
        start.user.diamond = diamonds;
        start.launch();
        GoodsFragment page = (GoodsFragment) ARouter.getInstance().build("/module_business/MyPrettyNumberFragment")
                .withInt("extraCommon", 1).navigation();
        start.main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = (RecyclerView) page.requireView();
        MainStart.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        int row = 0;
        while (page.goodsList.get(row).getId() != id) {
            row++;
        }
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.buyPanel).performClick();
        MainStart.idle();
        BuyDialogFragment dialog = null;
        for (Fragment f : start.main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BuyDialogFragment) {
                dialog = (BuyDialogFragment) f;
            }
        }
        dialog.requireView().findViewById(R.id.tvBuy).performClick();
    }

    @Test
    public void buysANumberWithDiamonds() throws Exception {
        buy("13900000091", 1000, 3);
        MainStart.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(start.user.id, BusinessRoutes.of(start.backend).number(3).ownerId);
        assertEquals(1000 - 520, start.user.diamond);
    }

    @Test
    public void tooFewDiamondsAreRefused() throws Exception {
        buy("13900000092", 100, 1);
        MainStart.await(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, BusinessRoutes.of(start.backend).number(1).ownerId);
        assertEquals(100, start.user.diamond);
    }
}
