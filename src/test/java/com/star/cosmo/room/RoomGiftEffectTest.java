/*
 * Sends room custom messages from another member of the same room through memberInRoom, and checks
 * how the room fragment plays them through its task queues. Gift messages go to the SVGA queues
 * and play one effect at a time. A gift message that has a name and a receiver also floats in the
 * middle layer for MiddleAnimTask.SHOW_MILLIS. A flutter message becomes a banner in the top
 * layer, and tapping it opens a RoomWebDialog only when the message has a nav_to url. Tests poll
 * the queues and views with waitFor and advance the main looper by hand where the effects are
 * timed.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;

import android.widget.FrameLayout;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.gift.MiddleAnimTask;
import room.dialog.RoomWebDialog;
import app.gift.SvgaAnimTask;
import com.star.cosmo.room.ui.roombase.MainRoomFragment;
import top.hbsfes.tali.R;
import stubs.backend.State;

/** Gifts sent by another member play their effects full screen, one after the other. */
public class RoomGiftEffectTest extends RoomTestBase {

    @Test
    public void giftEffectsPlayInTurn() throws Exception {
        RoomBaseFragment2 fragment = openRoom(room.id);
        // A small temp file reached by a file URL gives the gift effects something to download.
        File svga = File.createTempFile("rose", ".svga");
        Files.write(svga.toPath(), new byte[] {1, 2, 3, 4});
        String url = svga.toURI().toURL().toString();

        // another member of the room, in the voice room stand-in, sends two gifts
        State.User other = backend.state().userOfToken(backend.login("13800000001"));
        TRTCVoiceRoom sender = memberInRoom(String.valueOf(other.id), null, room.id);
        sender.sendRoomCustomMsg("gift", "{\"gift_id\":3,\"svga\":\"" + url + "\"}", null);
        // The query suffix gives the second gift a different URL to the same file.
        sender.sendRoomCustomMsg("gift", "{\"gift_id\":4,\"svga\":\"" + url + "?2\"}", null);

        // One effect is playing while the queue reports both gifts, which shows the effects play
        // in turn rather than together.
        waitFor(() -> fragment.seatSvgaQueue.getPlaying() != null && fragment.seatSvgaQueue.size() == 2);
        assertEquals(url, ((SvgaAnimTask) fragment.seatSvgaQueue.getPlaying()).url);
        // the effect files come on a download thread: slow when the machine is busy
        long end = System.currentTimeMillis() + 30_000;
        // Idles the main looper in 100 ms steps and sleeps briefly in real time so the download
        // thread can progress, giving up after 30 seconds of wall time.
        while (fragment.seatSvgaQueue.size() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertEquals(0, fragment.seatSvgaQueue.size());
        sender.exitRoom(null);
    }

    @Test
    public void aGiftFloatsInTheMiddleAndAMissingEffectFileDoesNotStallTheQueue() throws Exception {
        MainRoomFragment fragment = (MainRoomFragment) openRoom(room.id);
        TRTCVoiceRoom sender = memberInRoom("900002", "安娜", room.id);
        // A file URL under the temp directory that the test never creates, so its download fails.
        String missing = new File(System.getProperty("java.io.tmpdir"), "no-such-effect.svga").toURI().toString();
        sender.sendRoomCustomMsg("gift", "{\"gift_id\":3,\"gift_name\":\"玫瑰\",\"num\":5,\"receiver_name\":\"小明\","
                + "\"svga\":\"" + missing + "\"}", null);

        FrameLayout middle = fragment.requireView().findViewById(R.id.ff_middle);
        waitFor(() -> fragment.middleTaskQueue.getPlaying() != null && middle.getChildCount() == 1);
        // The middle task's text joins the sender's name and the message's receiver_name.
        assertEquals("安娜 送给 小明", ((MiddleAnimTask) fragment.middleTaskQueue.getPlaying()).text());
        // the effect file can't be had: its task ends and the full-screen queue is free again
        waitFor(() -> fragment.svgaTaskQueue.size() == 0);
        // Advancing the looper by the task's show time removes the floating view and empties the
        // middle queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MiddleAnimTask.SHOW_MILLIS));
        assertEquals(0, middle.getChildCount());
        assertEquals(0, fragment.middleTaskQueue.size());
        sender.exitRoom(null);
    }
    /** Another member's voice room stand-in, in this test's room, sending a room custom message. */
    private TRTCVoiceRoom sendFromAnotherMember(String cmd, String message) throws Exception {
        TRTCVoiceRoom sender = memberInRoom("900002", "安娜", room.id);
        sender.sendRoomCustomMsg(cmd, message, null);
        return sender;
    }

    @Test
    public void aFloatScreenMessageShowsItsBannerAtTheTopAndATapOpensItsPage() throws Exception {
        MainRoomFragment fragment = (MainRoomFragment) openRoom(room.id);
        TRTCVoiceRoom sender = sendFromAnotherMember("flutter", "{\"marquee_type\":3,\"from_name\":\"安娜\","
                + "\"title\":\"扭蛋机\",\"goods_name\":\"玫瑰\",\"goods_num\":2,"
                + "\"nav_to\":{\"name\":\"去看看\",\"url\":\"http://127.0.0.1/capsule\"}}");

        android.view.View top = fragment.requireView().findViewById(R.id.ff_top);
        android.view.View banner = top.findViewById(R.id.common_flutter_view);
        TextView text = banner.findViewById(R.id.tv_common_flutter_msg);
        // the banner's animation ends at once under Robolectric: its views keep what it showed
        waitFor(() -> "安娜: 扭蛋机幸运获得玫瑰x2".equals(text.getText().toString()));
        assertEquals(android.view.View.VISIBLE, banner.getVisibility());
        // The banner's task has already left the top queue while the banner itself stays visible.
        assertEquals(0, fragment.topTaskQueue.size());
        // The action label is nav_to's name followed by ">".
        assertEquals("去看看>", ((TextView) banner.findViewById(R.id.tv_action)).getText().toString());

        // The tap goes to the top layer, which opens nav_to's url in a child RoomWebDialog.
        top.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RoomWebDialog page = null;
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof RoomWebDialog) {
                page = (RoomWebDialog) child;
            }
        }
        assertEquals("http://127.0.0.1/capsule", page.getUrl());
        page.dismissNow();
        sender.exitRoom(null);
    }

    @Test
    public void aBannerThatLeadsNowhereOpensNothingWhenTapped() throws Exception {
        MainRoomFragment fragment = (MainRoomFragment) openRoom(room.id);
        TRTCVoiceRoom sender = sendFromAnotherMember("flutter", "{\"marquee_type\":3,\"from_name\":\"安娜\","
                + "\"title\":\"扭蛋机\",\"goods_name\":\"玫瑰\",\"goods_num\":1}");

        android.view.View top = fragment.requireView().findViewById(R.id.ff_top);
        TextView action = top.findViewById(R.id.tv_action);
        // Without nav_to, the action label reads "null>"; waiting on that text tells the test the
        // banner is bound before it taps.
        waitFor(() -> "null>".equals(action.getText().toString()));
        top.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            // No child fragment may be a RoomWebDialog; the assertion message names the class of
            // any child that is.
            assertTrue(child.getClass().getName(), !(child instanceof RoomWebDialog));
        }
        sender.exitRoom(null);
    }
}
