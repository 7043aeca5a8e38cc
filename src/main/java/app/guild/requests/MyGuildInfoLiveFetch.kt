/*
 * Runs the empty-body guild info request and hands every outcome to a live callback instead of
 * view model fields, leaving code handling to whoever observes it.
 */
package app.guild.requests

import app.common.async.LogUtils
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.MyGuildItem
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

suspend fun fetchMyGuildInfoLive(viewModel: GuildViewModel, liveRes: LiveRequestCallback<MyGuildItem>) {
        val jsonObject = JSONObject()
        viewModel.repository.request(MyGuildInfoSuspend(viewModel.repository, jsonObject))
            .catch {
                LogUtils.logError(it, "MineViewModel")
                // Errors go to the same callback as responses, after they are logged.
                liveRes.postValue(it)
            }.collect {
                liveRes.postValue(it)
            }

}
