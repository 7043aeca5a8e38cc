/*
 * Opens the notices screen by its ARouter route from the main screen of a started app, then checks
 * paging and a lost session against notices seeded in the backend. `open` can replace the saved
 * token first, starts the app, navigates, and builds the screen from the started intent. Tests
 * wait with a local `await` that drives the main looper. Teardown destroys the screen, and stops
 * the app even if that fails.
 */
package com.star.cosmo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drake.statelayout.Status;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.message.ui.notice.NoticeMessageActivity;
import com.star.cosmo.square.AppMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.function.BooleanSupplier;

import databinding.ActivityNoticeBinding;
import stubs.backend.MessageRoutes;
import top.hbsfes.tali.R;
import userdata.UserSession;

/** The notices list (NoticeMessageActivity) against the backend stand-in: pages, and a lost session. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoticeListTest {
    private final AppMain app = new AppMain();
    private ActivityController<NoticeMessageActivity> controller;

    /** The app from its start to the main screen, then the notices screen by its route. */
    private NoticeMessageActivity open(String token) throws Exception {
        // A null token keeps the signed-in session. Any other token is saved before the app
        // starts.
        if (token != null) {
            LoginUserInfoBean login = UserSession.Companion.getInstance().getLoginUserInfo();
            login.setToken(token);
            UserSession.Companion.getInstance().saveLoginUserInfo(login);
        }
        MainActivity main = app.start();
        ARouter.getInstance().build("/module_message/NoticeMessageActivity").navigation(main);
        Intent[] next = new Intent[1];
        AppMain.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        controller = Robolectric.buildActivity(NoticeMessageActivity.class, next[0]).setup();
        return controller.get();
    }

    @Test
    public void pagesOfOrderNoticesLoadAndMore() throws Exception {
        app.signIn("13800000001", 1);
        // Twelve order notices. Notice i costs 100*i, only the 12th has status 1 while the others
        // have 2, and times rise with i, so notice 12 is newest.
        for (int i = 1; i <= 12; i++) {
            MessageRoutes.addOrderNotice(app.backend.state(), "陪玩订单" + i, 100 * i, i == 12 ? 1 : 2, "房间" + i,
                    1_700_000_000L + i);
        }
        NoticeMessageActivity activity = open(null);
        // The first page holds 10 of the 12 notices.
        await(() -> activity.adapter.getData().size() == 10);
        ActivityNoticeBinding binding = (ActivityNoticeBinding) activity.getBinding();
        assertEquals("公告", binding.title.getText().toString());
        assertEquals(Status.CONTENT, binding.stateLayout.getStatus());
        // newest first: an order still being dispatched
        binding.recyclerView.measure(0, 0);
        binding.recyclerView.layout(0, 0, 1080, 4000);
        TextView status = binding.recyclerView.getChildAt(0).findViewById(R.id.tv_order_status);
        // Row 0 is notice 12, the newest, and its status 1 is shown as this text.
        assertEquals("派单中", status.getText().toString());
        TextView price = binding.recyclerView.getChildAt(0).findViewById(R.id.tv_order_price);
        // Notice 12's price: 100 * 12 = 1200.
        assertEquals("1200 钻石", price.getText().toString());

        // the rows above fill the screen down to the load-more row: the adapter asks for page 2
        await(() -> activity.adapter.getData().size() == 12);
        // After the second page the count is 12, and `pageNum` records page 2.
        assertEquals(2, activity.pageNum);
    }

    @Test
    public void lostSessionShowsTheError() throws Exception {
        app.signIn("13800000001", 1);
        NoticeMessageActivity activity = open("no-such-token");
        ActivityNoticeBinding binding = (ActivityNoticeBinding) activity.getBinding();
        await(() -> binding.stateLayout.getStatus() == Status.ERROR);
        // A lost session leaves the list empty and sets the view model's error text.
        assertTrue(activity.adapter.getData().isEmpty());
        assertEquals("登录已失效，请重新登录", activity.getViewModel().errorMessage.getValue());
    }

    @After
    public void tearDown() throws Exception {
        // The `finally` stops the app even when destroying the screen throws.
        try {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        } finally {
            app.stop();
        }
    }

    /**
     * Same polling as elsewhere: 20 ms of main-looper time, then the check, then a 20 ms real
     * sleep, for up to 30 seconds before `AssertionError`.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000; // slow when the machine is busy
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
