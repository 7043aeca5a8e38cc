/*
 * Click listener bound to one row position of a ListDialog. On click it closes the dialog, then
 * passes the position and the full item list to onItemSelectedListener if one is set.
 */
package app.common.async;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListDialogClickListener  implements View.OnClickListener {

    public ListDialogClickListener(ListDialog dialog, int position){
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View it) {
        ListDialog dialog = this.dialog;

        dialog.dismiss();
        List<String> strings = dialog.items;
        // Throws NullPointerException if items is null. The get below throws when position is out
        // of range, for example position 3 with three items.
        Intrinsics.checkNotNull(strings);
        int position = this.position;
        String str = strings.get(position);

        ListDialog.OnItemSelectedListener listener = dialog.onItemSelectedListener;
        if (listener != null) {
            List<String> list = dialog.items;
            Intrinsics.checkNotNull(list);
            listener.onItemSelected(position, list);
        }

    }

    public final ListDialog dialog;
    public final int position;
}
