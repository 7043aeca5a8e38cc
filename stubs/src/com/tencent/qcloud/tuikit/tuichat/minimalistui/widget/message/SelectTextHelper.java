// Stand-in for com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.SelectTextHelper
// (Tencent's TUIChat, not served here): text selection on a message's text view; a click on its
// copy item puts the selected text on the clipboard and ends the selection.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class SelectTextHelper implements View.OnClickListener {
    private final TextView textView;
    private int selectionStart;
    private int selectionEnd;

    public SelectTextHelper(TextView textView) {
        this.textView = textView;
    }

    public void selectAll() {
        select(0, textView.getText().length());
    }

    public void select(int start, int end) {
        int length = textView.getText().length();
        selectionStart = Math.max(0, Math.min(start, length));
        selectionEnd = Math.max(selectionStart, Math.min(end, length));
    }

    public CharSequence getSelectedText() {
        return textView.getText().subSequence(selectionStart, selectionEnd);
    }

    public void reset() {
        selectionStart = 0;
        selectionEnd = 0;
    }

    /** The copy item's click. */
    @Override
    public void onClick(View view) {
        CharSequence selected = getSelectedText();
        if (selected.length() > 0) {
            ClipboardManager clipboard = (ClipboardManager) textView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(selected, selected));
            }
        }
        reset();
    }
}
