package com.star.cosmo.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.common.ui.ReportActivity;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.square.AppMain;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import com.star.cosmo.common.bean.Stickers;
import com.star.cosmo.common.ui.StickerView;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.VerifyPasswordDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Shared screens the app opens by their routes, from its start (manifest Application, main screen). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SharedScreensTest {
    private final AppMain app = new AppMain();

    /** Opens the screen of that route from the main screen of the started app. */
    private <T extends Activity> T open(String path, Class<T> cls) throws Exception {
        MainActivity main = app.signIn("13800000002", 1).start();
        ARouter.getInstance().build(path).navigation(main);
        Intent[] next = new Intent[1];
        AppMain.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    @Test
    public void reportScreenListsTheReasons() throws Exception {
        ReportActivity report = open("/module_common/ReportActivity", ReportActivity.class);
        AppMain.waitFor(() -> report.adapter.getData().size() == 6);
        assertEquals("色情低俗", report.adapter.getData().get(0));
        assertEquals("举报", ((kf.CommonActivityReportBinding) report.getBinding()).titleBar.getTitle().toString());
    }

    /** Sends diamonds in a chat with that password typed into the wallet-password sheet, over the main screen. */
    private VerifyPasswordDialog sendDiamonds(String typed) throws Exception {
        MainActivity main = app.signIn("13800000002", 1).start();
        app.me.payPassword = "246810";
        app.me.diamond = 100;
        ChatInfo chat = new ChatInfo();
        chat.setId(String.valueOf(app.backend.state().userOfPhone("13800000003").id));
        VerifyPasswordDialog sheet = new VerifyPasswordDialog(main, chat, 30);
        sheet.show();
        AppMain.waitFor(() -> sheet.findViewById(top.hbsfes.tali.R.id.pw_input_view) != null);
        ((TextView) sheet.findViewById(top.hbsfes.tali.R.id.pw_input_view)).setText(typed);
        return sheet;
    }

    @Test
    public void diamondsAreSentWithTheWalletPassword() throws Exception {
        long before = new stubs.backend.Backend().state().userOfPhone("13800000003").diamond;
        sendDiamonds("246810");
        AppMain.waitFor(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(70, app.me.diamond);
        assertEquals(before + 30, app.backend.state().userOfPhone("13800000003").diamond);
    }

    @Test
    public void wrongWalletPasswordAsksAgain() throws Exception {
        VerifyPasswordDialog sheet = sendDiamonds("111111");
        AppMain.waitFor(() -> sheet.getCommonDialog() != null && sheet.getCommonDialog().isAdded());
        assertEquals("密码错误，请重试", sheet.getCommonDialog().content);
        assertEquals(100, app.me.diamond);
    }

    @Test
    public void stickerPanelLoadsTheSetAndHandsOnATap() throws Exception {
        MainActivity main = app.signIn("13800000002", 1).start();
        StickerView panel = new StickerView(main, null);
        main.addContentView(panel, new android.view.ViewGroup.LayoutParams(1080, 600));
        List<Stickers.Sticker> tapped = new ArrayList<>();
        panel.setOnItemClick(tapped::add);
        panel.onFinishInflate();
        AppMain.waitFor(() -> panel.adapter.items.size() == 2);
        RecyclerView list = panel.findViewById(top.hbsfes.tali.R.id.recyclerview);
        AppMain.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("点赞", tapped.get(0).getName());
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }
}
