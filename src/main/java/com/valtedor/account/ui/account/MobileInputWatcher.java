/*
 * Implements TextWatcher with three empty callbacks, so adding it to a field leaves the typed text
 * and its editing untouched.
 */
package com.valtedor.account.ui.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the code field of the new-mobile screen. Like the change-mobile screen's watcher it
 * leaves the text as typed.
 */
public final class MobileInputWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
