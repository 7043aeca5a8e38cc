/*
 * Colors one pager title's text view by selection state: a selected title turns white, and a
 * deselected title takes the other fixed color. Enter and leave progress is ignored, so the color
 * switches at once instead of fading.
 */
package app.decoration.ui;

import android.graphics.Color;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TextViewColorizer implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public final TextView textView;

    public TextViewColorizer(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public final void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        int parseColor = Color.parseColor("#FFFFFF");
        textView.setTextColor(parseColor);
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        int parseColor = Color.parseColor("#86BDD8");
        textView.setTextColor(parseColor);
    }
}
