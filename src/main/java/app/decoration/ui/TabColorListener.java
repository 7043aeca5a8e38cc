/*
 * Pager title listener for the backpack tabs that colours a tab's text with the primary colour
 * when it is selected and white when it is deselected. Enter and leave progress is ignored, so the
 * colour changes at once rather than fading during a swipe.
 */
package app.decoration.ui;

import android.widget.TextView;

import com.star.cosmo.mine.ui.decoration.MyBackpackActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import top.hbsfes.tali.R;

public final class TabColorListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public final MyBackpackActivity activity;
    public final TextView textView;

    public TabColorListener(TextView textView, MyBackpackActivity myBackpackActivity) {
        this.textView = textView;
        this.activity = myBackpackActivity;
    }

    @Override
    public final void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public final void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        // The colour is looked up from the activity's resources on each selection rather than
        // cached.
        int color = this.activity.getResources().getColor(R.color.base_colorPrimary);
        this.textView.setTextColor(color);
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        // Deselection restores white, so exactly one tab at a time shows the primary colour as the
        // pager moves between tabs.
        int color = this.activity.getResources().getColor(R.color.base_white);
        this.textView.setTextColor(color);
    }
}
