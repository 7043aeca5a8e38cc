/*
 * Turns a picked birthday timestamp into month-day and year strings and sends them, packed in an
 * UpdateUserInfoParam, through the profile activity's view model.
 */
package app.mine.settings;

import com.star.cosmo.mine.bean.UpdateUserInfoParam;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BirthdayPickAction extends Lambda implements Function1 {
	public BirthdayPickAction(EditPersonalProfileActivity activity){
		super(1);
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object p1){
		// p1 is epoch milliseconds. For example, an instant on 5 March 1990 in the device time
		// zone gives moth "0305" and year "1990".
		long timeValue = ((Number)p1).longValue();
		String moth = com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("MMdd").format(new Date(timeValue));
		String year = com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("yyyy").format(new Date(timeValue));
		Intrinsics.checkNotNullExpressionValue(year, "year");
		Intrinsics.checkNotNullExpressionValue(moth, "moth");
		// Only the second slot (month-day as text) and the twelfth slot (year as Integer) carry
		// the picked date; the other object slots stay null.
		UpdateUserInfoParam param = new UpdateUserInfoParam(null, moth, null, null, null,
				null, null, null, null, null, null, Integer.valueOf(Integer.parseInt(year)), 2045, null);
		activity.getViewModel().updateUserInfo(param);
		return Unit.INSTANCE;
	}

	public final EditPersonalProfileActivity activity;
}
