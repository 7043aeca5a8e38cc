/*
 * All three TextWatcher callbacks are empty, so attaching this watcher has no effect on text
 * edits.
 */
package app.account.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class EmptyTextWatcher implements TextWatcher {

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }
}
