package app.mine.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import room.dialog.CapsuleToysDialog;
import webconfig.H5Routes;

/** Click of a game dialog's page button; type 1: the capsule-toy machine's ranking page in the web screen. */
public final class FragmentActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public FragmentActionClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 1) {
            CapsuleToysDialog dialog = (CapsuleToysDialog) target;
            ARouter.getInstance().build("/module_web/WebActivity").withString("url", H5Routes.eggBillboardUrl)
                    .navigation(dialog.requireContext());
        }
    }
}
