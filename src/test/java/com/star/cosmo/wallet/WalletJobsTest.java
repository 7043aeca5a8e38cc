/*
 * Drives the wallet from the mine tab through MineTabStart and checks both the screens and the
 * backend's orders and balances. It covers the balance and charge options, switching the payment
 * method, the agreement gate, Alipay and WeChat Pay orders paid or not, the bills row, the
 * real-name gate and the legacy wallet's recharge and withdrawal. Payment outcomes are set before
 * an order is confirmed, through PayTask.setNextResult and WXAPIFactory.setNextResp, and cleared
 * in stop() so no test inherits one. Everything runs on Robolectric's paused main looper: click()
 * moves the clock on first, and waitFor polls the looper against wall time.
 */
package com.star.cosmo.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.star.cosmo.MineTabStart;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.wallet.ui.BillActivity;
import com.star.cosmo.wallet.ui.WalletActivity;
import com.star.cosmo.wallet.ui.WalletActivityV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import databinding.ActivityWalletBinding;
import databinding.ActivityWalletV2Binding;
import mf.CommonDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.Backend;
import stubs.backend.State;
import stubs.backend.WalletRoutes;
import top.hbsfes.tali.R;
import top.hbsfes.tali.wxapi.WXPayEntryActivity;

/**
 * The wallet jobs from the app's start (splash, main screen, mine tab, wallet) against the backend
 * stand-in and the Alipay / WeChat Pay billing stand-ins: balance and charge options, payment method and agreement, recharge through the order confirmation, bills.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletJobsTest {
    private MineTabStart start;
    private Application app;
    private Backend backend;
    private State.User me;

    @Before
    public void signIn() throws Exception {
        // start() brings the app up signed in, ready to reach the mine tab; the fields keep its
        // application, backend and user.
        start = new MineTabStart().start();
        app = start.app;
        backend = start.backend;
        me = start.user;
        // Set before any screen opens, so the wallet loads a balance of 100, and certified lets
        // recharges pass the real-name check unless a test clears it.
        me.diamond = 100;
        me.certified = true;
    }

    @After
    public void stop() throws Exception {
        // Clears both payment outcomes so a later test's order is not paid by this one's setting.
        PayTask.setNextResult(null);
        WXAPIFactory.setNextResp(null);
        start.stop();
    }

    @Test
    public void walletShowsTheBalanceAndTheChargeOptions() throws Exception {
        WalletActivityV2 wallet = openWallet();
        assertEquals("100", binding(wallet).balance.getText().toString());
        // The first screen shows 6 options with tab 1 selected.
        assertEquals(6, binding(wallet).rvList.getAdapter().getItemCount());
        assertEquals(1, wallet.selectedTab);
    }

    @Test
    public void paymentMethodOptionAndAgreement() throws Exception {
        WalletActivityV2 wallet = openWallet();
        // Keeps the adapter shown first, so the wait below can tell when switching to Alipay has
        // put in a new one.
        RecyclerView.Adapter<?> wechatOptions = binding(wallet).rvList.getAdapter();
        click(binding(wallet).alipayContainer);
        waitFor(() -> binding(wallet).rvList.getAdapter() != wechatOptions && firstOption(wallet) != null);
        pickFirstOption(wallet);
        // The first Alipay option is id 7.
        assertEquals(7, wallet.selectedCharge.getId());

        click(binding(wallet).rightNowRecharge);
        // Without the agreement ticked, the recharge button only shows this toast and creates no
        // order.
        assertEquals("请先阅读并同意《充值协议》", ShadowToast.getTextOfLatestToast());
        click(binding(wallet).privacyContainer);
        // The screen keeps the agreement's ticked state in isLoading, so one tap turns it true.
        assertTrue(wallet.isLoading);

        click(binding(wallet).rechargeProtocal);
        // The agreement starts through the application, so its intent is read there and must carry
        // the wallet agreement URL.
        android.content.Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals("com.star.cosmo.web.ui.WebActivity", agreement.getComponent().getClassName());
        assertEquals(webconfig.H5Routes.walletUrl, agreement.getStringExtra("url"));
    }

    @Test
    public void unpaidAlipayOrderLeavesTheBalance() throws Exception {
        WalletActivityV2 wallet = openWallet();
        // No PayTask result is set, so the payment fails: one order is created, it stays unpaid
        // and the balance stays 100.
        confirmOrder(wallet, 0);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orders().size());
        assertFalse(orders().get(0).paid);
        assertEquals(100, me.diamond);
    }

    @Test
    public void paidAlipayOrderRaisesTheBalanceAndShowsInTheBills() throws Exception {
        WalletActivityV2 wallet = openWallet();
        // A result with resultStatus "9000" is what the screen treats as a paid Alipay order.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        confirmOrder(wallet, 0);
        // 100 + 60 = 160: the first option is 60 diamonds, as confirmOrder asserts.
        waitFor(() -> "160".equals(binding(wallet).balance.getText().toString()));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        click(binding(wallet).billTv);
        // The bill click's intent is built into BillActivity by start.open.
        BillActivity bills = (BillActivity) start.open(BillActivity.class);
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list makes the RecyclerView bind its rows, so getChildAt(0)
        // exists; 1000x2000 leaves room for them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("+60", ((TextView) list.getChildAt(0).findViewById(R.id.subTitle)).getText().toString());
    }

    @Test
    public void paidWeChatOrderRaisesTheBalance() throws Exception {
        WalletActivityV2 wallet = openWallet();
        // errCode 0 is the success code of the WeChat response.
        PayResp paid = new PayResp();
        paid.errCode = 0;
        WXAPIFactory.setNextResp(paid);
        confirmOrder(wallet, 1);
        // The WeChat result comes back through WXPayEntryActivity; once the app has started it,
        // building it from that intent delivers the response set above.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        waitFor(() -> "160".equals(binding(wallet).balance.getText().toString()));
        assertTrue(orders().get(0).paid);
    }

    @Test
    public void uncertifiedUserIsSentToTheRealNameCheck() throws Exception {
        // Cleared before the wallet opens, so the recharge meets the real-name gate.
        me.certified = false;
        WalletActivityV2 wallet = openWallet();
        pickFirstOption(wallet);
        click(binding(wallet).privacyContainer);
        click(binding(wallet).rightNowRecharge);
        // The gate shows a CommonDialog kept in presenter and sends no order to the backend.
        waitFor(() -> wallet.presenter != null);
        assertTrue(wallet.presenter instanceof CommonDialog);
        assertTrue(orders().isEmpty());
    }

    @Test
    public void legacyWalletRechargesThroughAlipay() throws Exception {
        // Type 1 opens the legacy wallet for a recharge.
        WalletActivity wallet = openLegacyWallet(1);
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        confirmLegacy(wallet);
        waitFor(() -> "160".equals(((ActivityWalletBinding) wallet.getBinding()).balance.getText().toString()));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(orders().get(0).paid);
    }

    @Test
    public void legacyWalletWithdrawalBeyondTheEarningsIsRefused() throws Exception {
        // The first option asks for 600 and only 1 is there, so the withdrawal is refused and coin
        // stays 1.
        me.coin = 1;
        WalletActivity wallet = openLegacyWallet(0);
        confirmLegacy(wallet);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, me.coin);
    }

    /** Opens the legacy wallet by its route for one operation (0 withdraw, 1 recharge) and waits for its options. */
    private WalletActivity openLegacyWallet(int type) throws Exception {
        // The route is followed from the main screen; start.open then builds the screen that
        // navigation started.
        ARouter.getInstance().build("/module_wallet/WalletActivity").withInt(WalletActivity.EXTRA_TYPE, type).navigation(start.main);
        WalletActivity wallet = (WalletActivity) start.open(WalletActivity.class);
        RecyclerView list = ((ActivityWalletBinding) wallet.getBinding()).rvList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return wallet;
    }

    /** Picks the first option, taps the button and confirms the order. */
    private void confirmLegacy(WalletActivity wallet) throws Exception {
        RecyclerView list = ((ActivityWalletBinding) wallet.getBinding()).rvList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        idle(0);
        // The first option is 600 for both the withdrawal and the recharge, so confirmLegacy
        // serves both tests.
        assertEquals(600, wallet.getAmount());
        click(((ActivityWalletBinding) wallet.getBinding()).confirm);
        // The order dialog is found by its comfirmPay view, spelled as the layout has it.
        waitFor(() -> orderDialog() != null);
        click(orderDialog().findViewById(R.id.comfirmPay));
    }

    /**
     * The backend's orders for every user, filtered down to the signed-in one's.
     */
    private List<WalletRoutes.Order> orders() {
        List<WalletRoutes.Order> mine = new ArrayList<>();
        for (WalletRoutes.Order o : WalletRoutes.orders(backend)) {
            if (o.userId == me.id) {
                mine.add(o);
            }
        }
        return mine;
    }

    /** Opens the wallet from the mine tab and waits for its balance and options. */
    private WalletActivityV2 openWallet() throws Exception {
        WalletActivityV2 wallet = (WalletActivityV2) start.tap(mine -> mine.walletItem, WalletActivityV2.class);
        // Waits for bound options and a balance text other than "0"; with 100 set in signIn, that
        // means the user's balance has loaded.
        waitFor(() -> binding(wallet).rvList.getAdapter() != null && binding(wallet).rvList.getAdapter().getItemCount() > 0
                && !"0".equals(binding(wallet).balance.getText().toString()));
        return wallet;
    }

    /** Picks the first option of a method (0 Alipay, 1 WeChat Pay), agrees and confirms the order. */
    private void confirmOrder(WalletActivityV2 wallet, int method) throws Exception {
        // Kept so the wait below can tell when the chosen method's options have replaced the ones
        // shown.
        RecyclerView.Adapter<?> shown = binding(wallet).rvList.getAdapter();
        click(method == 0 ? binding(wallet).alipayContainer : binding(wallet).wechatContainer);
        waitFor(() -> binding(wallet).rvList.getAdapter() != shown && firstOption(wallet) != null);
        pickFirstOption(wallet);
        click(binding(wallet).privacyContainer);
        click(binding(wallet).rightNowRecharge);
        waitFor(() -> orderDialog() != null);
        Dialog order = orderDialog();
        // Both methods' first option is 60 diamonds, which the later balance of 160 relies on.
        assertEquals("60钻石", ((TextView) order.findViewById(R.id.account)).getText().toString());
        click(order.findViewById(R.id.comfirmPay));
    }

    /** The order confirmation among the shown dialogs (the main screen's first-charge pop-up may be there too). */
    private static Dialog orderDialog() {
        // Dialogs already closed may still be in the list, so only a showing one with comfirmPay
        // counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.comfirmPay) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Lays the list out so its rows bind, and returns the first row's gb0Tv, or null while no row
     * is bound yet.
     */
    private static TextView firstOption(WalletActivityV2 wallet) {
        RecyclerView list = binding(wallet).rvList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.gb0Tv);
    }

    private static void pickFirstOption(WalletActivityV2 wallet) {
        firstOption(wallet);
        // firstOption has just laid the list out, so row 0 exists for the click; idle(0) runs what
        // it posted before selectedCharge is checked.
        binding(wallet).rvList.getChildAt(0).performClick();
        idle(0);
        assertNotNull(wallet.selectedCharge);
    }

    private static ActivityWalletV2Binding binding(WalletActivityV2 wallet) {
        return (ActivityWalletV2Binding) wallet.getBinding();
    }

    /** Clicks a view after the screens' tap guard has let go of the last tap. */
    private static void click(android.view.View view) {
        // Moves the clock 600 ms before the tap, so the screens' guard against repeated taps lets
        // it through; idle(0) afterwards runs what the click posted.
        idle(600);
        view.performClick();
        idle(0);
    }

    /**
     * idleFor moves the looper's clock by millis and runs every task due in that time; 0 runs only
     * what is due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (answers come from the loopback server). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // After 30 s of wall time the assertion fails with "timed out"; each round gives 20 ms of
        // looper clock and 20 ms of real sleep so answers on other threads can arrive.
        long end = System.currentTimeMillis() + 30_000; // slow when the machine is busy
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(20);
            Thread.sleep(20);
        }
    }
}
