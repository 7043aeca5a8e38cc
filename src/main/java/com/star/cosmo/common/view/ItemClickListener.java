/*
 * Handles a rank row's avatar click by kind; only kind 1 acts, and any other kind ignores the
 * click.
 */
package com.star.cosmo.common.view;

import android.view.View;

import com.star.cosmo.room.bean.GuardianBean;

import router.ArouterRouter;
import toast.ToastHelper;

/**
 * A rank row's avatar click; kind picks what target is. Kind 1: a guardian rank row, whose
 * guarded user (the receiver) has their page opened, or "神秘人" shown for an anonymous one (id 0).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            // Kind 1 needs a GuardianBeanItem target, or the cast throws.
            GuardianBean.GuardianBeanItem item = (GuardianBean.GuardianBeanItem) target;
            int userId = item.getReceiver_user_info().getUser_id();
            if (userId == 0) {
                ToastHelper.show("神秘人");
            } else {
                // The user id is passed to the personal home page under the extra key
                // "extraCommon".
                ArouterRouter.build("/module_main/PersonalHomePageActivity").withInt("extraCommon", userId).navigation();
            }
        }
    }
}
