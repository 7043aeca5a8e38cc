/*
 * A row-click listener that, whatever the kind, casts the fragment to RankListFragment and shows a
 * one-item action sheet. Choosing that item runs EnableUserAction for the clicked row.
 */
package lg;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Collections;

import app.base.ActionSheetDialog;
import app.room.rank.EnableUserAction;
import app.room.rank.RankListFragment;
import adapter.BaseItemAdapter;

/**
 * Row click of a fragment's list; kind picks the screen (2: the room's ban list, whose row offers
 * to let the user back in: the choice goes to EnableUserAction as "enable").
 */
public final class FragmentItemClickListener implements OnItemClickListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentItemClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Any other fragment type fails this cast with a ClassCastException.
        RankListFragment rankList = (RankListFragment) fragment;
        ActionSheetDialog sheet = new ActionSheetDialog((AppCompatActivity) rankList.requireActivity());
        sheet.setItems(Collections.singletonList("解除踢出"));
        // Index and items are not needed because there is one option; the adapter must be a
        // BaseItemAdapter, and the clicked position is captured when the sheet opens.
        sheet.setListener((index, items) -> new EnableUserAction((BaseItemAdapter<?, ?>) adapter, position, rankList).invoke("enable"));
        sheet.show();
    }
}
