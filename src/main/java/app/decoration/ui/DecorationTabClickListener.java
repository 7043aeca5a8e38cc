/*
 * Click listener for a decoration tab title that switches the activity's view pager to the tab
 * index captured at construction.
 */
package app.decoration.ui;

import android.view.View;

import com.star.cosmo.mine.ui.decoration.DecorationActivity;

import app.databinding.DecorationBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DecorationTabClickListener implements View.OnClickListener {
    public final DecorationActivity activity;
    public final int tabIndex;

    public DecorationTabClickListener(DecorationActivity decorationActivity, int i) {
        this.activity = decorationActivity;
        this.tabIndex = i;
    }

    public final void onClick(View view) {
        DecorationActivity activity = this.activity;
        int tabIndex = this.tabIndex;
        // The activity null check runs on every click; the index is not checked here, so the
        // creator's value goes straight to setCurrentItem.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int initialPage = DecorationActivity.INITIAL_PAGE;
        ((DecorationBinding) activity.getBinding()).viewPager.setCurrentItem(tabIndex);
    }
}
