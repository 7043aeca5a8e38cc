package room.dialog;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import webconfig.H5Routes;

/** Click of a game dialog's page button; type 0: the capsule-toy machine's draw record page in the web screen. */
public final class RecordClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public RecordClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            CapsuleToysDialog dialog = (CapsuleToysDialog) target;
            ARouter.getInstance().build("/module_web/WebActivity").withString("url", H5Routes.eggRecordUrl)
                    .navigation(dialog.requireContext());
        }
    }
}
