/*
 * Posts only the data of each user info response to the view model's userInfo. A response without
 * data posts null.
 */
package app.mine.ui

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.UserInfoBean
import com.star.cosmo.mine.ui.MineViewModel
import kotlinx.coroutines.flow.FlowCollector

class GetUserInfoCollector(private val viewModel: MineViewModel) :
    FlowCollector<BaseResponse<UserInfoBean>> {
    override suspend fun emit(value: BaseResponse<UserInfoBean>) {
        viewModel.userInfo.postValue(value.data)
    }
}
