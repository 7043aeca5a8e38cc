package room.dialog;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import webconfig.H5Routes;

/** Click of a game dialog's page button; type 0: the capsule-toy machine's jackpot (大奖墙) page in the web screen. */
public final class RewardClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public RewardClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            CapsuleToysDialog dialog = (CapsuleToysDialog) target;
            ARouter.getInstance().build("/module_web/WebActivity").withString("url", H5Routes.eggJackpotUrl)
                    .navigation(dialog.requireContext());
        }
    }
}
