/*
 * As a (View) -> Unit it can go wherever a click lambda is taken; ARouter opens the route from the
 * view's context, with userId as extraCommon.
 */
package app.square.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.square.data.MomentsDetails

/** Opens the personal home page of a moment's author. */
class AvatarClickListener(private val moment: MomentsDetails) : (View) -> Unit {
    override fun invoke(view: View) {
        ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
            .withInt("extraCommon", moment.userId)
            .navigation(view.context)
    }
}
