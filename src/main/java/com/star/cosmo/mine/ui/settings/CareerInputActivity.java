/*
 * Career-entry screen built on InputContentActivity's text-entry flow: it sets the title and hint
 * to an occupation prompt, starts the counter at 0/6 and caps input at six characters.
 */
package com.star.cosmo.mine.ui.settings;

import android.widget.TextView;

import bh.CareerInputBinding;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(
        path = "/module_mine/CareerInputActivity"
)
public final class CareerInputActivity extends InputContentActivity {

    @Override
    public void setupHint() {
        ((TextView) findViewById(top.hbsfes.tali.R.id.title)).setText("请输入你的职业");
        ((CareerInputBinding) getMBinding()).editContent.setHint("请输入你的职业");
        ((CareerInputBinding) getMBinding()).textCount.setText("0/6");
    }

    @Override
    public int getMaxLength() {
        return 6;
    }
}
