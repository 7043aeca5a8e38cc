// Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageHeader1Holder
// (Tencent's TUIChat, not served here): the header row of a message list; a click on it goes to
// the listener set on it.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MessageHeader1Holder extends RecyclerView.ViewHolder {
    private View.OnClickListener onHeaderClickListener;

    public MessageHeader1Holder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this::onHeaderClick);
    }

    public void setOnHeaderClickListener(View.OnClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    public void onHeaderClick(View view) {
        if (onHeaderClickListener != null) {
            onHeaderClickListener.onClick(view);
        }
    }
}
