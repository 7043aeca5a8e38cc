/*
 * Click listener for a backpack tab title that switches the activity's view pager to the tab index
 * captured at construction.
 */
package app.decoration.ui;

import android.view.View;

import com.star.cosmo.mine.ui.decoration.MyBackpackActivity;

import app.databinding.MyBackpackBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BackpackTabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final MyBackpackActivity activity;

    public BackpackTabClickListener(MyBackpackActivity myBackpackActivity, int i) {
        this.activity = myBackpackActivity;
        this.tabIndex = i;
    }

    public final void onClick(View view) {
        MyBackpackActivity activity = this.activity;
        int tabIndex = this.tabIndex;
        // The activity null check runs on every click; the index is not checked here, so the
        // creator's value goes straight to setCurrentItem.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int initialPage = MyBackpackActivity.INITIAL_PAGE;
        ((MyBackpackBinding) activity.getBinding()).viewPager.setCurrentItem(tabIndex);
    }
}
