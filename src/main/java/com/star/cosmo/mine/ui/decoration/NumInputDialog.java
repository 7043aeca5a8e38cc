/*
 * Shows a bottom popup with a text field and a confirm button for entering a number. onCreate
 * attaches a text watcher that gets the confirm view, plus an editor-action listener and a
 * confirm-click listener. Both of those listeners receive this dialog, so they can reach the
 * callback stored by setOnClick.
 */
package com.star.cosmo.mine.ui.decoration;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import app.decoration.ui.NumInputConfirmListener;
import app.decoration.ui.NumInputEditorListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import top.hbsfes.tali.R;

public final class NumInputDialog extends BottomPopupView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until setOnClick is called. It takes the entered text as a String.
     */
    public Function1<? super String, Unit> listener;

    /** The custom quantity input of the box dialog (NumSelectCallback opens it from the quantity popup). */
    public NumInputDialog(android.content.Context context) {
        super(context);
    }

    /**
     * Passes a null context to the popup base, so this instance has no context.
     */
    protected NumInputDialog() {
        super(null);
    }

    public final void setOnClick(Function1<? super String, Unit> listener) {
        // A null listener throws here and is never stored.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        // The popup base inflates this layout. onCreate then finds tv_confirm and et_input inside
        // it.
        return R.layout.mine_input_count_dialog;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Looked up after super.onCreate(), once the popup content has been inflated.
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        EditText editText = (EditText) findViewById(R.id.et_input);
        // The watcher holds the confirm view, so edits to the text can update it.
        editText.addTextChangedListener(new InputTextWatcher(tvConfirm));
        editText.setOnEditorActionListener(new NumInputEditorListener(this, editText));
        tvConfirm.setOnClickListener(new NumInputConfirmListener(editText, tvConfirm, this));
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        return super.onKeyDown(i, keyEvent);
    }
}
