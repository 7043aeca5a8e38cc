/*
 * Click callback on the edit-profile screen that opens the text input page, preloaded with the
 * current nickname, for a result.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import util.Utils;

public final class NicknameEditClickHandler extends Lambda implements Function1 {

    public final EditPersonalProfileActivity activity;

    public NicknameEditClickHandler(EditPersonalProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        EditPersonalProfileActivity activity = this.activity;
        // Without loaded user info the tap does nothing; request code 34 lets the activity tell
        // this result apart from others it starts.
        if (activity.userInfo != null) {
            Utils.postcard("/module_mine/InputContentActivity").withString("extraCommon", activity.userInfo.getNickname()).navigation(activity, 34);
        }
        return Unit.INSTANCE;
    }
}
