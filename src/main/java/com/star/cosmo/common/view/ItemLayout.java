/*
 * Builds a settings row in code: a horizontal row whose title takes the free width, followed by a
 * grey subtitle and a " >" arrow. The texts can be read from XML attributes and changed later
 * through the setters.
 */
package com.star.cosmo.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.hbsfes.tali.R;

/**
 * A settings row: the title on the left, a value (subtitle) and an arrow on the right.
 */
public class ItemLayout extends LinearLayout {
    public final TextView titleView;
    public final TextView subTitleView;

    public ItemLayout(Context context) {
        this(context, null);
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The padding is 16dp on each side, and the minimum height is three times that, 48dp; at
        // density 2 these are 32px and 96px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(pad * 3);
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        // Zero width with weight 1 lets the title fill whatever the subtitle and arrow leave,
        // which pushes them to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        subTitleView = new TextView(context);
        subTitleView.setTextColor(0xFFA9ABA8);
        addView(subTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView arrow = new TextView(context);
        arrow.setText(" >");
        arrow.setTextColor(0xFFA9ABA8);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Attributes exist only when the view is inflated from XML; the TypedArray is recycled
        // after reading.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemLayout);
            titleView.setText(a.getString(R.styleable.ItemLayout_itemTitle));
            subTitleView.setText(a.getString(R.styleable.ItemLayout_itemSubTitle));
            a.recycle();
        }
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setSubTitle1(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public final CharSequence getSubTitle1() {
        return subTitleView.getText();
    }
}
