package com.star.cosmo.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.Utils;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.wallet.ui.BillActivity;
import com.star.cosmo.wallet.ui.WalletActivityV2;
import com.star.cosmo.wallet.ui.WalletViewModel;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.base.BaseApplication;
import app.wallet.WalletRepository;
import databinding.ActivityWalletV2Binding;
import mf.CommonDialog;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import proxy.CommonApplicationProxy;
import repository.HeaderInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.Backend;
import stubs.backend.State;
import stubs.backend.WalletRoutes;
import top.hbsfes.tali.R;
import top.hbsfes.tali.wxapi.WXPayEntryActivity;
import userdata.UserSession;
import wallet.WalletApiService;

/**
 * The wallet jobs against the backend stand-in and the Alipay / WeChat Pay billing stand-ins: the
 * wallet opened by its route (as the mine tab and the box dialog open it), balance and charge
 * options, payment method and agreement, recharge through the order confirmation, bills.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WalletTestApp.class)
public class WalletJobsTest {
    private static final String PHONE = "13800000001";
    private final Backend backend = new Backend();
    private Application app;
    private State.User me;
    private WalletApiService api;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        Utils.init(app);
        MMKV.initialize(new File(app.getFilesDir(), "mmkv").getAbsolutePath());
        backend.start();
        Backend.pointAppAt(backend.url());
        CommonApplicationProxy.writeRouteCache(app);
        ARouter.init(app);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        String token = backend.login(PHONE);
        me = backend.state().userOfToken(token);
        me.diamond = 100;
        me.certified = true;
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(token);
        login.setPhone(PHONE);
        UserInfoBean info = new UserInfoBean();
        info.setUser_id(me.id);
        info.setNick_name(me.nickname);
        login.setUserInfo(info);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        api = new Retrofit.Builder().baseUrl(backend.url())
                .client(new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(WalletApiService.class);
    }

    @After
    public void stop() throws Exception {
        PayTask.setNextResult(null);
        WXAPIFactory.setNextResp(null);
        UserSession.Companion.getInstance().clear();
        backend.shutdown();
    }

    @Test
    public void walletShowsTheBalanceAndTheChargeOptions() throws Exception {
        WalletActivityV2 wallet = openWallet();
        assertEquals("100", binding(wallet).balance.getText().toString());
        assertEquals(6, binding(wallet).rvList.getAdapter().getItemCount());
        assertEquals(1, wallet.selectedTab);
    }

    @Test
    public void paymentMethodOptionAndAgreement() throws Exception {
        WalletActivityV2 wallet = openWallet();
        RecyclerView.Adapter<?> wechatOptions = binding(wallet).rvList.getAdapter();
        click(binding(wallet).alipayContainer);
        waitFor(() -> binding(wallet).rvList.getAdapter() != wechatOptions && firstOption(wallet) != null);
        pickFirstOption(wallet);
        assertEquals(7, wallet.selectedCharge.getId());

        click(binding(wallet).rightNowRecharge);
        assertEquals("请先阅读并同意《充值协议》", ShadowToast.getTextOfLatestToast());
        click(binding(wallet).privacyContainer);
        assertTrue(wallet.isLoading);
    }

    @Test
    public void unpaidAlipayOrderLeavesTheBalance() throws Exception {
        WalletActivityV2 wallet = openWallet();
        confirmOrder(wallet, 0);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, WalletRoutes.orders(backend).size());
        assertFalse(WalletRoutes.orders(backend).get(0).paid);
        assertEquals(100, me.diamond);
    }

    @Test
    public void paidAlipayOrderRaisesTheBalanceAndShowsInTheBills() throws Exception {
        WalletActivityV2 wallet = openWallet();
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        confirmOrder(wallet, 0);
        waitFor(() -> "160".equals(binding(wallet).balance.getText().toString()));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        click(binding(wallet).billTv);
        BillActivity bills = (BillActivity) started(BillActivity.class);
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("+60", ((TextView) list.getChildAt(0).findViewById(R.id.subTitle)).getText().toString());
    }

    @Test
    public void paidWeChatOrderRaisesTheBalance() throws Exception {
        WalletActivityV2 wallet = openWallet();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        WXAPIFactory.setNextResp(paid);
        confirmOrder(wallet, 1);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        waitFor(() -> "160".equals(binding(wallet).balance.getText().toString()));
        assertTrue(WalletRoutes.orders(backend).get(0).paid);
    }

    @Test
    public void uncertifiedUserIsSentToTheRealNameCheck() throws Exception {
        me.certified = false;
        WalletActivityV2 wallet = openWallet();
        pickFirstOption(wallet);
        click(binding(wallet).privacyContainer);
        click(binding(wallet).rightNowRecharge);
        waitFor(() -> wallet.presenter != null);
        assertTrue(wallet.presenter instanceof CommonDialog);
        assertTrue(WalletRoutes.orders(backend).isEmpty());
    }

    /** Opens the wallet by its route and waits for its balance and options. */
    private WalletActivityV2 openWallet() throws Exception {
        ARouter.getInstance().build("/module_wallet/WalletActivityV2").navigation(app);
        WalletActivityV2 wallet = (WalletActivityV2) started(WalletActivityV2.class);
        waitFor(() -> binding(wallet).rvList.getAdapter() != null && binding(wallet).rvList.getAdapter().getItemCount() > 0
                && !"0".equals(binding(wallet).balance.getText().toString()));
        return wallet;
    }

    /** Picks the first option of a method (0 Alipay, 1 WeChat Pay), agrees and confirms the order. */
    private void confirmOrder(WalletActivityV2 wallet, int method) throws Exception {
        RecyclerView.Adapter<?> shown = binding(wallet).rvList.getAdapter();
        click(method == 0 ? binding(wallet).alipayContainer : binding(wallet).wechatContainer);
        waitFor(() -> binding(wallet).rvList.getAdapter() != shown && firstOption(wallet) != null);
        pickFirstOption(wallet);
        click(binding(wallet).privacyContainer);
        click(binding(wallet).rightNowRecharge);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog order = ShadowDialog.getLatestDialog();
        assertEquals("60钻石", ((TextView) order.findViewById(R.id.account)).getText().toString());
        click(order.findViewById(R.id.comfirmPay));
    }

    private static TextView firstOption(WalletActivityV2 wallet) {
        RecyclerView list = binding(wallet).rvList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.gb0Tv);
    }

    private static void pickFirstOption(WalletActivityV2 wallet) {
        firstOption(wallet);
        binding(wallet).rvList.getChildAt(0).performClick();
        idle(0);
        assertNotNull(wallet.selectedCharge);
    }

    private Activity started(Class<? extends Activity> type) throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        WalletRepository repository = new WalletRepository();
        repository.api = api;
        new ViewModelProvider(((androidx.activity.ComponentActivity) controller.get()).getViewModelStore(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new WalletViewModel(repository);
            }
        }).get(WalletViewModel.class);
        return controller.setup().get();
    }

    private static ActivityWalletV2Binding binding(WalletActivityV2 wallet) {
        return (ActivityWalletV2Binding) wallet.getBinding();
    }

    /** Clicks a view after the screens' tap guard has let go of the last tap. */
    private static void click(android.view.View view) {
        idle(600);
        view.performClick();
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (answers come from the loopback server). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(20);
            Thread.sleep(20);
        }
    }
}
