/*
 * Handles four clicks, chosen by type: raising a count and repricing it on an ApiRepository,
 * opening the user agreement web page from settings, choosing the second option of a room notice
 * dialog, and replacing a room bottom dialog with a room info dialog. As with the other listeners
 * here, target must match the class the chosen branch casts to, and any type other than 0, 1 and 2
 * takes the last branch.
 */
package app.ui.common;

import android.view.View;
import android.widget.TextView;

import com.star.cosmo.mine.ui.settings.SettingsActivity;
import com.star.cosmo.room.bean.RoomInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;

import room.dialog.RoomBottomDialog;
import room.dialog.RoomInfoDialog;
import room.dialog.RoomNoticeDialog;

import roombinding.BannerClickListener;

import webconfig.H5Routes;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SettingsClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ApiRepository apiRepository = (ApiRepository)target;
                int i = ApiRepository.INIT_MARKER;
                Intrinsics.checkNotNullParameter(apiRepository, "this$0");
                TextView countText = apiRepository.countText;
                if (countText != null) {
                    // Writes getCount() plus one to the label; the price below is computed from
                    // the label's text, not from getCount() directly.
                    countText.setText(String.valueOf(apiRepository.getCount() + 1));
                }
                TextView currentCountText = apiRepository.countText;
                // The label must hold a plain integer at this point, or parseInt throws
                // NumberFormatException.
                int parseInt = Integer.parseInt(String.valueOf(currentCountText != null ? currentCountText.getText() : null));
                TextView textView = apiRepository.priceText;
                if (textView != null) {
                    int payId = apiRepository.getUnitPrice();
                    // The price is the unit price times the displayed count: if getCount()
                    // returned 2 and getUnitPrice() returned 5, the label becomes 3 and the price
                    // text shows 15 between its fixed pieces.
                    textView.setText("本条" + (payId * parseInt) + "钻石");
                }
                break;
            }
            case 1: {
                SettingsActivity settingsActivity = (SettingsActivity)target;
                int i = SettingsActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                ARouter router = ARouter.getInstance();
                router.getClass();
                // Passes the agreement address as the url extra and uses the settings activity as
                // the navigation context.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_web/WebActivity").withString("url", H5Routes.userAgreementUrl).navigation(settingsActivity);
                break;
            }
            case 2: {
                RoomNoticeDialog noticeDialog = (RoomNoticeDialog)target;
                int i = RoomNoticeDialog.INIT_MARKER;
                Intrinsics.checkNotNullParameter(noticeDialog, "this$0");
                BannerClickListener bannerClickListener = noticeDialog.binding;
                if (bannerClickListener != null) {
                    String text = bannerClickListener.secondOption.getText().toString();
                    noticeDialog.selectOption(text);
                } else {
                    // Thrown when the notice dialog's binding has not been set yet.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            default: {
                RoomBottomDialog bottomDialog = (RoomBottomDialog)target;
                int i = RoomBottomDialog.INIT_MARKER;
                Intrinsics.checkNotNullParameter(bottomDialog, "this$0");
                RoomInfoBean roomBean = bottomDialog.roomInfo;
                Intrinsics.checkNotNull(roomBean);

                RoomInfoDialog dialog = new RoomInfoDialog(roomBean);
                // Shown on the parent manager so it survives the dismissal of the bottom dialog on
                // the next line.
                dialog.show(bottomDialog.getParentFragmentManager(), dialog.getTag());
                bottomDialog.dismiss();
                break;
            }
        }
    }
}
