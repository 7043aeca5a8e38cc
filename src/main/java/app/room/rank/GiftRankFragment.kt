/*
 * Shows a gift rank as three header places plus a list. bindView sets up the list and the two
 * tabs, onLazyLoad issues the first load, and the observer turns each global rank list into header
 * entries and an adapter. period is the state the tabs share: their actions change it and then
 * call load, which reads type, roomId and period together. The type decides both which adapter
 * renders the rest of the list and which user of an item the header shows.
 */
package app.room.rank

import android.graphics.Typeface
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.settings.MultiActionClickListener
import app.room.rank2.AchievementRankAdapter
import app.room.rank2.CharmRankAdapter
import app.room.rank2.GuardRankAdapter
import app.room.rank2.RankItemClickListener
import coil.load
import coil.transform.CircleCropTransformation
import com.star.cosmo.common.ktx.avatarGifOrJpgThumbnail
import com.star.cosmo.room.bean.AchievementBean
import com.star.cosmo.room.bean.CharmBean
import com.star.cosmo.room.bean.GuardianBean
import com.star.cosmo.room.bean.RankUserInfo
import com.star.cosmo.room.ui.rank.RankViewModel
import databinding.GiftRankBinding
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * A gift rank page: the rank of its type (argument "type": 0 charm, received; 1 wealth, given;
 * 2 guardians) in a room (argument "roomId"; 0, all rooms, on the global rank screen), of today
 * (the day tab, [refresh] with RankRefreshAction) or this week (the week tab, [perform] with
 * giftrank.GiftRankAction). The first three stand in the header, the others in the list from 4 on.
 * It loads when it is first shown.
 */
class GiftRankFragment : BaseHiltLazyFragment<GiftRankBinding, RankViewModel>() {

    /**
     * A missing "type" defaults to 1, the wealth rank, whereas roomId defaults to 0.
     */
    val type: Int by lazy { arguments?.getInt("type", 1) ?: 1 }

    val roomId: Int by lazy { arguments?.getInt("roomId") ?: 0 }

    val viewModel: RankViewModel by viewModels()

    /** The period shown: 2 today, 3 this week. */
    var period = 2

    override fun createBinding(): GiftRankBinding = GiftRankBinding.inflate(layoutInflater)

    override fun bindView(binding: GiftRankBinding) {
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.tvDay.setOnClickListener(RankItemClickListener(this, 3))
        binding.tvWeek.setOnClickListener(MultiActionClickListener(this, 4))
        // Marks the day tab to match the default period 2; no load happens here, because
        // onLazyLoad does that.
        showTab(binding.tvDay)
    }

    override fun observeRankList() {
        viewModel.globalRank.observe(this) { list ->
            if (list != null) {
                show(list)
            }
        }
        // Errors from the view model show as toasts, and the ranks already shown stay.
        viewModel.message.observe(this) { ToastHelper.show(it) }
    }

    override fun onLazyLoad() {
        load()
    }

    /** Loads the rank of the period shown. */
    fun load() {
        // type, roomId and period are all read at call time, so set period before calling this.
        viewModel.loadGiftRank(type, roomId, period)
    }

    /** The day tab: marks it and runs [action] (RankRefreshAction: today's rank). */
    fun refresh(action: () -> Unit) {
        // The tab is marked before the action runs, so it shows the choice while the load is still
        // in progress.
        showTab(binding.tvDay)
        action()
    }

    /** The week tab: marks it and runs [action] (GiftRankAction: this week's rank). */
    fun perform(action: () -> Unit) {
        showTab(binding.tvWeek)
        action()
    }

    private fun showTab(tab: TextView) {
        // Exactly one tab ends up selected and bold and the other is reset, so repeated taps leave
        // a consistent state.
        for (view in listOf(binding.tvDay, binding.tvWeek)) {
            view.isSelected = view === tab
            view.setTypeface(null, if (view === tab) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    private fun show(list: List<*>) {
        val header = binding.rankHeader
        // Always fills three header places; a shorter list leaves the rest with an empty name and
        // the default avatar, so two entries leave the third place blank.
        for (i in 0 until 3) {
            // userOf gives null for an item of any other class, which also leaves that place
            // blank.
            val user = list.getOrNull(i)?.let { userOf(it) }
            header.names[i].text = user?.nickname ?: ""
            header.avatars[i].load(avatarGifOrJpgThumbnail(user?.avatar)) {
                placeholder(R.mipmap.common_default_avatar)
                error(R.mipmap.common_default_avatar)
                transformations(CircleCropTransformation())
            }
        }
        // Items from the fourth on go to the list, copied into a new ArrayList; a list of three or
        // fewer gives an empty adapter.
        val rest = ArrayList<Any?>(list.drop(3))
        val activity = requireActivity()
        // Type 0 gets the charm adapter and 2 the guard adapter; any other value, including 1,
        // gets the achievement adapter.
        binding.rvList.adapter = when (type) {
            0 -> CharmRankAdapter(activity, rest)
            2 -> GuardRankAdapter(activity, rest)
            else -> AchievementRankAdapter(activity, rest)
        }
    }

    /** The user a row ranks: the receiver of charm, the sender of wealth and of guardians. */
    private fun userOf(item: Any): RankUserInfo? = when (item) {
        is CharmBean.CharmBeanItem -> item.receiver_user_info
        is AchievementBean.AchievementBeanItem -> item.sender_user_info
        is GuardianBean.GuardianBeanItem -> item.sender_user_info
        else -> null
    }

    companion object {
        @JvmField
        val flag = 0

        @JvmField
        val DEFAULT_FLAG = 0
    }
}
