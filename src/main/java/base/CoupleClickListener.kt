/*
 * Opens the personal home page route for a tapped couple entry, passing its user_id as the int
 * extra extraCommon and navigating from the held activity.
 */
package base

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.main.bean.CoupleList

/** A tap on a couple of the relation screen opens that user's personal home page. */
class CoupleClickListener(val activity: Activity) : (CoupleList.Couple) -> Unit {
    override fun invoke(couple: CoupleList.Couple) {
        ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
            .withInt("extraCommon", couple.user_id)
            .navigation(activity)
    }
}
