/*
 * Click handler that opens the introduction input screen, filled in with the user's private_sign
 * text. The screen is started for a result from the profile activity with its own request code.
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

public final class IntroduceInputNavigator extends Lambda implements Function1 {

  public final EditPersonalProfileActivity activity;

  public IntroduceInputNavigator(EditPersonalProfileActivity editPersonalProfileActivity) {
    super(1);
    this.activity = editPersonalProfileActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/IntroduceInputActivity");
    EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
    UserInfoBean userInfoBean = editPersonalProfileActivity.userInfo;
    // Throws if the activity has not assigned userInfo yet.
    if (userInfoBean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userInfo");
      throw null;
    }
    String private_sign = userInfoBean.getPrivate_sign();
    // A null private_sign becomes an empty string, so the extra key is always set.
    if (private_sign == null) {
      private_sign = "";
    }
    Postcard withString = postcard.withString("extraCommon", private_sign);
    // This request code differs from the one CareerInputNavigator uses, so the activity can tell
    // which input screen returned.
    withString.navigation(editPersonalProfileActivity, 36);
    return Unit.INSTANCE;
  }
}
