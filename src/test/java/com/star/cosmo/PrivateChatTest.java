/*
 * Drives the one-to-one chat screen reached from another user's home page. MainStart launches the
 * app, the home page is opened by its route, its chat button starts TUIC2CChatActivity, and next
 * builds that screen from the intent. For message tests, a listener registered for the other user
 * collects what arrives, so each send is checked both in the sender's list and at the receiver.
 * The diamond tests go through the chat's amount sheet and the wallet password, then compare the
 * backend records. tearDown logs out of IM before stopping the start, so the next test's start
 * signs in again.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.main.user.PersonalHomePageActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import mf.CommonDialog;

import top.hbsfes.tali.R;

/**
 * Private chat from a user's home page (its chat button routes to /tuichat/TUIC2CChatActivity): text,
 * the sticker panel, and diamonds given behind the wallet password.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrivateChatTest {

    private final MainStart start = new MainStart();
    private int annaId;
    /**
     * Each entry is the sender's user id, a colon, then the text; for example, user 15 sending
     * "hi" gives "15:hi". The IM listener writes to this list and await's conditions read it.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        V2TIMManager.getInstance().logout(null);
        start.stop();
    }

    private TUIC2CChatActivity chatFromAnnasHomePage(String phone) throws Exception {
        start.start(phone);
        // The user with this phone is the chat partner in every test.
        annaId = start.backend.state().userOfPhone("13800000001").id;
        PersonalHomePageActivity page = start.open(ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                .withInt("extraCommon", annaId), PersonalHomePageActivity.class).setup().get();
        page.findViewById(R.id.tvChat).performClick();
        TUIC2CChatActivity chat = start.next(TUIC2CChatActivity.class);
        // The chat is with that user: chatId holds their id as text.
        assertEquals(String.valueOf(annaId), chat.chatId);
        return chat;
    }

    /** The chat, signed in to the IM, with what Anna receives collected in [received]. */
    private TUIC2CChatActivity signedInChat(String phone) throws Exception {
        TUIC2CChatActivity chat = chatFromAnnasHomePage(phone);
        // the start signed the stored session in to IM
        MainStart.await(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        // forUser gives the IM manager for the other user's id, so this listener sees the messages
        // addressed to that user.
        V2TIMManager.forUser(String.valueOf(annaId)).addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                received.add(sender.getUserID() + ":" + text);
            }
        });
        return chat;
    }

    @Test
    public void sendsTextThatReachesTheOtherUser() throws Exception {
        TUIC2CChatActivity chat = signedInChat("13900000071");
        chat.input.setText("你好");
        int rows = chat.messageList.getChildCount(); // the history with Anna that this process's IM keeps
        chat.sendButton.performClick();
        // Comparing with the count taken before the send keeps earlier history out of the check:
        // exactly one new row means the message was added.
        MainStart.await(() -> chat.messageList.getChildCount() == rows + 1);
        MainStart.await(() -> received.contains(start.user.id + ":你好"));
        // The input field is cleared after a send.
        assertTrue(chat.input.getText().toString().isEmpty());
    }

    @Test
    public void aStickerTappedInThePanelIsSent() throws Exception {
        TUIC2CChatActivity chat = signedInChat("13900000073");
        chat.stickerButton.performClick();
        RecyclerView panel = chat.stickers.findViewById(R.id.recyclerview);
        MainStart.await(() -> {
            // The panel is laid out at 1080 by 600 on every poll, because its rows are bound only
            // after layout and only once the adapter has loaded.
            panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            panel.layout(0, 0, 1080, 600);
            return panel.findViewHolderForAdapterPosition(1) != null;
        });
        // Taps the sticker at position 1. Its text is what the receiver's entry must end with.
        panel.findViewHolderForAdapterPosition(1).itemView.performClick();
        MainStart.await(() -> received.contains(start.user.id + ":[点赞]"));
    }

    /** Gives Anna that many diamonds from the chat's diamonds sheet, with that wallet password typed. */
    private void giveDiamonds(TUIC2CChatActivity chat, String amount, String password) throws Exception {
        // The backend record gets a known password and 100 diamonds, so the balances afterwards
        // are exact.
        start.user.payPassword = "246810";
        start.user.diamond = 100;
        chat.diamondButton.performClick();
        MainStart.await(() -> chat.findViewById(R.id.et_amount) != null);
        ((EditText) chat.findViewById(R.id.et_amount)).setText(amount);
        chat.findViewById(R.id.tv_send).performClick();
        // Typing into the password view is the last step; no confirm button is tapped, and the
        // tests wait for the outcome straight after.
        MainStart.await(() -> chat.findViewById(R.id.pw_input_view) != null);
        ((TextView) chat.findViewById(R.id.pw_input_view)).setText(password);
    }

    @Test
    public void diamondsAreGivenWithTheWalletPassword() throws Exception {
        TUIC2CChatActivity chat = chatFromAnnasHomePage("13900000074");
        long before = start.backend.state().user(annaId).diamond;
        giveDiamonds(chat, "30", "246810");
        MainStart.await(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The sender is left with 100 - 30 = 70, and the receiver gains exactly 30.
        assertEquals(70, start.user.diamond);
        assertEquals(before + 30, start.backend.state().user(annaId).diamond);
    }

    @Test
    public void aWrongWalletPasswordAsksAgain() throws Exception {
        TUIC2CChatActivity chat = chatFromAnnasHomePage("13900000075");
        giveDiamonds(chat, "30", "111111");
        CommonDialog[] asked = new CommonDialog[1];
        MainStart.await(() -> {
            // The fragments are searched again on each poll, and the last CommonDialog among them
            // is kept.
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommonDialog) {
                    asked[0] = (CommonDialog) f;
                }
            }
            return asked[0] != null;
        });
        assertEquals("密码错误，请重试", asked[0].content);
        // A refused password leaves the 100 diamonds that giveDiamonds set.
        assertEquals(100, start.user.diamond);
    }

    @Test
    public void withoutTheImLoginTheTextIsNotSent() throws Exception {
        TUIC2CChatActivity chat = chatFromAnnasHomePage("13900000072");
        // Waiting for the start's own IM login first ensures that login does not land after the
        // logout below.
        MainStart.await(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        V2TIMManager.getInstance().logout(null); // the IM session the start signed in is dropped
        int rows = chat.messageList.getChildCount();
        chat.input.setText("你好");
        chat.sendButton.performClick();
        MainStart.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the IM's error for sending without a login, and no row is added to the
        // list.
        assertEquals("not logged in", ShadowToast.getTextOfLatestToast());
        assertEquals(rows, chat.messageList.getChildCount());
    }
}
