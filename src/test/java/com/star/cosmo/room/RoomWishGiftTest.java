/*
 * Exercises the wish bar and the gift panel it opens. openWishes seeds one wish on the room before
 * openRoom and waits for its single bar item; tapWish opens RoomSelectGiftDialog and waits until
 * as many gift items are laid out as the backend has gifts. The panel is a view added to the
 * activity's content, not a fragment, so shown scans content's children. Tests then choose
 * receivers, quantity and gift, send, and check both backend state (diamonds, gift records) and
 * the UI (wish progress, seat score, floating message, toasts).
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.bean.GiftListBean;
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog;
import com.star.cosmo.room.ui.roombase.MainRoomFragment;
import com.star.cosmo.room.view.NumSelectAttachPopup;
import com.star.cosmo.room.view.wish.WishView;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.gift.MiddleAnimTask;
import app.room.seat.WishGiftAdapter;
import stubs.backend.J;
import stubs.backend.State;
import top.hbsfes.tali.R;
import webconfig.H5Routes;

/** The room's wishes in the wish bar, and a wish's gift sent through the gift panel. */
public class RoomWishGiftTest extends RoomTestBase {

    /** The room wishes ten 爱心 (gift 2); opens it and waits for the wish bar. */
    private WishView openWishes() {
        // Gift 2, ten wanted and none received yet, so the bar reads 0/10.
        room.wishes.add(J.o("gift_id", 2, "wish_num", 10, "num", 0));
        MainRoomFragment fragment = (MainRoomFragment) openRoom(room.id);
        WishView bar = fragment.requireView().findViewById(R.id.wish_view);
        // One wish seeded, so exactly one child.
        waitFor(() -> bar.getChildCount() == 1);
        return bar;
    }

    /** Taps the wish and waits for the panel's gifts. */
    private RoomSelectGiftDialog tapWish(WishView bar) {
        bar.getChildAt(0).performClick();
        RoomSelectGiftDialog panel = shown(RoomSelectGiftDialog.class);
        RecyclerView gifts = panel.findViewById(R.id.rv_gift);
        // The tests later pick gifts by their position in this grid.
        waitFor(() -> gifts.getChildCount() == backend.state().gifts.size());
        return panel;
    }

    private <T extends View> T shown(Class<T> type) {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Walks from last child to first so the most recently added view of the type wins; null
        // when none is there, which tests use to check the panel has closed.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aWishsGiftSentFromThePanelCountsForTheWishTheSeatsAndShowsInTheRoom() throws Exception {
        // 100 diamonds, enough for the 60 the send below costs.
        me.diamond = 100;
        // Any user other than me and the owner; get() throws if the backend has none.
        State.User other = backend.state().users.values().stream()
                .filter(u -> u.id != me.id && u.id != room.ownerId).findFirst().get();
        TRTCVoiceRoom member = memberInRoom(String.valueOf(other.id), other.nickname, room.id);
        // The member takes seat 2, which the test then expects at position 1 of seatList.
        member.enterSeat(2, null);
        WishView bar = openWishes();
        MainRoomFragment fragment = (MainRoomFragment) controller.get().getRoomFragment();
        waitFor(() -> String.valueOf(other.id).equals(fragment.getViewModel().seatList.getValue().get(1).getUserId()));
        assertEquals("0/10", text(bar.getChildAt(0), R.id.tv_num));

        RoomSelectGiftDialog panel = tapWish(bar);
        // the wish's gift and the owner are chosen; select-all adds the seated member
        RecyclerView gifts = panel.findViewById(R.id.rv_gift);
        // The gift at grid position 1 must start selected, chosen by the wish.
        assertTrue(((GiftListBean.GiftListBeanItem) ((WishGiftAdapter) gifts.getAdapter()).getData().get(1)).isSelect());
        State.User owner = backend.state().users.get(room.ownerId);
        // Receivers start with the owner, already selected; select-all must then leave exactly two
        // selected, the owner and the seated member.
        assertEquals(owner.nickname, panel.adapter.getData().get(0).getNickname());
        assertTrue(panel.adapter.getData().get(0).isSelected());
        panel.findViewById(R.id.tv_all).performClick();
        assertEquals(2, panel.adapter.getData().stream().filter(s -> s.isSelected()).count());
        // three of it, from the quantity popup
        panel.numButton.performClick();
        shown(NumSelectAttachPopup.class).findViewById(R.id.ll3).performClick();
        assertEquals("3", panel.numView.getText().toString());

        panel.findViewById(R.id.tv_send).performClick();
        // Progress traced: 0 + 2 receivers × 3 = 6 of 10; the panel must also be gone from content
        // after a successful send.
        waitFor(() -> "6/10".equals(text(bar.getChildAt(0), R.id.tv_num)) && shown(RoomSelectGiftDialog.class) == null);
        // Cost traced: 2 receivers × 3 each × 10 diamonds a gift = 60, leaving 40.
        assertEquals(100 - 2 * 3 * 10, me.diamond);
        // The member's seat score rises by 3 × 10 = 30.
        waitFor(() -> fragment.getViewModel().seatList.getValue().get(1).getSeatScore() == 30);
        // the backend's gift message, which every member gets: the sender's room floats it
        waitFor(() -> fragment.middleTaskQueue.getPlaying() != null);
        assertTrue(((MiddleAnimTask) fragment.middleTaskQueue.getPlaying()).text().startsWith(me.nickname + " 送给 "));
        // Only the member's own instance leaves here; stop handles the shared one.
        member.exitRoom(null);
    }

    @Test
    public void aSendTheBackendRefusesIsShownAndSendsNothingAndABlindBoxShowsItsRules() {
        // No diamonds, so the backend refuses any send.
        me.diamond = 0;
        RoomSelectGiftDialog panel = tapWish(openWishes());
        RecyclerView receivers = panel.findViewById(R.id.rv_seat);
        receivers.getChildAt(0).performClick(); // the owner taken back: no receiver
        panel.findViewById(R.id.tv_send).performClick();
        waitFor(() -> "请选择送礼对象".equals(ShadowToast.getTextOfLatestToast()));
        // Reselects the owner so the second send reaches the backend, which refuses it.
        receivers.getChildAt(0).performClick();
        panel.findViewById(R.id.tv_send).performClick();
        waitFor(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the panel stays open and the backend has recorded no gift.
        assertEquals(panel, shown(RoomSelectGiftDialog.class));
        assertTrue(backend.state().giftRecords.isEmpty());

        // the blind box gift shows its rules row, which opens the box's rules page
        RecyclerView gifts = panel.findViewById(R.id.rv_gift);
        View box = panel.findViewById(R.id.tv_box);
        assertEquals(View.GONE, box.getVisibility());
        // Selecting grid position 4 must reveal the rules row.
        gifts.getChildAt(4).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
        // peek leaves the intent queued, so the next line can take it.
        waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent web = shadowOf(application).getNextStartedActivity();
        // The rules page's url extra is the blind-box rules address with the box's id, 1, as
        // query.
        assertEquals(H5Routes.blindBoxRuleUrl + "?id=1", web.getStringExtra("url"));
    }

    @Test
    public void theOwnerCannotSendToTheirOwnWish() {
        // Made owner before the room opens, so a tap on the wish must give the toast and never
        // open the panel.
        room.ownerId = me.id;
        WishView bar = openWishes();
        bar.getChildAt(0).performClick();
        assertEquals("无法送礼给自己", ShadowToast.getTextOfLatestToast());
        assertNull(shown(RoomSelectGiftDialog.class));
    }
}
