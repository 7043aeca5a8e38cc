/*
 * Click handler that opens a date picker for the user's birthday on the profile screen. It builds
 * a yyyyMMdd string from the cached user info, parses it into the dialog's starting time,
 * configures the builder, and passes the chosen value to a separate pick action bound to the same
 * activity.
 */
package app.mine.settings;

import android.graphics.Color;
import android.view.View;

import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.star.cosmo.mine.bean.UserInfoBean;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BirthdayPickerAction extends Lambda implements Function1 {

  public final EditPersonalProfileActivity activity;

  public BirthdayPickerAction(EditPersonalProfileActivity editPersonalProfileActivity) {
    super(1);
    this.activity = editPersonalProfileActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    View view = (View) obj;
    Intrinsics.checkNotNullParameter(view, "it");
    EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
    UserInfoBean userInfoBean = editPersonalProfileActivity.userInfo;
    // userInfo is a late-initialized property, so reading it before the activity assigns it throws
    // instead of returning null.
    if (userInfoBean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userInfo");
      throw null;
    }
    int year = userInfoBean.getYear();
    UserInfoBean userInfoBean2 = editPersonalProfileActivity.userInfo;
    if (userInfoBean2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userInfo");
      throw null;
    }
    // The combined text is parsed as yyyyMMdd; a result of "19950612" would give local midnight on
    // that day. The parser is lenient by default, so out-of-range fields roll over instead of
    // failing.
    String str = text.Strings.concat(year, userInfoBean2.getBirthday());
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    // fallback: 2000-01-01 00:00 (UTC+8)
    long defaultTime = 946656000000L;
    try {
      Date parse = simpleDateFormat.parse(str);
      if (parse != null) {
        defaultTime = parse.getTime();
      } else {
        // A null parse result sets the start time to the epoch instead of keeping the fallback.
        defaultTime = 0;
      }
    } catch (Exception unused) {
    }
    int flag = CardDatePickerDialog.CARD;
    CardDatePickerDialog.Builder builder = CardDatePickerDialog.builder(editPersonalProfileActivity);
    builder.model = 0;
    builder.title = "";
    builder.backNow = false;
    builder.displayTypes = new int[] { 0, 1, 2 };
    builder.focusDateInfo = false;
    builder.themeColor = Color.parseColor("#FF212121");
    builder.defaultMillisecond = defaultTime;
    // The upper selection bound is parsed from a fixed literal, not from the current time.
    builder.maxTime = com.blankj.utilcode.util.TimeUtils.string2Millis("2023-01-01", "yyyy-MM-dd");
    builder.onChoose = new BirthdayPickAction(editPersonalProfileActivity);
    builder.chooseText = "确定";
    new CardDatePickerDialog(builder.context, builder).show();
    return Unit.INSTANCE;
  }
}
