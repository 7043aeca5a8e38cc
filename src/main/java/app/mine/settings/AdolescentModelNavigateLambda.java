/*
 * Click handler for AdolescentModelDialog. It builds the adolescent-mode route through ARouter,
 * navigates with the dialog's activity as context, and then dismisses the dialog.
 */
package app.mine.settings;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdolescentModelNavigateLambda extends Lambda implements Function1 {
    public final AdolescentModelDialog dialog;

    public AdolescentModelNavigateLambda(AdolescentModelDialog adolescentModelDialog) {
        super(1);
        this.dialog = adolescentModelDialog;
    }

    /**
     * The clicked-view argument is ignored, and the result is always Unit.
     */
    public final Object invoke(Object obj) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/AdolescentModelActivity");
        AdolescentModelDialog dialog = this.dialog;
        postcard.navigation(dialog.activity);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
