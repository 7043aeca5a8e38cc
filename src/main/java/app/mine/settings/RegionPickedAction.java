/*
 * Receives the region chosen in the hometown picker and logs it. It then asks the profile view
 * model to update the hometown, built from the region's a and b values joined by " - ".
 */
package app.mine.settings;

import android.util.Log;

import com.star.cosmo.mine.bean.UpdateUserInfoParam;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegionPickedAction extends Lambda implements Function1 {

  public final EditPersonalProfileActivity activity;

  public RegionPickedAction(EditPersonalProfileActivity editPersonalProfileActivity) {
    super(1);
    this.activity = editPersonalProfileActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    RegionPicker.Region region = (RegionPicker.Region) obj;
    Intrinsics.checkNotNullParameter(region, "region");
    String str = region.a;
    String str2 = region.b;
    // All three values are logged, but only a and b become the saved hometown.
    Log.i("ResultTag", "结果： " + str + " - " + str2 + " - " + region.c);
    // For a = "X" and b = "Y", the saved text is "X - Y".
    String hometown = str + " - " + str2;
    int flag = EditPersonalProfileActivity.DEFAULT_FLAG;
    EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
    editPersonalProfileActivity.getClass();
    // The hometown goes in the fourth position and every other field is null, so this update
    // carries only the hometown value.
    UpdateUserInfoParam updateUserInfoParam = new UpdateUserInfoParam(null, null, null, hometown, null, null, null, null, null, null, null, null, 4087, null);
    editPersonalProfileActivity.getViewModel().updateUserInfo(updateUserInfoParam);
    return Unit.INSTANCE;
  }
}
