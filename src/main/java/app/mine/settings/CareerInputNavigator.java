/*
 * Click handler that opens the career input screen, filled in with the user's current job. The
 * screen is started for a result from the profile activity.
 */
package app.mine.settings;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.mine.bean.UserInfoBean;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CareerInputNavigator extends Lambda implements Function1 {

  public final EditPersonalProfileActivity activity;

  public CareerInputNavigator(EditPersonalProfileActivity editPersonalProfileActivity) {
    super(1);
    this.activity = editPersonalProfileActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/CareerInputActivity");
    EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
    UserInfoBean userInfoBean = editPersonalProfileActivity.userInfo;
    // Throws if the activity has not assigned userInfo yet.
    if (userInfoBean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userInfo");
      throw null;
    }
    String job = userInfoBean.getJob();
    // A null job is sent as an empty string, so the extra is always present.
    if (job == null) {
      job = "";
    }
    Postcard withString = postcard.withString("extraCommon", job);
    // This request code differs from the one IntroduceInputNavigator uses, so the activity can
    // tell which input screen returned.
    withString.navigation(editPersonalProfileActivity, 35);
    return Unit.INSTANCE;
  }
}
