/*
 * Shows a guild's statistics: a header with three counts and one income row per room, and below it
 * a list of members. Data is requested in fetchMembers with guildItem and category. Results are
 * handled by the statisticsData observer, which uses page to choose between replacing and
 * appending rows, and failures are handled by the statisticsMessage observer.
 */
package app.guild.requests

import app.base.BaseViewModel
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.drake.statelayout.Status
import com.star.cosmo.mine.bean.Guild
import com.star.cosmo.mine.bean.GuildItem
import com.star.cosmo.mine.bean.GuildUserInfo
import com.star.cosmo.mine.ui.guild.GuildViewModel
import mine.guild.GuildUserAdapter
import top.hbsfes.tali.R
import top.hbsfes.tali.databinding.MineFragmentGuildDataBinding
import top.hbsfes.tali.databinding.MineGuildDataBaseInfoBinding

class GuildDataFragment : HiltBaseFragment<MineFragmentGuildDataBinding, BaseViewModel>() {
    private val viewModel: GuildViewModel by viewModels()
    @JvmField val adapter: GuildUserAdapter = GuildUserAdapter()

    /**
     * The adapter's own data list, set by setNewInstance, so every clear or addAll here must be
     * followed by a notify call on the adapter.
     */
    private val members = ArrayList<GuildUserInfo>()

    /** The rows of the list (the same list), under the name the avatar click reads. */
    @JvmField val guildUsers: List<GuildUserInfo> = members

    /**
     * Must be assigned before loadData runs, since fetchMembers reads its guildId.
     */
    lateinit var guildItem : GuildItem

    /**
     * Set in initView; the data observer writes into it, so initView must run before any
     * statistics arrive.
     */
    lateinit var mineGuildDataBaseInfoBinding : MineGuildDataBaseInfoBinding

    override fun initBinding(): MineFragmentGuildDataBinding =
        MineFragmentGuildDataBinding.inflate(layoutInflater)

    override fun MineFragmentGuildDataBinding.initView() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter.setNewInstance(members)
        requireActivity() as AppCompatActivity
        recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener(FragmentPageRefresher(this@GuildDataFragment))
        // Load-more starts disabled; nothing in this class turns it back on.
        adapter.loadMoreModule.isEnableLoadMore = false

        swipeRefreshLayout.setOnRefreshListener(GuildListRefreshListener(this@GuildDataFragment))

        // Once added to the adapter, this header makes headerLayoutCount 1, which the row-index
        // offset below depends on.
        val header = layoutInflater.inflate(R.layout.mine_guild_data_base_info, null, false)
        mineGuildDataBaseInfoBinding = MineGuildDataBaseInfoBinding.bind(header)
        adapter.addHeaderView(mineGuildDataBaseInfoBinding.root)
        adapter.setOnItemChildClickListener(AvatarClickListener(this@GuildDataFragment))
    }

    override fun observeData() {
        viewModel.statisticsData.observe(this) {
            it ?: return@observe
            LogUtils.d("fetchGuildMembersSuccessful page:$page")
            if (mBinding.swipeRefreshLayout.isRefreshing)
                mBinding.swipeRefreshLayout.isRefreshing = false
            if (page == 1) {
                 if((it?.list?.size ?: 0) > 0){
                     mBinding.stateLayout.showContent()
                 }else{
                     // The empty view is shown only if there are no members and all three counts
                     // are zero. For example, no members but anchorCount 3 still shows content, so
                     // the header stays visible. A missing guild falls back to Guild(0,0,0).
                     if((it?.guild?.total ?: Guild(0,0,0).total) > 0
                         || (it?.guild?.anchorCount ?: Guild(0,0,0).anchorCount) > 0
                         || (it?.guild?.liveCount ?: Guild(0,0,0).liveCount) > 0
                     ){
                         mBinding.stateLayout.showContent()
                     }else{
                         mBinding.stateLayout.showEmpty()
                     }
                 }
                // Clearing before adding drops the rows of an earlier first-page load, even when
                // the new list is empty.
                members.clear()
                adapter.notifyDataSetChanged()
            }
            it?.list?.takeIf { list -> list.isNotEmpty() }?.let { data ->
                members.addAll(data)
                if (page == 1) {
                    adapter.notifyDataSetChanged()
                } else {
                    // Runs after addAll: the first inserted row is at the old size, after the header.
                    val index = members.size - data.size + adapter.headerLayoutCount
                    // Example: 20 rows existed and 10 arrive, so members.size is 30 and index is
                    // 30 - 10 + 1 = 21.
                    adapter.notifyItemRangeInserted(index, data.size)
                }
            }

            val guild = it.guild ?: Guild(0,0,0)

            mineGuildDataBaseInfoBinding.liveNumber.text = "${guild.anchorCount}人"
            mineGuildDataBaseInfoBinding.incomeNumber.text = "${guild.liveCount}人"
            mineGuildDataBaseInfoBinding.totalsBils.text = "${guild.total}钻石"

            val rooms = it.rooms ?: emptyList()
            // The room rows are rebuilt from scratch on every emission, on any page, so they never
            // pile up.
            mineGuildDataBaseInfoBinding.hallContainer.removeAllViews()
            rooms.forEach { room ->
                // 加载子布局
                val itemView = LayoutInflater.from(requireActivity()).inflate(R.layout.mine_room_income_item, mineGuildDataBaseInfoBinding.hallContainer, false)
                // 设置子布局数据
                itemView.findViewById<TextView>(R.id.title)?.text = "${room.typeName}厅流水："
                itemView.findViewById<TextView>(R.id.roomBils)?.text = "${room.total}钻石"
                // 将子布局添加到父布局中
                mineGuildDataBaseInfoBinding.hallContainer.addView(itemView)
            }
        }

        viewModel.statisticsMessage.observe(this) {
            it ?: return@observe
            if (mBinding.swipeRefreshLayout.isRefreshing) {
                mBinding.swipeRefreshLayout.isRefreshing = false
            }
            if (adapter.loadMoreModule.isLoading)
                adapter.loadMoreModule.loadMoreComplete()
            // The error view replaces only a screen that is still loading; content already shown
            // stays after a failed refresh.
            if (mBinding.stateLayout.status == Status.LOADING) {
                mBinding.stateLayout.showError()
            }
        }
    }

    //手动触发加载数据
    override fun loadData() {
        fetchMembers()
    }

    /**
     * Read by the data observer: 1 replaces the list, and any other value appends rows.
     */
    @JvmField var page = 1

    @JvmField var category = 1

    fun fetchMembers() {
        // Nothing is returned here; the screen changes only through the view model's LiveData
        // observed in observeData.
        viewModel.launch(GuildStatisticsFetch(guildItem.guildId, category, -1L, -1L, viewModel))
    }
}
