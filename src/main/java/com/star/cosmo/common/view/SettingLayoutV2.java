/*
 * Builds a vertical card of three setting rows in code. The titles, switch flags and number of
 * visible rows come from XML attributes. Each row's parts are kept in fixed arrays, so indexes 0
 * to 2 map to rows 1 to 3 for the getters and setters.
 */
package com.star.cosmo.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import top.hbsfes.tali.R;

/**
 * A card of up to three settings rows; each row has a title, a subtitle and either an arrow or a
 * switch (switchN). panelCount rows are shown.
 */
public class SettingLayoutV2 extends LinearLayout {
    /**
     * The arrays have a fixed length of 3, and the constructor fills every slot, so the getters
     * never return null, even for a hidden row.
     */
    private final LinearLayout[] panels = new LinearLayout[3];
    private final TextView[] titles = new TextView[3];
    private final TextView[] subTitles = new TextView[3];
    private final SwitchCompat[] switches = new SwitchCompat[3];

    public SettingLayoutV2(Context context) {
        this(context, null);
    }

    public SettingLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With no attributes, as from the one-argument constructor, the defaults apply: three
        // rows, no titles and no switches.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingLayoutV2);
        // A count above 3 shows all three rows; a count of 0 or less hides them all.
        int count = a.getInt(R.styleable.SettingLayoutV2_panelCount, 3);
        String[] texts = {a.getString(R.styleable.SettingLayoutV2_title1), a.getString(R.styleable.SettingLayoutV2_title2),
                a.getString(R.styleable.SettingLayoutV2_title3)};
        boolean[] withSwitch = {a.getBoolean(R.styleable.SettingLayoutV2_switch1, false),
                a.getBoolean(R.styleable.SettingLayoutV2_switch2, false), a.getBoolean(R.styleable.SettingLayoutV2_switch3, false)};
        a.recycle();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // All three rows are always built, and only their visibility follows the count, so a
        // hidden row can still be set up and shown later through its panel.
        for (int i = 0; i < 3; i++) {
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(HORIZONTAL);
            panel.setGravity(Gravity.CENTER_VERTICAL);
            panel.setPadding(pad, 0, pad, 0);
            // The minimum height is three times the 16dp padding, 48dp.
            panel.setMinimumHeight(pad * 3);
            TextView title = new TextView(context);
            title.setTextColor(0xFFFFFFFF);
            title.setText(texts[i]);
            // Zero width with weight 1 lets the title take the free width, which pushes the
            // subtitle and switch to the right.
            panel.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            TextView subTitle = new TextView(context);
            subTitle.setTextColor(0xFFA9ABA8);
            panel.addView(subTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            SwitchCompat switchButton = new SwitchCompat(context);
            // A row without a switch still has one, just GONE, so getSwitchButtonN always returns
            // a view.
            switchButton.setVisibility(withSwitch[i] ? View.VISIBLE : View.GONE);
            panel.addView(switchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            panel.setVisibility(i < count ? View.VISIBLE : View.GONE);
            addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            panels[i] = panel;
            titles[i] = title;
            subTitles[i] = subTitle;
            switches[i] = switchButton;
        }
    }

    public final LinearLayout getPanel1() {
        return panels[0];
    }

    public final LinearLayout getPanel2() {
        return panels[1];
    }

    public final LinearLayout getPanel3() {
        return panels[2];
    }

    public final SwitchCompat getSwitchButton1() {
        return switches[0];
    }

    public final SwitchCompat getSwitchButton2() {
        return switches[1];
    }

    public final SwitchCompat getSwitchButton3() {
        return switches[2];
    }

    public final void setTitle1(String title) {
        titles[0].setText(title);
    }

    public final void setTitle2(String title) {
        titles[1].setText(title);
    }

    public final void setTitle3(String title) {
        titles[2].setText(title);
    }

    public final void setSubTitle1(String subTitle) {
        subTitles[0].setText(subTitle);
    }

    public final void setSubTitle2(String subTitle) {
        subTitles[1].setText(subTitle);
    }

    public final void setSubTitle3(String subTitle) {
        subTitles[2].setText(subTitle);
    }

    /**
     * The index is 0-based, from 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
     */
    public final CharSequence getSubTitle(int index) {
        return subTitles[index].getText();
    }
}
