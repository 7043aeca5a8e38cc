// Stand-in for com.fraggjkee.smsconfirmationview.SmsConfirmationView (an SMS code input drawn as
// one box per digit, not served here): a row of codeLength boxes (4 unless set) filled by typed
// digits (key events or setEnteredCode); its listener hears the code on each change and whether
// it is complete.
package com.fraggjkee.smsconfirmationview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.BaseInputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmsConfirmationView extends LinearLayout {
    private int codeLength = 4;
    private String enteredCode = "";
    private OnChangeListener onChangeListener;

    public SmsConfirmationView(Context context) {
        this(context, null);
    }

    public SmsConfirmationView(Context context, AttributeSet attrs) {
        // In this stub, attrs reach only LinearLayout, so the code length starts at 4 and the
        // boxes are unstyled whatever the layout declares. The real view takes its length and look
        // from attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
        buildSymbolViews();
    }

    public OnChangeListener getOnChangeListener() {
        return onChangeListener;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.onChangeListener = listener;
    }

    public int getCodeLength() {
        return codeLength;
    }

    public void setCodeLength(int codeLength) {
        this.codeLength = codeLength;
        if (enteredCode.length() > codeLength) {
            enteredCode = enteredCode.substring(0, codeLength);
        }
        buildSymbolViews();
    }

    public String getEnteredCode() {
        return enteredCode;
    }

    /** Replaces the code (its digits only, up to codeLength) and tells the listener. */
    public void setEnteredCode(String code) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; code != null && i < code.length() && digits.length() < codeLength; i++) {
            if (Character.isDigit(code.charAt(i))) {
                digits.append(code.charAt(i));
            }
        }
        if (digits.toString().equals(enteredCode)) {
            return;
        }
        enteredCode = digits.toString();
        showCode();
        if (onChangeListener != null) {
            onChangeListener.onCodeChange(enteredCode, enteredCode.length() == codeLength);
        }
    }

    private void buildSymbolViews() {
        removeAllViews();
        for (int i = 0; i < codeLength; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showCode();
    }

    private void showCode() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(i < enteredCode.length() ? String.valueOf(enteredCode.charAt(i)) : "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (enteredCode.length() < codeLength) {
                setEnteredCode(enteredCode + (char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (!enteredCode.isEmpty()) {
                setEnteredCode(enteredCode.substring(0, enteredCode.length() - 1));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                setEnteredCode(enteredCode + text);
                return true;
            }
        };
    }

    public interface OnChangeListener {
        void onCodeChange(String code, boolean isComplete);
    }
}
