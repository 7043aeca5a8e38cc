/*
 * Shares MainUserViewModel with the host activity through activityViewModels, so the tab shows
 * whatever user the activity loaded. The relation entry stays hidden until userInfo first emits,
 * and the sex line is set again on each emission.
 */
package profile

import android.view.View
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import com.alibaba.android.arouter.launcher.ARouter
import app.common.json.JsonUtils
import com.star.cosmo.common.bean.UserCenterData
import com.star.cosmo.main.databinding.MainFragmentUserProfileBinding
import com.star.cosmo.main.user.MainUserViewModel
import top.hbsfes.tali.R

/**
 * The 资料 tab of the user home page: the user's details from the page's MainUserViewModel, and the
 * 亲密关系 entry that opens the relation screen with [getUserData].
 */
class UserProfileFragment : BaseFragment<MainFragmentUserProfileBinding, MainUserViewModel>() {

    private val viewModel by activityViewModels<MainUserViewModel>()

    override fun createBinding(): MainFragmentUserProfileBinding =
        MainFragmentUserProfileBinding.inflate(layoutInflater, null, false)

    override fun MainFragmentUserProfileBinding.initView() {
        // What app.common.async.ClickHandler type 1 does for this fragment (that class is not in the build yet).
        tvRelation.setOnClickListener {
            ARouter.getInstance().build("/module_main/RelationActivity")
                .withString("userData", JsonUtils.toJson(getUserData())).navigation()
        }
        // Hidden here so it cannot be tapped before the user is known; observeData shows it.
        tvRelation.visibility = View.GONE
    }

    override fun observeData() {
        viewModel.userInfo.observe(viewLifecycleOwner) {
            // Only sex 2 reads as female; 1, 0 or any other value shows male.
            binding.tvSex.setText(if (it.sex == 2) R.string.main_home_female else R.string.main_home_male)
            binding.tvRelation.visibility = View.VISIBLE
        }
    }

    /** The user shown, as the relation screen reads it (its "userData" extra). */
    fun getUserData(): UserCenterData {
        val user = viewModel.userInfo.value
        // Without a loaded user, this gives id 0 and a null nickname and avatar.
        return UserCenterData(user?.user_id ?: 0, user?.nickname, user?.avatar)
    }

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }
}
