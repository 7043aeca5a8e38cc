/*
 * Checks the room's message area: the mention helper filling the input, sending from the input, a
 * message from a second voice-room member, the pager's tabs with the world entry, and the team and
 * guild pages filtering the shared message cache. Every test opens the room first. Messages arrive
 * through the room's send button, through another member's voice-room instance, or by being added
 * to MessageCache directly.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;


import org.junit.Test;

import app.gift.MessageSender;
import com.star.cosmo.room.bean.MessageEntity;
import room.message.RoomGuildMessageFragment;
import room.message.RoomTeamMessageFragment;
import roomdata.MessageCache;
import top.hbsfes.tali.R;

/** The room's chat: an @-mention fills the input, sent and received messages show in the "all" tab. */
public class RoomChatTest extends RoomTestBase {

    @Test
    public void sentAndReceivedMessagesShowInTheChat() throws Exception {
        RoomBaseFragment2 fragment = openRoom(room.id);
        EditText input = fragment.requireView().findViewById(R.id.et_message);
        // The mention puts the name after an @ with a trailing space into the input, ready for
        // text to follow.
        MessageSender.send("安娜", false, false);
        assertEquals("@安娜 ", input.getText().toString());

        input.setText("@安娜 你好");
        fragment.requireView().findViewById(R.id.btn_send).performClick();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // Once the sent message is listed, the input is expected to be empty.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("", input.getText().toString());

        // another member of the room says hello through the voice room stand-in
        TRTCVoiceRoom other = memberInRoom("900001", "安娜", room.id);
        other.sendRoomTextMsg("欢迎", null);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list creates its view holders. The received message is read
        // at position 0, ahead of the one sent earlier.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        assertEquals("安娜: 欢迎", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        other.exitRoom(null);
    }

    @Test
    public void swipingToTheWorldTabShowsTheWorldEntry() {
        RoomBaseFragment2 fragment = openRoom(room.id);
        ViewPager2 pager = fragment.requireView().findViewById(R.id.viewPager);
        View world = fragment.requireView().findViewById(R.id.tv_global);
        assertFalse(world.isShown());
        // Steps through every page after the first without smooth scrolling, so the pager ends on
        // its last page.
        for (int page = 1; page < pager.getAdapter().getItemCount(); page++) {
            pager.setCurrentItem(page, false);
            waitFor(() -> true);
        }
        // the user has no guild: the tabs are 全部, 团队, 世界
        assertEquals(2, pager.getCurrentItem());
        // The world entry is visible only while the last tab is current, and going back to the
        // first page hides it again.
        assertTrue(world.getVisibility() == View.VISIBLE);
        pager.setCurrentItem(0, false);
        waitFor(() -> true);
        assertFalse(world.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theTeamAndGuildTabsShowOnlyTheirMessages() {
        RoomBaseFragment2 fragment = openRoom(room.id);
        EditText input = fragment.requireView().findViewById(R.id.et_message);
        input.setText("大家好");
        fragment.requireView().findViewById(R.id.btn_send).performClick();
        // The cache's list 0 holds the sent message before the team and guild entries are added
        // straight into the cache.
        waitFor(() -> MessageCache.Companion.getInstance().getMessages(0).size() == 1);
        MessageCache.Companion.getInstance().add(new MessageEntity(MessageEntity.TYPE_TEAM, "集合", null));
        MessageCache.Companion.getInstance().add(new MessageEntity(MessageEntity.TYPE_GUILD, "公会活动", null));

        ViewPager2 pager = fragment.requireView().findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        waitFor(() -> true);
        RoomTeamMessageFragment team = page(fragment, RoomTeamMessageFragment.class);
        // Each of these pages lists only the entry of its own type, not the general message sent
        // above.
        assertEquals(1, team.adapter.getItemCount());
        assertEquals("集合", team.adapter.getData().get(0).content);

        pager.setCurrentItem(2, false);
        waitFor(() -> true);
        RoomGuildMessageFragment guild = page(fragment, RoomGuildMessageFragment.class);
        assertEquals(1, guild.adapter.getItemCount());
        assertEquals("公会活动", guild.adapter.getData().get(0).content);
    }

    /** The chat pager's page of that class (its pages belong to the room's activity: roompager.MessagePagerAdapter). */
    private static <T> T page(RoomBaseFragment2 fragment, Class<T> cls) {
        // Takes the first fragment of the class from the activity's manager. Optional.get throws
        // if no such page has been created yet.
        return cls.cast(fragment.requireActivity().getSupportFragmentManager().getFragments().stream()
                .filter(cls::isInstance).findFirst().get());
    }
}
