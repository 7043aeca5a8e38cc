/*
 * Tests the voice-room dialogs and the room-creation and admin screens over a real app start.
 * enterRoom starts the backend through AppStarter and can first seat another member through
 * RoomTestBase. It then saves the session, launches the app, waits for the voice-room login,
 * drains the start's screens and builds RoomCommonActivity from the intent its route produces.
 * Each test then shows a dialog with show, or builds another screen, taps views and uses waitFor
 * to wait for a toast or a backend change. me and room are the backend's own records, so
 * assertions read what the server wrote.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.room.ui.create.CreateRoomActivity;
import com.star.cosmo.room.ui.create.CreateRoomViewModel;
import com.star.cosmo.room.ui.manager.ManagerSettingActivity;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import room.dialog.CapsuleToysPurchaseCoinDialog;
import app.gift.RoomConfig;
import app.quavimex.WishGiftDialog;
import app.room.create.WishBgFragment;
import com.star.cosmo.room.bean.GiftListBean;
import room.dialog.KickoutTimeDialog;
import room.dialog.LoudSpeakerDialog;
import room.dialog.SeatManagerDialog;
import room.dialog.VoiceRoomConfigDialog;
import room.dialog.UserScoreDialog;
import state.LoadState;
import stubs.backend.State;
import top.hbsfes.tali.R;
import userdata.UserSession;

/**
 * The room dialogs from the app's start: signed in as a room's owner, the room opened by its route,
 * the dialog shown over the room screen, acted on, and the backend stand-in's state checked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoomDialogsTest {

    /**
     * JUnit makes a new instance for each test, so each test has its own starter and backend.
     */
    private final AppStarter app = new AppStarter();
    /**
     * Set by enterRoom. Their fields change as the backend answers requests.
     */
    private State.User me;
    private State.Room room;
    private org.robolectric.android.controller.ActivityController<RoomCommonActivity> roomScreen;

    @After
    public void tearDown() throws Exception {
        // roomScreen is still null when a test failed before the room screen was built.
        if (roomScreen != null) {
            roomScreen.pause().stop().destroy(); // its fragments leave EventBus, as on leaving the room
        }
        // The shared voice room is destroyed after the screen, so the next test's start creates a
        // new one.
        TRTCVoiceRoom.destroySharedInstance();
        app.stop();
    }

    /** Starts the app, signs in by phone, opens the room of the owner's phone by its route and waits for it. */
    private RoomBaseFragment2 enterRoom(String phone, String ownerPhone) throws Exception {
        // A null seatedPhone means no one is seated, and the seat number is then ignored.
        return enterRoom(phone, ownerPhone, null, 0);
    }

    /** The same, with another user (by phone) already on a seat of the voice room. */
    private RoomBaseFragment2 enterRoom(String phone, String ownerPhone, String seatedPhone, int seat) throws Exception {
        app.startBackend();
        // Picks the room owned by ownerPhone's user. If several match, the last one iterated is
        // kept; if none match, room is not set here.
        for (State.Room r : app.backend.state().rooms.values()) {
            if (r.ownerId == app.backend.state().userOfPhone(ownerPhone).id) {
                room = r;
            }
        }
        if (seatedPhone != null) {
            // the other user's own voice room instance: signed in, in the room, on the seat
            State.User other = app.backend.state().userOfPhone(seatedPhone);
            // The other member enters the room under their own id and takes the given seat before
            // this user's app starts, so the room opens with that seat already taken.
            com.star.cosmo.room.RoomTestBase.memberInRoom(String.valueOf(other.id), null, room.id).enterSeat(seat, null);
        }
        // the stored session: the start signs it in to the voice room
        String token = app.backend.login(phone);
        me = app.backend.state().userOfToken(token);
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(token);
        login.setUserSig("sig-" + me.id);
        UserInfoBean info = new UserInfoBean();
        info.setUser_id(me.id);
        info.setNick_name(me.nickname);
        login.setUserInfo(info);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        app.launch();
        // Waits until the shared voice room reports this user's id as logged in, since the start
        // signs the stored session in.
        waitFor(() -> String.valueOf(me.id).equals(TRTCVoiceRoom.sharedInstance(app.application).getLoginUserId()));
        // Each call removes one started intent. The loop stops at null, so the next intent read is
        // the room's own start.
        while (shadowOf(app.application).getNextStartedActivity() != null) {
            // the start's own screens
        }
        ARouter.getInstance().build("/module_room/RoomCommonActivity").withInt("extraRoomId", room.id)
                .navigation(app.application);
        Intent intent = shadowOf(app.application).getNextStartedActivity();
        assertEquals(RoomCommonActivity.class.getName(), intent.getComponent().getClassName());
        roomScreen = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup();
        RoomBaseFragment2 fragment = roomScreen.get().getRoomFragment();
        // roomInfo is set once the room details have loaded, and the dialogs below are built from
        // that value.
        waitFor(() -> fragment.getViewModel().roomInfo.getValue() != null);
        return fragment;
    }

    private static <T extends DialogFragment> T show(Fragment room, T dialog) {
        // The dialog is shown in the room fragment's child manager under the fixed tag "dialog".
        dialog.show(room.getChildFragmentManager(), "dialog");
        // show only commits a transaction; the view exists after the looper has run it, hence the
        // wait.
        waitFor(() -> dialog.getView() != null);
        return dialog;
    }

    @Test
    public void kickingASeatedUserOutForTenMinutes() throws Exception {
        RoomBaseFragment2 fragment = enterRoom("13800000001", "13800000001");
        State.User chen = app.backend.state().userOfPhone("13800000003");
        KickoutTimeDialog dialog = show(fragment, new KickoutTimeDialog(
                fragment.getViewModel().roomInfo.getValue(), chen.id, "刷屏"));
        // time10 is the dialog's ten-minute option.
        dialog.requireView().findViewById(R.id.time10).performClick();
        waitFor(() -> "踢出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(room.kicked.containsKey(chen.id));
        assertFalse(room.online.contains(chen.id));
        // The kick also frees seat 1, whose user id goes back to 0.
        assertEquals(0, room.seats.get(1).userId);
    }

    @Test
    public void aSeatUsersScoreShowsWhoGaveIt() throws Exception {
        RoomBaseFragment2 fragment = enterRoom("13800000001", "13800000001");
        State.User chen = app.backend.state().userOfPhone("13800000003");
        State.User bo = app.backend.state().userOfPhone("13800000002");
        // Two gifts to the same receiver, 520 from one user and 1314 from the signed-in one, so
        // the score list has two rows.
        gift(bo, chen, 520);
        gift(me, chen, 1314);
        UserScoreDialog dialog = show(fragment, new UserScoreDialog(chen.nickname, chen.id));
        RecyclerView list = dialog.requireView().findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(chen.nickname, ((TextView) dialog.requireView().findViewById(R.id.tv_name)).getText().toString());
        // Lays the list out on each poll until its first row is bound.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1200);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The first row is the larger gift (1314 against 520), and it shows that giver's nickname
        // and score.
        assertEquals(me.nickname, ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1314", ((TextView) first.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void theHostClearsTheRoomPassword() throws Exception {
        RoomBaseFragment2 fragment = enterRoom("13800000001", "13800000001");
        // The password is set directly on the backend record, so the clear has something to
        // remove.
        room.password = "1234";
        VoiceRoomConfigDialog dialog = show(fragment, new VoiceRoomConfigDialog(fragment.getViewModel().roomInfo.getValue()));
        dialog.requireView().findViewById(R.id.tv_clear_password).performClick();
        waitFor(() -> "密码清空成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", room.password);
        // The dialog dismisses itself once the clear succeeds.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theHostClearsOneSeatsScore() throws Exception {
        RoomBaseFragment2 fragment = enterRoom("13800000001", "13800000001", "13800000003", 1);
        State.User chen = app.backend.state().userOfPhone("13800000003");
        // On the backend, seat 1 holds the seated member with score 99 and seat 2 has score 7.
        // Clearing seat 1 must therefore leave the 7 in place.
        room.seats.get(1).userId = chen.id;
        room.seats.get(1).score = 99;
        room.seats.get(2).score = 7;
        // Index 0 of RoomConfig's seat list corresponds to the backend's seat 1 and holds the
        // member's id as text.
        assertEquals(String.valueOf(chen.id), RoomConfig.getInstance().seatList.get(0).getUserId());
        SeatManagerDialog dialog = show(fragment, new SeatManagerDialog(fragment.getViewModel().roomInfo.getValue(), 1));
        int[] result = new int[1];
        // The callback receives the response code; as a Kotlin function type, the lambda must
        // return Unit.
        dialog.setOnScoreClear(code -> {
            result[0] = code;
            return kotlin.Unit.INSTANCE;
        });
        dialog.requireView().findViewById(R.id.tv_clear_score).performClick();
        waitFor(() -> "麦位计数清除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The callback receives 200, and only seat 1's score drops to 0.
        assertEquals(200, result[0]);
        assertEquals(0, room.seats.get(1).score);
        assertEquals(7, room.seats.get(2).score);
    }

    /** Opens the create-room screen signed in by phone, with its categories and backgrounds loaded. */
    private CreateRoomActivity openCreateRoom(String phone) throws Exception {
        // enterRoom is used here only for the start and the sign-in; the room it opens is not
        // used.
        enterRoom(phone, "13800000001");
        CreateRoomActivity activity = Robolectric.buildActivity(CreateRoomActivity.class,
                new Intent(app.application, CreateRoomActivity.class)).setup().get();
        // the form is the create pager's first page
        waitFor(() -> layOut(activity) && activity.findViewById(R.id.rv_bg) != null);
        RecyclerView bgs = activity.findViewById(R.id.rv_bg);
        // Both the background list and the category list must be loaded before the form is filled
        // in.
        waitFor(() -> bgs.getAdapter().getItemCount() > 0
                && ((RecyclerView) activity.findViewById(R.id.rv_category)).getAdapter().getItemCount() > 0);
        ((EditText) activity.findViewById(R.id.et_room_name)).setText("新房间");
        layOut(activity);
        // Chooses the second background (position 1); creatingARoomOpensIt checks that the created
        // room carries it.
        bgs.findViewHolderForAdapterPosition(1).itemView.performClick();
        return activity;
    }

    /**
     * Lays the window out at 1080 by 1920 so pagers create their pages and lists bind their rows.
     * Always returns true.
     */
    private static boolean layOut(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }

    @Test
    public void aRoomIsCreatedWithItsWishGifts() throws Exception {
        CreateRoomActivity activity = openCreateRoom("13800000003");
        ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.create_pager)).setCurrentItem(1, false);
        // ViewPager2 tags its fragment pages "f" plus the position, so "f1" is the second page.
        waitFor(() -> layOut(activity) && activity.getSupportFragmentManager().findFragmentByTag("f1") != null
                && activity.getSupportFragmentManager().findFragmentByTag("f1").getView() != null);
        WishBgFragment page = (WishBgFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        // the "add a wish" row opens the wish-gift picker; its first gift is chosen and confirmed
        page.adapter3.getFooterLayout().getChildAt(0).performClick();
        WishGiftDialog[] picker = new WishGiftDialog[1];
        // The array holds the found picker, because the lambda can only write into an effectively
        // final holder. The wait also needs the picker's gift list to be loaded.
        waitFor(() -> (picker[0] = (WishGiftDialog) page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WishGiftDialog && f.getView() != null).findFirst().orElse(null)) != null
                && picker[0].adapter.getItemCount() > 0);
        // The picker has its own dialog window, which must be laid out before its rows are bound.
        View sheet = picker[0].requireDialog().getWindow().getDecorView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 1920);
        // Kept so it can be compared with the gift id the backend stores for the wish.
        GiftListBean.GiftListBeanItem first = (GiftListBean.GiftListBeanItem) picker[0].adapter.getItem(0);
        picker[0].binding.rvList.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker[0].binding.confirmView.performClick();
        // One of three possible wish gifts is now chosen.
        assertEquals("心愿礼物（1/3）", ((TextView) page.requireView().findViewById(R.id.tv_title)).getText().toString());
        page.requireView().findViewById(R.id.tv_create).performClick();
        // Creation is complete once the backend holds a live room for this user and the screen is
        // finishing.
        waitFor(() -> app.backend.state().liveRoomOf(me) != null && activity.isFinishing());
        java.util.Map<String, Object> wish = app.backend.state().liveRoomOf(me).wishes.get(0);
        assertEquals(first.getGift().getGift_id(), wish.get("gift_id"));
    }

    @Test
    public void creatingARoomOpensIt() throws Exception {
        CreateRoomActivity activity = openCreateRoom("13800000003");
        // Consumes every start made so far, so only the start made by creating the room is left to
        // read.
        while (shadowOf(app.application).getNextStartedActivity() != null) {
            // the room screen opened on the way
        }
        activity.findViewById(R.id.tv_create).performClick();
        waitFor(() -> app.backend.state().liveRoomOf(me) != null && activity.isFinishing());
        State.Room created = app.backend.state().liveRoomOf(me);
        assertEquals("新房间", created.name);
        assertEquals("https://cdn.example/bg/2.png", created.bg);
        // The screen started after creation is the new room, which receives its id as extraRoomId.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoomCommonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(created.id, next.getIntExtra("extraRoomId", 0));
    }

    @Test
    public void theFormOpensWithoutRoomCategories() throws Exception {
        enterRoom("13800000003", "13800000001");
        // The categories are cleared before the screen is built, so its first category load
        // returns an empty list.
        app.backend.state().roomCategories.clear();
        CreateRoomActivity activity = Robolectric.buildActivity(CreateRoomActivity.class,
                new Intent(app.application, CreateRoomActivity.class)).setup().get();
        CreateRoomViewModel viewModel = new ViewModelProvider(activity).get(CreateRoomViewModel.class);
        waitFor(() -> viewModel.getCategoryList().getValue() != null);
        // An empty list is delivered rather than null, and the screen stays open.
        assertTrue(viewModel.getCategoryList().getValue().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedCreationEndsTheLoading() throws Exception {
        // This phone's user already owns a room (the one other tests enter through this phone), so
        // the server refuses a second one.
        CreateRoomActivity activity = openCreateRoom("13800000002");
        activity.findViewById(R.id.tv_create).performClick();
        waitFor(() -> "你已创建过房间".equals(ShadowToast.getTextOfLatestToast()));
        CreateRoomViewModel viewModel = new ViewModelProvider(activity).get(CreateRoomViewModel.class);
        // The failure still sets the load state back to hidden.
        assertEquals(LoadState.HIDE, viewModel.getLoadState().getValue());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theOwnerMakesAndUnmakesAnAdmin() throws Exception {
        enterRoom("13800000001", "13800000001");
        State.User bo = app.backend.state().userOfPhone("13800000002");
        // Adding the user to online makes the member list show them.
        room.online.add(bo.id);
        ManagerSettingActivity activity = Robolectric.buildActivity(ManagerSettingActivity.class,
                new Intent(app.application, ManagerSettingActivity.class).putExtra("extraRoomId", room.id)).setup().get();
        RecyclerView members = activity.findViewById(R.id.rv_member);
        RecyclerView admins = activity.findViewById(R.id.rv_admin);
        waitFor(() -> members.getAdapter().getItemCount() > 0);
        // The row's action makes the user an admin, after which the admin list has one row.
        View row = row(activity, members, bo.nickname);
        row.findViewById(R.id.tv_action).performClick();
        waitFor(() -> room.admins.contains(bo.id) && admins.getAdapter().getItemCount() == 1);
        // The same action in the admin list removes the right again, emptying both the backend set
        // and the list.
        row(activity, admins, bo.nickname).findViewById(R.id.tv_action).performClick();
        waitFor(() -> !room.admins.contains(bo.id) && admins.getAdapter().getItemCount() == 0);
    }

    @Test
    public void onlyTheOwnerMakesAdmins() throws Exception {
        // The signed-in user does not own this room, so setting an admin is refused and the admin
        // set stays the same.
        enterRoom("13800000002", "13800000001");
        State.User chen = app.backend.state().userOfPhone("13800000003");
        room.online.add(chen.id);
        ManagerSettingActivity activity = Robolectric.buildActivity(ManagerSettingActivity.class,
                new Intent(app.application, ManagerSettingActivity.class).putExtra("extraRoomId", room.id)).setup().get();
        RecyclerView members = activity.findViewById(R.id.rv_member);
        waitFor(() -> members.getAdapter().getItemCount() > 0);
        row(activity, members, chen.nickname).findViewById(R.id.tv_action).performClick();
        waitFor(() -> "只有房主可以设置管理员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(room.admins.contains(chen.id));
    }

    /** The row of a list that shows this name, after laying out the screen. */
    private static View row(android.app.Activity activity, RecyclerView list, String name) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Only rows attached after layout are searched, so a name further down than 1920 px fits
        // is reported as not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.contentEquals(((TextView) child.findViewById(R.id.tv_name)).getText())) {
                return child;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /** Opens the loudspeaker by the room's button, on the tab given, with the text typed in. */
    private LoudSpeakerDialog loudSpeaker(RoomBaseFragment2 fragment, int tab, String text) {
        fragment.requireView().findViewById(R.id.btn_loud_speaker).performClick();
        LoudSpeakerDialog[] shown = new LoudSpeakerDialog[1];
        // Opened by the room's own button, so the dialog lands in the fragment's child manager;
        // the array keeps the one found for use outside the lambda.
        waitFor(() -> (shown[0] = (LoudSpeakerDialog) fragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoudSpeakerDialog && f.getView() != null).findFirst().orElse(null)) != null);
        LoudSpeakerDialog dialog = shown[0];
        TextView free = dialog.requireView().findViewById(R.id.tv_free);
        // tv_free is filled once the free counts have loaded, so the text is typed only after
        // that.
        waitFor(() -> free.getText().length() > 0);
        showTab(dialog, tab).setText(text);
        return dialog;
    }

    /** Swipes the loudspeaker to a tab (the pager laid out) and gives the field of its page, once resumed. */
    private static EditText showTab(LoudSpeakerDialog dialog, int tab) {
        dialog.viewPager.setCurrentItem(tab, false);
        View root = dialog.requireDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // the pager's pages belong to the activity (TabPagerAdapter is made over it), tagged "f" + position
        Fragment[] page = new Fragment[1];
        // The page must be resumed before its field is used.
        waitFor(() -> (page[0] = dialog.requireActivity().getSupportFragmentManager().findFragmentByTag("f" + tab)) != null
                && page[0].isResumed());
        return page[0].requireView().findViewById(R.id.et_content);
    }

    @Test
    public void aFreeSmallLoudspeakerIsSent() throws Exception {
        RoomBaseFragment2 fragment = enterRoom("13800000003", "13800000002");
        // The backend's count of free small broadcasts before sending; one free send lowers it by
        // one.
        int freeBefore = me.smallBroadcast;
        LoudSpeakerDialog dialog = loudSpeaker(fragment, 0, "大家好");
        // to the other tab and back: the text typed is still the one sent
        showTab(dialog, 1);
        showTab(dialog, 0);
        assertEquals("剩余免费次数：" + freeBefore, ((TextView) dialog.requireView().findViewById(R.id.tv_free)).getText().toString());
        dialog.requireView().findViewById(R.id.tv_send).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(freeBefore - 1, me.smallBroadcast);
        // The last world message is the one just sent, and it carries this room's id.
        java.util.Map<String, Object> sent = app.backend.state().worldMessages.get(app.backend.state().worldMessages.size() - 1);
        assertEquals("大家好", sent.get("content"));
        assertEquals(room.id, sent.get("room_id"));
    }

    @Test
    public void aBigLoudspeakerWithoutDiamondsIsRefused() throws Exception {
        RoomBaseFragment2 fragment = enterRoom("13800000003", "13800000002");
        // With no free big broadcasts left, sending costs diamonds, which this user does not have
        // enough of.
        me.bigBroadcast = 0;
        int sentBefore = app.backend.state().worldMessages.size();
        LoudSpeakerDialog dialog = loudSpeaker(fragment, 1, "全服广播");
        dialog.requireView().findViewById(R.id.tv_send).performClick();
        waitFor(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sentBefore, app.backend.state().worldMessages.size());
        // After the refusal, no world message is added and the dialog stays open.
        assertTrue(dialog.isAdded());
    }

    @Test
    public void switchingToAnEmptyTabLeavesNothingToSend() throws Exception {
        RoomBaseFragment2 fragment = enterRoom("13800000003", "13800000002");
        int sentBefore = app.backend.state().worldMessages.size();
        LoudSpeakerDialog dialog = loudSpeaker(fragment, 0, "大家好");
        // The text was typed on tab 0 and tab 1's field is empty, so the send reads the field of
        // the tab on show and refuses.
        showTab(dialog, 1);
        dialog.requireView().findViewById(R.id.tv_send).performClick();
        waitFor(() -> "请输入广播内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sentBefore, app.backend.state().worldMessages.size());
    }

    /**
     * Adds a gift record directly to the backend in the current room; value is the amount shown in
     * the score rows.
     */
    private void gift(State.User from, State.User to, long value) {
        State.GiftRecord g = new State.GiftRecord();
        g.roomId = room.id;
        g.senderId = from.id;
        g.receiverId = to.id;
        g.value = value;
        app.backend.state().giftRecords.add(g);
    }

    private CapsuleToysPurchaseCoinDialog openCoinShop(RoomBaseFragment2 fragment) {
        // Built with a null argument and act set to 1 in its arguments.
        CapsuleToysPurchaseCoinDialog dialog = new CapsuleToysPurchaseCoinDialog(null);
        Bundle args = new Bundle();
        args.putInt("act", 1);
        dialog.setArguments(args);
        show(fragment, dialog);
        TextView balance = dialog.requireView().findViewById(R.id.coin_balance);
        // The shop is ready once the balance is shown and the game activity bean has loaded.
        waitFor(() -> balance.getText().length() > 0 && gameActivityLoaded(dialog));
        return dialog;
    }

    /** Whether the shop has the game activity it buys for (its second load; confirm needs it). */
    private static boolean gameActivityLoaded(CapsuleToysPurchaseCoinDialog dialog) {
        try {
            // mGameActBean is private and is read by reflection; a missing field fails the test
            // with an AssertionError.
            java.lang.reflect.Field bean = CapsuleToysPurchaseCoinDialog.class.getDeclaredField("mGameActBean");
            bean.setAccessible(true);
            return bean.get(dialog) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void buyingLuckyCoinsPaysDiamondsAndShowsTheNewBalance() throws Exception {
        RoomBaseFragment2 fragment = enterRoom("13800000001", "13800000001");
        long diamonds = me.diamond;
        long coins = me.coin;
        CapsuleToysPurchaseCoinDialog dialog = openCoinShop(fragment);
        assertEquals(String.valueOf(coins), ((TextView) dialog.requireView().findViewById(R.id.coin_balance)).getText().toString());
        ((EditText) dialog.requireView().findViewById(R.id.num)).setText("2");
        // right_add adds one to the typed 2, so 3 coins are asked for and the give label reads x3.
        dialog.requireView().findViewById(R.id.right_add).performClick();
        assertEquals("赠送 x3 个 幸运币", ((TextView) dialog.requireView().findViewById(R.id.give)).getText().toString());
        dialog.requireView().findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> me.coin == coins + 3 && String.valueOf(coins + 3).contentEquals(
                ((TextView) dialog.requireView().findViewById(R.id.coin_balance)).getText()));
        // As asserted, each coin costs 100 diamonds: 3 * 100 = 300 are taken.
        assertEquals(diamonds - 3 * 100, me.diamond);
    }

    @Test
    public void tooFewDiamondsForLuckyCoinsIsRefused() throws Exception {
        RoomBaseFragment2 fragment = enterRoom("13800000003", "13800000002");
        CapsuleToysPurchaseCoinDialog dialog = openCoinShop(fragment);
        ((EditText) dialog.requireView().findViewById(R.id.num)).setText("1");
        dialog.requireView().findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "点数不足".equals(ShadowToast.getTextOfLatestToast()));
        // This user starts with 0 coins and 50 diamonds, and the refused purchase changes neither.
        assertEquals(0, me.coin);
        assertEquals(50, me.diamond);
    }

    /**
     * Checks the condition first, then each round runs 100 ms of looper time, asserts the
     * real-time deadline and sleeps 20 ms.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000; // slow when the machine is busy
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // tasks posted for later too
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs the tasks posted by the step that met the condition, so the screen has settled
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
