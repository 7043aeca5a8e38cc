// Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity (Tencent's TUIKit
// chat UI, not served here): the one-to-one chat screen that the route /tuichat/TUIC2CChatActivity
// opens with "chatType" (1, one to one) and "chatId" (the other user's id). It shows the
// conversation the IM stand-in (V2TIMManager) keeps with that user, adds the messages that arrive
// from them, and sends text; a send the IM refuses (not logged in) shows the IM's error text. It
// hosts the project's own parts of the chat: the sticker panel (com.star.cosmo.common.ui.StickerView,
// a tapped sticker goes out as "[name]") and the diamonds sheet (classicui.gift.LuckyMoneyDialog).
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import com.star.cosmo.common.ui.StickerView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.LuckyMoneyDialog;
import top.hbsfes.tali.R;

public class TUIC2CChatActivity extends FragmentActivity {
    /** The other user's id. */
    public String chatId;
    public TextView title;
    /** One TextView a message, oldest first. */
    public LinearLayout messageList;
    public EditText input;
    public Button sendButton;
    public Button stickerButton;
    public Button diamondButton;
    public StickerView stickers;

    /**
     * Only one-to-one text messages from chatId reach the list, so images, voice and other kinds
     * received in this chat never show, unlike TUIKit's chat screen, which lists every message
     * type.
     */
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
        // The title is the raw user id; TUIKit's chat screen titles itself with the chat name
        // passed in the intent.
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
        stickers = (StickerView) getLayoutInflater().inflate(R.layout.common_sticker_panel, root, false);
        stickers.setVisibility(View.GONE);
        stickers.setOnItemClick(sticker -> sendText("[" + sticker.getName() + "]", false));
        root.addView(stickers);
        stickerButton = new Button(this);
        stickerButton.setText("表情");
        stickerButton.setOnClickListener(v -> stickers.setVisibility(stickers.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        bar.addView(stickerButton);
        diamondButton = new Button(this);
        diamondButton.setText("钻石");
        diamondButton.setOnClickListener(v -> {
            ChatInfo chat = new ChatInfo();
            chat.setId(chatId);
            new LuckyMoneyDialog(this, chat).show();
        });
        bar.addView(diamondButton);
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
        if (!text.isEmpty()) {
            sendText(text, true);
        }
    }

    private void sendText(String text, boolean typed) {
        // A message is listed only after the IM reports success, and a failed send leaves no row;
        // TUIKit's screen lists it at once with a sending or failed state.
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (typed) {
                    input.setText("");
                }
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
