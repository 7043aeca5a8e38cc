/*
 * Holds the totals above the guild data list: live and income numbers, a bill total and a
 * container for hall entries. Only bind is offered, so the root must already exist, from another
 * inflation or an included layout. bind finds the children and the private constructor stores
 * them.
 */
package top.hbsfes.tali.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.hbsfes.tali.R;

/** View binding of layout mine_guild_data_base_info (the totals over the guild data list). */
public final class MineGuildDataBaseInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView liveNumber;
    public final TextView incomeNumber;
    public final TextView totalsBils;
    public final LinearLayout hallContainer;

    private MineGuildDataBaseInfoBinding(LinearLayout rootView, TextView liveNumber, TextView incomeNumber,
                                         TextView totalsBils, LinearLayout hallContainer) {
        this.rootView = rootView;
        this.liveNumber = liveNumber;
        this.incomeNumber = incomeNumber;
        this.totalsBils = totalsBils;
        this.hallContainer = hallContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MineGuildDataBaseInfoBinding bind(View root) {
        // The three totals are TextViews and must stay in constructor order. findChildViewById
        // skips the root itself and gives null for an absent id.
        return new MineGuildDataBaseInfoBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.liveNumber),
                ViewBindings.findChildViewById(root, R.id.incomeNumber), ViewBindings.findChildViewById(root, R.id.totalsBils),
                ViewBindings.findChildViewById(root, R.id.hallContainer));
    }
}
