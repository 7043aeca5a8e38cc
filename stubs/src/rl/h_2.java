// Stand-in for the holder of the region picker dialog that the app uses under the name rl.h_2 (an
// unidentified picker library, not served here): the dialog (a) and its title bar (b).
package rl;

import android.app.Dialog;
import android.widget.TextView;

/** The dialog of the region picker and its title bar. */
public final class h_2 {
    public final Dialog a;
    public final TitleBar b;

    public h_2(Dialog a, TitleBar b) {
        this.a = a;
        this.b = b;
    }

    /** The title bar; b is its title text. */
    public static final class TitleBar {
        public final TextView b;

        public TitleBar(TextView b) {
            this.b = b;
        }
    }
}
