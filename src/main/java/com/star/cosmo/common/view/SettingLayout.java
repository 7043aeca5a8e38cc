/*
 * The same card as SettingLayoutV2 under another name; the rows, attributes and accessors all come
 * from the parent.
 */
package com.star.cosmo.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A one-row settings card (title, subtitle and arrow); getPanel1() is the clickable row.
 */
public class SettingLayout extends SettingLayoutV2 {
    public SettingLayout(Context context) {
        super(context);
    }

    public SettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
