package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import app.wallet.OrderConfirmDialog;

import com.alipay.sdk.app.PayTask;
import com.star.cosmo.main.ui.MainActivity;

import java.util.Collections;

import mf.FirstChargeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.WalletRoutes;
import top.hbsfes.tali.R;

/**
 * The first-charge pop-up of the main screen, from the app's start: a pack picked there goes by the
 * routed first-charge wallet service to the wallet's recharge (order confirmation, Alipay order of
 * the pack, payment on the billing stand-in, the server's check).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstChargeServiceTest {

    /**
     * Both fields are set by buyFirstPack(); start stays null if the test fails before starting.
     */
    private MineTabStart start;
    private FirstChargeDialog popUp;

    @After
    public void tearDown() throws Exception {
        // Clears the payment result set by a test, so it cannot carry into the next one.
        PayTask.setNextResult(null);
        if (start != null) {
            start.stop();
        }
    }

    /** Starts the app, picks the pop-up's first pack and confirms its order. */
    private void buyFirstPack() throws Exception {
        start = new MineTabStart().start();
        // Marks the backend's user as certified before any pack is picked.
        start.user.certified = true;
        MineTabStart.await(() -> {
            // The pop-up is found by the main screen's tag and kept in the field for later checks.
            popUp = (FirstChargeDialog) start.main.getSupportFragmentManager().findFragmentByTag(MainActivity.FIRST_CHARGE_TAG);
            return popUp != null && popUp.getView() != null;
        });
        LinearLayout packs = popUp.requireView().findViewById(R.id.ll_items);
        packs.getChildAt(0).performClick();
        MineTabStart.await(() -> ShadowDialog.getLatestDialog() instanceof OrderConfirmDialog);
        OrderConfirmDialog confirm = (OrderConfirmDialog) ShadowDialog.getLatestDialog();
        // The order dialog shows the first pack's price as "1元".
        assertEquals("1元", confirm.binding.rechargePay.getText().toString());
        confirm.findViewById(R.id.comfirmPay).performClick();
    }

    @Test
    public void aPaidPackIsCreditedAndClosesThePopUp() throws Exception {
        // Sets the result PayTask returns next to resultStatus "9000", the case this test treats
        // as paid.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        buyFirstPack();
        MineTabStart.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        MineTabStart.await(() -> popUp.getDialog() == null);
        // The paid pack credits 60 diamonds. The backend's first order is for first-recharge pack
        // 1, and its Alipay order info has total_amount=1.00.
        assertEquals(60, start.user.diamond);
        assertEquals(1, WalletRoutes.orders(start.backend).get(0).firstRechargeId);
        assertTrue(WalletRoutes.orders(start.backend).get(0).orderInfo.contains("total_amount=1.00"));
        // started again, the main screen gets no packs and pops nothing
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        MineTabStart.await(() -> again.get().getViewModel().getFirstCharge().getValue() != null);
        assertTrue(again.get().getViewModel().getFirstCharge().getValue().isEmpty());
        assertNull(again.get().getSupportFragmentManager().findFragmentByTag(MainActivity.FIRST_CHARGE_TAG));
        again.pause().stop().destroy();
    }

    @Test
    public void anUnpaidPackCreditsNothing() throws Exception {
        // No PayTask result is set, so the payment ends as failed.
        buyFirstPack();
        MineTabStart.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, start.user.diamond);
        assertFalse(WalletRoutes.orders(start.backend).get(0).paid);
        // The same pop-up is still attached to the main screen.
        assertEquals(popUp, start.main.getSupportFragmentManager().findFragmentByTag(MainActivity.FIRST_CHARGE_TAG));
    }
}
