// Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity (Tencent's TUIKit
// chat UI, not served here): the one-to-one chat screen that the route /tuichat/TUIC2CChatActivity
// opens with "chatType" (1, one to one) and "chatId" (the other user's id). It shows the
// conversation the IM stand-in (V2TIMManager) keeps with that user, adds the messages that arrive
// from them, and sends text; a send the IM refuses (not logged in) shows the IM's error text.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

public class TUIC2CChatActivity extends Activity {
    /** The other user's id. */
    public String chatId;
    public TextView title;
    /** One TextView a message, oldest first. */
    public LinearLayout messageList;
    public EditText input;
    public Button sendButton;

    private final V2TIMSimpleMsgListener listener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            if (sender != null && chatId.equals(sender.getUserID())) {
                addRow(sender.getUserID(), text);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = String.valueOf(getIntent().getStringExtra("chatId"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setText(chatId);
        root.addView(title);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(this);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> send());
        bar.addView(sendButton);
        root.addView(bar);
        setContentView(root);

        V2TIMManager im = V2TIMManager.getInstance();
        for (V2TIMMessage message : im.getC2CHistory(chatId)) {
            addRow(message.getSender(), message.getText());
        }
        im.addSimpleMsgListener(listener);
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                input.setText("");
                addRow(message.getSender(), message.getText());
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(TUIC2CChatActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addRow(String sender, String text) {
        TextView row = new TextView(this);
        row.setText(sender + ": " + text);
        messageList.addView(row);
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getInstance().removeSimpleMsgListener(listener);
        super.onDestroy();
    }
}
