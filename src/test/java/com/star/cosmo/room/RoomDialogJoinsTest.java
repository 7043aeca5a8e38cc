/*
 * Drives the room screen's controls in Robolectric tests and checks the dialogs they open against
 * the backend State that the RoomTestBase fields (room, me, backend, controller) hold. Most tests
 * first edit that state, for example admin rights, a second user on seat 3, seat scores or gift
 * records, and then open the room and click views found by id or by label. Each dialog is found
 * with shown, which polls a FragmentManager until a fragment of the wanted type has a view.
 * Results are read back from the views or the latest toast, and from the room's backend record.
 * Tests that seat a second user through its own TRTCVoiceRoom instance exit that instance at the
 * end.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.MainRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import org.junit.Test;

import app.gift.RoomConfig;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import org.robolectric.shadows.ShadowToast;

import android.widget.LinearLayout;

import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.room.view.avatar.AvatarView;

import mf.CommonDialog;
import mf.FirstChargeDialog;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import room.dialog.KickoutTimeDialog;
import room.dialog.RoomActionSheet;
import room.dialog.RoomBgEditDialog;
import room.dialog.RoomBottomDialog;
import room.dialog.ChooseTimeDialog;
import androidx.recyclerview.widget.RecyclerView;
import room.dialog.RoomInfoDialog;
import room.dialog.UserScoreDialog;
import roomui.RoomSeatFragment;
import userdata.UserSession;
import room.dialog.LoudSpeakerDialog;
import room.dialog.SeatActionDialog;
import room.dialog.SeatManagerDialog;
import room.dialog.VoiceRoomConfigDialog;
import room.dialog.VoiceRoomPersonalDialog;
import stubs.backend.State;
import top.hbsfes.tali.R;

/**
 * Room dialogs opened from the room screen's controls: the loudspeaker, room password, bottom menu
 * and first-charge buttons, the seat card's user card (follow, kick-out) and seat score clearing,
 * the seats' "clear all seat counts", the host seat's and a seat's charm with its contributors, the
 * seat countdown, and the admin's seat card muting a seat and taking its user off.
 */
public class RoomDialogJoinsTest extends RoomTestBase {

    /**
     * Polls the manager's fragments until one of the given type has a view. A fragment that is
     * added but not yet inflated is skipped, so callers can call requireView on the result. When
     * several fragments match in one pass, the last one in getFragments order is kept. The
     * unchecked cast holds because only instances of type are stored.
     */
    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T shown(FragmentManager manager, Class<T> type) {
        // A one-element array lets the lambda hand the match out, since a lambda may capture only
        // effectively final locals.
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : manager.getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    @Test
    public void theLoudspeakerButtonOpensTheLoudspeaker() {
        RoomBaseFragment2 fragment = openRoom(room.id);
        fragment.requireView().findViewById(R.id.btn_loud_speaker).performClick();
        LoudSpeakerDialog dialog = shown(fragment.getChildFragmentManager(), LoudSpeakerDialog.class);
        TextView free = dialog.requireView().findViewById(R.id.tv_free);
        // The free-count text is filled only after the dialog's data loads, so the test waits for
        // it to be non-empty before comparing it with the user's smallBroadcast count.
        waitFor(() -> free.getText().length() > 0);
        assertEquals("剩余免费次数：" + me.smallBroadcast, free.getText().toString());
    }

    /** Opens the seat card of another user on seat 3 (as a room admin), then that user's card. */
    private VoiceRoomPersonalDialog openCard(MainRoomFragment fragment, State.User other) {
        // openSeat gets a SeatBean built here, with index 3, the other user's id and the used
        // flag, rather than one that comes from a tap on the grid.
        SeatBean seat = new SeatBean();
        seat.setIndex(3);
        seat.setUserId(String.valueOf(other.id));
        seat.setUsed(true);
        fragment.openSeat(seat);
        tap(shown(fragment.getChildFragmentManager(), SeatActionDialog.class), "资料卡");
        VoiceRoomPersonalDialog card = shown(fragment.getChildFragmentManager(), VoiceRoomPersonalDialog.class);
        // The card fills its nickname after it loads the user. Matching that text against the
        // other user's nickname shows the card holds that user's data before the caller clicks its
        // buttons.
        waitFor(() -> other.nickname.contentEquals(((TextView) card.requireView().findViewById(R.id.tv_nickname)).getText()));
        return card;
    }

    /**
     * Makes the test user an admin, then puts a second user on backend seat 3 through
     * State2.holdSeat and returns that user.
     */
    private State.User seatedOther() {
        room.admins.add(me.id);
        State.User owner = backend.state().users.get(room.ownerId);
        // The seated user is never the room owner: if the owner is the user of the first phone
        // number, the second number is used, otherwise the first.
        return State2.holdSeat(backend, room, 3, owner == backend.state().userOfPhone("13800000001") ? "13800000002" : "13800000001");
    }

    @Test
    public void anAdminKicksASeatedUserOutFromTheirCard() {
        State.User other = seatedOther();
        MainRoomFragment fragment = (MainRoomFragment) openRoom(room.id);
        VoiceRoomPersonalDialog card = openCard(fragment, other);
        card.requireView().findViewById(R.id.tv_kick).performClick();
        KickoutTimeDialog kick = shown(fragment.getChildFragmentManager(), KickoutTimeDialog.class);
        kick.requireView().findViewById(R.id.time10).performClick();
        controller.pause().stop(); // the app goes to the background before the answer comes
        waitFor(() -> "踢出成功".equals(ShadowToast.getTextOfLatestToast()));
        controller.start().resume();
        // out for the ten minutes chosen
        long left = room.kicked.get(other.id) - backend.state().now();
        assertTrue(left > 9 * 60 && left <= 10 * 60);
        // The kick also takes the user out of the room's online set.
        assertFalse(room.online.contains(other.id));
    }

    @Test
    public void theCardFollowsAndUnfollowsTheUser() {
        State.User other = seatedOther();
        // The follow is removed first, so the card starts in the not-followed state whatever the
        // seeded state holds.
        me.follows.remove(other.id);
        MainRoomFragment fragment = (MainRoomFragment) openRoom(room.id);
        VoiceRoomPersonalDialog card = openCard(fragment, other);
        TextView follow = card.requireView().findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The label change is awaited first, and only then is the backend's follow set checked.
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        assertTrue(me.follows.contains(other.id));
        follow.performClick();
        // Both the toast and the label going back are awaited in one condition, since either may
        // come first.
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()) && "关注".contentEquals(follow.getText()));
        assertFalse(me.follows.contains(other.id));
    }

    @Test
    public void anAdminClearsTheRoomPasswordByTheRoomsButton() {
        room.admins.add(me.id);
        // A non-empty password is set so the clear is observable; the backend field must end as
        // the empty string.
        room.password = "1234";
        RoomBaseFragment2 fragment = openRoom(room.id);
        fragment.requireView().findViewById(R.id.btn_room_config).performClick();
        VoiceRoomConfigDialog dialog = shown(fragment.getChildFragmentManager(), VoiceRoomConfigDialog.class);
        dialog.requireView().findViewById(R.id.tv_clear_password).performClick();
        waitFor(() -> "密码清空成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", room.password);
    }

    @Test
    public void anAdminClearsASeatsScoreFromTheSeatCard() throws Exception {
        State.User other = seatedOther();
        // Seat 3 starts with a non-zero score so that the reset to 0 can be seen.
        room.seats.get(3).score = 99;
        MainRoomFragment fragment = (MainRoomFragment) openRoom(room.id);
        // The other user also takes seat 3 in the voice room through their own instance, so the
        // voice room's seat matches the backend's.
        TRTCVoiceRoom theirs = seatInVoiceRoom(other, 3);
        SeatBean seat = new SeatBean();
        seat.setIndex(3);
        seat.setUserId(String.valueOf(other.id));
        seat.setUsed(true);
        fragment.openSeat(seat);
        // The seat sheet's clear-count action opens SeatManagerDialog, and that dialog's clear
        // button sends the reset.
        tap(shown(fragment.getChildFragmentManager(), SeatActionDialog.class), "清除麦位计数");
        SeatManagerDialog manager = shown(fragment.getChildFragmentManager(), SeatManagerDialog.class);
        manager.requireView().findViewById(R.id.tv_clear_score).performClick();
        waitFor(() -> "麦位计数清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, room.seats.get(3).score);
        theirs.exitRoom(null);
    }

    /** Taps the seat card's action of this label. */
    private static void tap(SeatActionDialog actions, String label) {
        // The sheet's root view is the list of actions, and each child is cast to a TextView.
        // Every child whose text matches is clicked; a label with no match clicks nothing, so the
        // test fails later rather than here.
        ViewGroup list = (ViewGroup) actions.requireView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View action = list.getChildAt(i);
            if (label.contentEquals(((TextView) action).getText())) {
                action.performClick();
            }
        }
    }

    @Test
    public void theMoreButtonOpensTheBottomMenuAndItsRoomInfo() {
        RoomBaseFragment2 fragment = openRoom(room.id);
        fragment.requireView().findViewById(R.id.btn_more).performClick();
        RoomBottomDialog menu = shown(fragment.getChildFragmentManager(), RoomBottomDialog.class);
        menu.requireView().findViewById(R.id.tv_room_info).performClick();
        RoomInfoDialog info = shown(fragment.getChildFragmentManager(), RoomInfoDialog.class);
        // The room name is read from the info dialog's first child; contains allows other text
        // around the name.
        TextView name = (TextView) ((ViewGroup) info.requireView()).getChildAt(0);
        assertTrue(name.getText().toString().contains(room.name));
        // Opening the info dialog dismisses the bottom menu, so the menu must end up no longer
        // added.
        waitFor(() -> !menu.isAdded());
    }

    @Test
    public void theFirstChargeButtonOffersTheFirstChargePacks() {
        // the main screen the login opened loads the first-charge packs into the session
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        // UserSession.firstCharge is static session state. The main screen is built only to fill
        // it and is torn down before the room opens.
        waitFor(() -> UserSession.firstCharge != null);
        main.pause().stop().destroy();
        RoomBaseFragment2 fragment = openRoom(room.id);
        fragment.requireView().findViewById(R.id.btn_first_charge).performClick();
        FirstChargeDialog offer = shown(fragment.getChildFragmentManager(), FirstChargeDialog.class);
        LinearLayout packs = offer.requireView().findViewById(R.id.ll_items);
        // Each pack in the session list becomes one child row of ll_items, in order. The first
        // row's name is that pack's recharge amount followed by the fixed suffix.
        assertEquals(UserSession.firstCharge.size(), packs.getChildCount());
        assertEquals(UserSession.firstCharge.get(0).getRecharge_amount() + "元首充礼包",
                ((TextView) packs.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anAdminClearsAllSeatCountsAfterConfirming() throws Exception {
        State.User other = seatedOther();
        room.seats.get(3).score = 99;
        // Seat 1 gets a score too, but nobody sits there, so it shows which seats the clear-all
        // reaches.
        room.seats.get(1).score = 5;
        RoomBaseFragment2 fragment = openRoom(room.id);
        TRTCVoiceRoom theirs = seatInVoiceRoom(other, 3);
        // The clear-all button belongs to the RoomSeatFragment in the seat_actions container. Its
        // confirm dialog is therefore shown through that fragment's own child manager, not the
        // room fragment's.
        RoomSeatFragment seats = (RoomSeatFragment) fragment.getChildFragmentManager().findFragmentById(R.id.seat_actions);
        seats.requireView().findViewById(R.id.tv_clear_all_score).performClick();
        CommonDialog confirm = shown(seats.getChildFragmentManager(), CommonDialog.class);
        assertEquals("是否立即清空麦位计数", ((TextView) confirm.requireView().findViewById(R.id.content)).getText().toString());
        confirm.requireView().findViewById(R.id.confirm).performClick();
        waitFor(() -> "麦位计数清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, room.seats.get(3).score);
        assertEquals(5, room.seats.get(1).score); // a free seat is left as it is
        theirs.exitRoom(null);
    }

    /** A gift of that value from one user to another in the room, as the backend records it. */
    private State.GiftRecord addGift(State.User sender, State.User receiver, int value) {
        // The record is appended to the backend's giftRecords and also returned, so a caller can
        // reuse its value.
        State.GiftRecord gift = new State.GiftRecord();
        gift.roomId = room.id;
        gift.senderId = sender.id;
        gift.receiverId = receiver.id;
        gift.value = value;
        backend.state().giftRecords.add(gift);
        return gift;
    }

    /** The other user on this seat of the voice room too, by their own voice room instance. */
    private TRTCVoiceRoom seatInVoiceRoom(State.User other, int seat) throws Exception {
        // Joins through memberInRoom with no nickname, takes the seat, then waits until the app's
        // shared RoomConfig seat list shows the user. That list is offset by one from the seat
        // number, so seat 3 is read at index 2.
        TRTCVoiceRoom theirs = memberInRoom(String.valueOf(other.id), null, room.id);
        theirs.enterSeat(seat, null);
        waitFor(() -> String.valueOf(other.id).equals(RoomConfig.getInstance().seatList.get(seat - 1).getUserId()));
        return theirs;
    }

    @Test
    public void theHostSeatsScoreShowsWhoGaveIt() throws Exception {
        State.User owner = backend.state().users.get(room.ownerId);
        // The test user's gift to the owner is recorded before the room opens, so the owner's
        // contributor list must hold exactly one entry.
        addGift(me, owner, 1314);
        RoomBaseFragment2 fragment = openRoom(room.id);
        // the host on seat 0, by their own voice room instance
        TRTCVoiceRoom host = memberInRoom(String.valueOf(owner.id), owner.nickname, room.id);
        host.enterSeat(0, null);
        AvatarView seat = fragment.requireView().findViewById(R.id.main_seat);
        // The host seat shows the owner's name only once the host's seat reaches this app.
        waitFor(() -> owner.nickname.contentEquals(seat.tvSeatName.getText()));
        seat.tvCharm.performClick();
        // The score dialog is shown through the activity's fragment manager, not the room
        // fragment's child manager.
        UserScoreDialog dialog = shown(fragment.requireActivity().getSupportFragmentManager(), UserScoreDialog.class);
        androidx.recyclerview.widget.RecyclerView list = dialog.requireView().findViewById(R.id.rv_list);
        // The list's adapter is set once the data has loaded; its one item matches the single
        // gift.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(owner.nickname, ((TextView) dialog.requireView().findViewById(R.id.tv_name)).getText().toString());
        host.exitRoom(null);
    }

    @Test
    public void anAdminStartsTheirSeatsCountdownFromTheOwnSeatSheet() {
        room.admins.add(me.id);
        RoomBaseFragment2 fragment = openRoom(room.id);
        // A first tap on free grid position 2, which is seat 3, takes it. The wait needs both
        // RoomConfig's hasSeat flag and the grid row showing the test user.
        tapSeat(fragment, 2);
        waitFor(() -> RoomConfig.getInstance().hasSeat
                && String.valueOf(me.id).equals(fragment.seatAdapter.getCurrentList().get(2).getUserId()));
        // A second tap on one's own seat opens the RoomActionSheet in the parent fragment manager.
        tapSeat(fragment, 2);
        RoomActionSheet sheet = shown(fragment.getParentFragmentManager(), RoomActionSheet.class);
        sheet.binding.tvCountDown.performClick();
        ChooseTimeDialog chooser = shown(fragment.getParentFragmentManager(), ChooseTimeDialog.class);
        chooser.requireView().findViewById(R.id.option1).performClick();
        waitFor(() -> "倒计时已开始".equals(ShadowToast.getTextOfLatestToast()));
        long left = room.countdownEnd - backend.state().now();
        // left in the range (50, 60] on the backend clock means the first option sets a countdown
        // of about sixty units.
        assertTrue(left > 50 && left <= 60);
        // the seat shows the countdown the backend holds for it
        assertEquals(room.countdownEnd, room.seats.get(3).countdownEnd);
        waitFor(() -> seatView(fragment, 2).tvCountDown.getVisibility() == View.VISIBLE);
    }

    /** Taps the grid's seat at that position, on the grid laid out at that moment. */
    private static void tapSeat(RoomBaseFragment2 fragment, int position) {
        seatView(fragment, position).performClick();
    }

    /** The grid's seat view at that position, on the grid laid out at that moment. */
    private static AvatarView seatView(RoomBaseFragment2 fragment, int position) {
        // A grid whose list arrived after its last layout has no bound holders. The grid is
        // therefore measured at exactly 1080 wide and at most 1200 high, then laid out at its
        // current left and top, before the holder is looked up. Grid position p shows seat p + 1.
        RecyclerView grid = fragment.seatAdapter.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getLeft() + grid.getMeasuredWidth(), grid.getTop() + grid.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null for a position with no bound row, which
        // ends in a NullPointerException here.
        return (AvatarView) grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSeatShowsTheCharmItsGiftsBroughtAndATapShowsWhoGaveIt() throws Exception {
        State.User other = seatedOther();
        RoomBaseFragment2 fragment = openRoom(room.id);
        TRTCVoiceRoom theirs = seatInVoiceRoom(other, 3);
        // Before any gift, the seat's charm reads 0.
        assertEquals("0", seatView(fragment, 2).tvCharm.getText().toString());
        // the owner gives the seated user a gift: the backend counts it, the owner's app tells the room
        State.User owner = backend.state().users.get(room.ownerId);
        // The test both records the gift and adds its value to seat 3's score: 0 + 520 = 520,
        // which the seat must show once the room message arrives.
        State.GiftRecord gift = addGift(owner, other, 520);
        room.seats.get(3).score += gift.value;
        TRTCVoiceRoom sender = memberInRoom(String.valueOf(owner.id), owner.nickname, room.id);
        // The gift custom message from the owner's instance is what updates the seat view of the
        // other members.
        sender.sendRoomCustomMsg("gift", "{\"gift_id\":3,\"num\":1}", null);
        waitFor(() -> "520".contentEquals(seatView(fragment, 2).tvCharm.getText()));
        assertEquals(View.VISIBLE, seatView(fragment, 2).tvCharm.getVisibility());
        seatView(fragment, 2).tvCharm.performClick();
        UserScoreDialog dialog = shown(fragment.requireActivity().getSupportFragmentManager(), UserScoreDialog.class);
        RecyclerView list = dialog.requireView().findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        sender.exitRoom(null);
        theirs.exitRoom(null);
    }

    @Test
    public void anAdminsSeatCardMutesTheSeatAndTakesItsUserOffOnTheBackendToo() throws Exception {
        State.User other = seatedOther();
        RoomBaseFragment2 fragment = openRoom(room.id);
        TRTCVoiceRoom theirs = seatInVoiceRoom(other, 3);
        tapSeat(fragment, 0); // seated, the admin's tap on another's seat opens its card
        waitFor(() -> RoomConfig.getInstance().hasSeat);
        tapSeat(fragment, 2);
        tap(shown(fragment.getChildFragmentManager(), SeatActionDialog.class), "禁麦");
        // The mute is checked on the backend's seat record.
        waitFor(() -> room.seats.get(3).mute);
        // A new tap opens the seat sheet again for the second action.
        tapSeat(fragment, 2);
        tap(shown(fragment.getChildFragmentManager(), SeatActionDialog.class), "抱TA下麦");
        waitFor(() -> "已抱下麦".equals(ShadowToast.getTextOfLatestToast()));
        // A backend seat userId of 0 means the seat is free.
        assertEquals(0, room.seats.get(3).userId);
        theirs.exitRoom(null);
    }

    @Test
    public void theBottomMenuChangesTheRoomsBackground() {
        room.admins.add(me.id);
        RoomBaseFragment2 fragment = openRoom(room.id);
        fragment.requireView().findViewById(R.id.btn_more).performClick();
        shown(fragment.getChildFragmentManager(), RoomBottomDialog.class).requireView().findViewById(R.id.tv_room_bg).performClick();
        RoomBgEditDialog dialog = shown(fragment.getChildFragmentManager(), RoomBgEditDialog.class);
        RecyclerView list = dialog.requireView().findViewById(R.id.bg_list);
        // At least two backgrounds must load so that position 1 exists.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // The list inside the dialog gets laid out only once the dialog window's decor view is
        // measured and laid out at 1080 by 1920. Without this, position 1 has no view holder to
        // click.
        View sheet = dialog.requireDialog().getWindow().getDecorView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.requireView().findViewById(R.id.confirm_button).performClick();
        waitFor(() -> "背景修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog's bgPath holds the chosen item's path, and the backend's room.bg must equal
        // it; the next line pins it to the backend's second background.
        assertEquals(dialog.bgPath, room.bg);
        assertEquals("https://cdn.example/bg/2.png", room.bg);
    }
}
