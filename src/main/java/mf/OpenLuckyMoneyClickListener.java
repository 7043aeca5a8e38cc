/*
 * Click dispatcher keyed by an action code. Code 0 dismisses a RelationDialog and reports a
 * positive click to its listener. Code 1 opens the personal page of a charm-list receiver, and any
 * other code forwards to the open-lucky-money dialog's static handler. The stored Object is cast
 * per case.
 */
package mf;

import android.view.View;

import router.ArouterRouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.room.bean.CharmBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.OpenLuckyMoneyDialog;

import toast.ToastHelper;

public final class OpenLuckyMoneyClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public OpenLuckyMoneyClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch(i) {
            case 0: {
                RelationDialog relationDialog = (RelationDialog)obj;
                // Dismissed first; the callback runs only if a listener was set. RelationDialog
                // wires this to its default single-button layout.
                relationDialog.dismiss();
                RelationDialog.RelationDialogListener listener = relationDialog.listener;
                if(listener != null) {
                    listener.positiveClick();
                }
                return;
            }
            case 1: {
                CharmBean.CharmBeanItem item = (CharmBean.CharmBeanItem)obj;
                int userId = 0;
                CharmBean.CharmBeanItem.ReceiverUserInfo receiverUserInfo;
                // Only a present receiver with user id 0 counts as anonymous. A null item or null
                // receiver info does not, so it falls through and navigates with userId 0: with
                // item null, extraCommon is 0.
                boolean anonymous = item != null && (receiverUserInfo = item.getReceiver_user_info()) != null
                        && receiverUserInfo.getUser_id() == 0;
                if(anonymous) {
                    ToastHelper.show("神秘人");
                }
                else {
                    Postcard postcard = ArouterRouter.build("/module_main/PersonalHomePageActivity");
                    if(item != null) {
                        CharmBean.CharmBeanItem.ReceiverUserInfo receiverInfo = item.getReceiver_user_info();
                        if(receiverInfo != null) {
                            userId = receiverInfo.getUser_id();
                        }
                    }
                    postcard.withInt("extraCommon", userId).navigation();
                }
                return;
            }
            default: {
                OpenLuckyMoneyDialog.e((OpenLuckyMoneyDialog)obj, view);
            }
        }
    }
}
