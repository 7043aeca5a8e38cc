package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import java.lang.reflect.Constructor;

import org.junit.Test;

import app.gift.MessageSender;
import top.hbsfes.tali.R;

/** The room's chat: an @-mention fills the input, sent and received messages show in the "all" tab. */
public class RoomChatTest extends RoomTestBase {

    @Test
    public void sentAndReceivedMessagesShowInTheChat() throws Exception {
        RoomBaseFragment2 fragment = openRoom(room.id);
        EditText input = fragment.requireView().findViewById(R.id.et_message);
        MessageSender.send("安娜", false, false);
        assertEquals("@安娜 ", input.getText().toString());

        input.setText("@安娜 你好");
        fragment.requireView().findViewById(R.id.btn_send).performClick();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("", input.getText().toString());

        // another member of the room says hello through the voice room stand-in
        Constructor<TRTCVoiceRoom> make = TRTCVoiceRoom.class.getDeclaredConstructor();
        make.setAccessible(true);
        TRTCVoiceRoom other = make.newInstance();
        other.login(1400000001, "900001", "sig", null);
        other.setSelfProfile("安娜", "", null);
        other.enterRoom(room.id, null);
        other.sendRoomTextMsg("欢迎", null);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        assertEquals("安娜: 欢迎", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        other.exitRoom(null);
    }
}
