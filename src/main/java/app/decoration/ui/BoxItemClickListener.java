/*
 * Turns a tap on an adapter item into a BoxSelectDialog. The dialog gets a confirm listener bound
 * to the fragment, the adapter and the tapped position. It is then stored on the fragment and
 * shown through the activity's fragment manager.
 */
package app.decoration.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.dialog.BoxSelectDialog;

/**
 * A tap on an item of the fragments tab (BoxFragment): the sheet asking to compose or decompose it
 * (BoxSelectDialog), whose choice goes to BoxItemConfirmListener for that item.
 */
public final class BoxItemClickListener implements OnItemClickListener {
    public final BoxFragment fragment;

    public BoxItemClickListener(BoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        BoxSelectDialog dialog = new BoxSelectDialog();
        dialog.listener = new BoxItemConfirmListener(fragment, adapter, position);
        // The fragment keeps a reference to the sheet now showing; each tap replaces it with the
        // new one.
        fragment.boxSelectDialog = dialog;
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), dialog.getTag());
    }
}
