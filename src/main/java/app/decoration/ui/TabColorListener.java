package app.decoration.ui;

import android.widget.TextView;

import com.star.cosmo.mine.ui.decoration.MyBackpackActivity;

import app.common.tab.TabStateHelper;

import top.hbsfes.tali.R;

/**
 * Colors a tab label: the primary color when selected, white when not. Prepare and finish do
 * nothing.
 */
public final class TabColorListener implements TabStateHelper.StateListener {
    public final MyBackpackActivity activity;
    public final TextView textView;

    public TabColorListener(TextView textView, MyBackpackActivity myBackpackActivity) {
        this.textView = textView;
        this.activity = myBackpackActivity;
    }

    public final void onPrepare() {
    }

    public final void onFinish() {
    }

    public final void onSelected() {
        // Resources.getColor(int) ignores the theme; the color comes straight from the resources.
        int color = this.activity.getResources().getColor(R.color.base_colorPrimary);
        this.textView.setTextColor(color);
    }

    public final void onUnselected() {
        int color = this.activity.getResources().getColor(R.color.base_white);
        this.textView.setTextColor(color);
    }
}
