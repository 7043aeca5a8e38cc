/*
 * Click listener that does nothing beyond reading a constant from BoxObtainDialog.
 */
package app.decoration.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener() {
    }

    public final void onClick(View view) {
        int code = BoxObtainDialog.DEFAULT_CODE;
    }
}
