/*
 * Fills the Mine tab with the signed-in user's card, the live-room entry and the relation counts,
 * and routes each tap to another screen through an ARouter path. initView wires the panels to
 * routes, observeData binds the view model's userInfo and liveRoomId to views, and
 * onFragmentChanged, run on every resume, asks the view model to load all three again. The counts
 * do not travel through LiveData: StatisticsCallback receives the answer and calls back into
 * showStatistics.
 */
package com.star.cosmo.mine.ui

import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.common.async.BaseViewModelFragment
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.RelationStatistics
import top.hbsfes.tali.databinding.MineFragmentMineBinding

/**
 * The Mine tab of the main screen: the user's card, relation counts and the entries to the
 * user's own screens. Its view model comes from the host activity's Hilt factory.
 */
class MineFragment : BaseViewModelFragment<MineFragmentMineBinding, MineViewModel>() {

    /**
     * The model is kept in this fragment's own ViewModelStore, so it lives as long as the fragment
     * and not the activity; only the factory is taken from the activity, and it has to supply
     * MineViewModel's MineApiHolder argument.
     */
    private val viewModelLazy = ViewModelLazy(MineViewModel::class, { viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    val viewModel: MineViewModel get() = viewModelLazy.value

    override fun createBinding(): MineFragmentMineBinding =
        MineFragmentMineBinding.inflate(layoutInflater)

    override fun MineFragmentMineBinding.initView() {
        val binding = this
        binding.userPanel.setOnClickListener { navigate("/module_mine/EditPersonalProfileActivity") }
        binding.editProfile.setOnClickListener { navigate("/module_mine/EditPersonalProfileActivity") }
        binding.friendsPanel.setOnClickListener { openRelationship(RELATION_FRIENDS) }
        binding.attentionPanel.setOnClickListener { openRelationship(RELATION_ATTENTION) }
        binding.fansPanel.setOnClickListener { openRelationship(RELATION_FANS) }
        binding.visitorPanel.setOnClickListener { navigate("/module_mine/VisitorsActivity") }
        binding.walletItem.setOnClickListener { navigate("/module_wallet/WalletActivityV2") }
        binding.decorationItem.setOnClickListener { navigate("/module_mine/DecorationActivity") }
        binding.backpackItem.setOnClickListener { navigate("/module_mine/MyBackpackActivity") }
        binding.guildItem.setOnClickListener { navigate("/module_mine/GuildSqaureActivity") }
        binding.nobleItem.setOnClickListener { navigate("/module_business/NobleActivity") }
        binding.settingsItem.setOnClickListener { navigate("/module_mine/SettingsActivity") }
        // The entry starts hidden, and only the liveRoomId observer can reveal it once a positive
        // id arrives.
        binding.liveRoomItem.visibility = View.GONE
        binding.liveRoomItem.setOnClickListener {
            // If no room id has been posted yet, "extraRoomId" falls back to 0.
            ARouter.getInstance().build("/module_room/RoomCommonActivity")
                .withInt("extraRoomId", viewModel.liveRoomId.value ?: 0).navigation(requireActivity())
        }
    }

    override fun observeData() {
        // Updates arrive only while the fragment is at least started; a null profile leaves the
        // card as it was.
        viewModel.userInfo.observe(this) { info ->
            if (info == null) return@observe
            val binding = mBinding
            binding.nickname.text = info.nickname
            // A profile without user_number keeps the bean's default "", so the label reads just
            // "ID:".
            binding.userNumber.text = "ID:${info.user_number}"
            Coil.imageLoader(binding.avatar.context).enqueue(
                ImageRequest.Builder(binding.avatar.context).data(info.avatar).target(binding.avatar).build())
        }
        // A null or non-positive id hides the entry: 0 (no room) hides it, while 1024 shows it.
        viewModel.liveRoomId.observe(this) { roomId ->
            mBinding.liveRoomItem.visibility = if (roomId != null && roomId > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the card and the counts current after the user returns
        // from a screen opened from this tab.
        onFragmentChanged()
    }

    /**
     * Called when the Mine tab is selected: reloads the card, the live room and the counts.
     */
    fun onFragmentChanged() {
        // Stops calls that come before the view exists or after it is gone, when there is nothing
        // to fill.
        if (view == null) return
        viewModel.loadUserInfo()
        viewModel.loadLiveRoom()
        // Each call makes a fresh callback bound to this fragment; the three loads run
        // independently and may finish in any order.
        viewModel.loadRelationStatistics(StatisticsCallback(this))
    }

    /**
     * Fields missing from the answer show as 0 through RelationStatistics' defaults.
     */
    fun showStatistics(statistics: RelationStatistics) {
        val binding = mBinding
        binding.friendsCount.text = statistics.friends.toString()
        binding.attentionCount.text = statistics.attention.toString()
        binding.fansCount.text = statistics.fans.toString()
        binding.visitorCount.text = statistics.visitor.toString()
    }

    private fun openRelationship(tab: Int) {
        // "extraCommon" carries the tab index, 0, 1 or 2, taken from the companion constants.
        ARouter.getInstance().build("/module_mine/RelationshipActivity")
            .withInt("extraCommon", tab)
            .navigation(requireActivity())
    }

    private fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation(requireActivity())
    }

    /**
     * Shows the counts of a successful answer; a failed one leaves the last counts.
     */
    class StatisticsCallback(private val fragment: MineFragment) :
        LiveRequestCallback<RelationStatistics>(fragment) {
        override fun onSuccessful(response: BaseResponse<RelationStatistics>) {
            val data = response.data
            // Only code 200 with data updates the counts, and the view check keeps an answer that
            // arrives after the view is destroyed from touching it.
            if (response.code == 200 && data != null && fragment.view != null) {
                fragment.showStatistics(data)
            }
        }

        override fun onFailure(throwable: Throwable) {
            // Nothing is retried here; the next resume asks again.
            throwable.printStackTrace()
        }
    }

    /**
     * Tab indices that openRelationship sends in "extraCommon".
     */
    companion object {
        const val RELATION_FRIENDS = 0
        const val RELATION_ATTENTION = 1
        const val RELATION_FANS = 2
    }
}
