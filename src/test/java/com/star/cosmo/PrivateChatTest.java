package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.common.event.LoginEvent;
import com.star.cosmo.main.user.PersonalHomePageActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import top.hbsfes.tali.R;

/** Private chat from a user's home page (its chat button routes to /tuichat/TUIC2CChatActivity). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrivateChatTest {

    private final MainStart start = new MainStart();
    private int annaId;

    @After
    public void tearDown() throws Exception {
        V2TIMManager.getInstance().logout(null);
        start.stop();
    }

    private TUIC2CChatActivity chatFromAnnasHomePage(String phone) throws Exception {
        start.start(phone);
        annaId = start.backend.state().userOfPhone("13800000001").id;
        PersonalHomePageActivity page = start.open(ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                .withInt("extraCommon", annaId), PersonalHomePageActivity.class).setup().get();
        page.findViewById(R.id.tvChat).performClick();
        TUIC2CChatActivity chat = start.next(TUIC2CChatActivity.class);
        assertEquals(String.valueOf(annaId), chat.chatId);
        return chat;
    }

    @Test
    public void sendsTextThatReachesTheOtherUser() throws Exception {
        TUIC2CChatActivity chat = chatFromAnnasHomePage("13900000071");
        // what the login screen posts once signed in: IM and TRTC sign in
        EventBus.getDefault().post(new LoginEvent());
        MainStart.await(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        List<String> received = new CopyOnWriteArrayList<>();
        V2TIMManager.forUser(String.valueOf(annaId)).addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                received.add(sender.getUserID() + ":" + text);
            }
        });
        chat.input.setText("你好");
        chat.sendButton.performClick();
        MainStart.await(() -> chat.messageList.getChildCount() == 1);
        MainStart.await(() -> received.contains(start.user.id + ":你好"));
        assertTrue(chat.input.getText().toString().isEmpty());
    }

    @Test
    public void withoutTheImLoginTheTextIsNotSent() throws Exception {
        TUIC2CChatActivity chat = chatFromAnnasHomePage("13900000072");
        V2TIMManager.getInstance().logout(null); // an IM login of an earlier test in this sandbox
        chat.input.setText("你好");
        chat.sendButton.performClick();
        MainStart.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("not logged in", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.messageList.getChildCount());
    }
}
