/*
 * Reuses the single-field input screen for a self-introduction. It raises the length limit from 9
 * to 30 and, from the setupHint hook, sets the title and hint text, a matching "0/30" counter and
 * a taller field.
 */
package com.star.cosmo.mine.ui.settings;

import android.widget.TextView;

import bh.CareerInputBinding;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.blankj.utilcode.util.SizeUtils;

import top.hbsfes.tali.R;

@Route(path = "/module_mine/IntroduceInputActivity")

public final class IntroduceInputActivity extends InputContentActivity {


    @Override
    public final int getMaxLength() {
        return 30;
    }

    @Override
    public final void setupHint() {
        ((TextView) findViewById(R.id.title)).setText("介绍下自己");
        ((CareerInputBinding) getBinding()).inputContent.setHint("介绍下自己");
        ((CareerInputBinding) getBinding()).numberTag.setText("0/30");
        ((CareerInputBinding) getBinding()).inputContent.setMinHeight(com.blankj.utilcode.util.SizeUtils.dp2px(140F));
    }

}
