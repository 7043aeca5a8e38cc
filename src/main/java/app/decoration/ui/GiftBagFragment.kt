/*
 * Shows a category's box configs and a three-column grid of the user's gifts, with pull-to-refresh
 * and load-more paging. loadData sends both requests, and the `page` field decides whether the
 * gift response replaces giftList or is appended to it. Refresh resets `page` to 1, load-more
 * increments it, and showRequestError steps it back when a load-more fails. `category` must be
 * assigned before onInitialized runs, because reading an unset Delegates.notNull value throws.
 */
package app.decoration.ui

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import mine.guild.BoxConfigAdapter
import app.base.BaseViewModel
import app.databinding.GiftBagBinding
import app.util.DimensionUtils
import ext.visible
import com.blankj.utilcode.util.ActivityUtils
import com.drake.statelayout.Status
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.view.GridSpacingItemDecoration
import com.star.cosmo.mine.bean.ConfigsByCategoryBean
import com.star.cosmo.mine.bean.GiftListBean
import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import com.star.cosmo.mine.ui.decoration.GiftDescDialogFragment
import kotlin.properties.Delegates
import top.hbsfes.tali.R

class GiftBagFragment :
    BaseHiltFragment<GiftBagBinding, BaseViewModel>() {
    var category by Delegates.notNull<Int>()
    val viewModel by viewModels<DecorationViewModel>()
    /**
     * This list is passed to giftAdapter.setNewInstance and then changed in place by the gift-list
     * handler, which calls the matching notify method after each change.
     */
    @JvmField val giftList = arrayListOf<GiftListBean.Gift>()
    private val giftAdapter = GiftAdapter()
    private val boxConfigAdapter = BoxConfigAdapter()
    /**
     * Page numbers start at 1.
     */
    @JvmField var page = 1
    override fun GiftBagBinding.initView() {
        rvConfigBox.adapter = boxConfigAdapter
        val activity = ActivityUtils.getTopActivity() as FragmentActivity
        boxConfigAdapter.setOnItemClickListener { _, _, position ->
            @Suppress("UNCHECKED_CAST")
            BoxDescDialogFragment(boxConfigAdapter.data[position]).apply { onPurchaseListener = BoxItemClickHandler(this@GiftBagFragment) as (Int, Int, ConfigsByCategoryBean.BoxConfig) -> Unit }
                .show(activity.supportFragmentManager, null)
        }
        // The three spans match the column count given to GridSpacingItemDecoration below.
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DimensionUtils.dp2px(10f),
                DimensionUtils.dp2px(10f),
                DimensionUtils.dp2px(20f)
            )
        )
        giftAdapter.setNewInstance(giftList)
        giftAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            loadData()
        }
        recyclerView.adapter = giftAdapter
        // Load-more stays off until a first page returns at least 20 gifts.
        giftAdapter.loadMoreModule.isEnableLoadMore = false
        swipeRefreshLayout.setOnRefreshListener {
            // Going back to page 1 makes the success handler clear giftList and rebind the whole
            // adapter.
            page = 1
            loadData()
        }
        giftAdapter.setOnItemChildClickListener { _, _, position ->
            giftList[position].let {
                GiftDescDialogFragment.newInstance(
                    it.id,
                    isOwn = true,
                    count = it.pivot?.number ?: 0,
                    isStamp = it.type == 1
                )
                    .show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager)
            }
        }
    }

    override fun initBinding(): GiftBagBinding = GiftBagBinding.inflate(layoutInflater)

    override fun onInitialized() {
        // Setting the loading state first matters, because showRequestError only switches to the
        // error page while the status is still LOADING.
        binding.stateLayout.showLoading()
        loadData()
    }

    override fun loadData() {
        // This request ignores `page`, so it is sent again on every refresh and every load-more.
        viewModel.boxConfigsRequest(category, object : LiveRequestCallback<ConfigsByCategoryBean>(requireActivity()) {
            override fun onSuccessful(response: BaseResponse<ConfigsByCategoryBean>) {
                // A null box_configs goes to the error path, while an empty list only hides
                // rvConfigBox.
                if (response.code == 200 && response.data?.box_configs != null) {
                    if (response.data?.box_configs.isNullOrEmpty()) {
                        binding.rvConfigBox.visible(false)
                    } else {
                        binding.rvConfigBox.visible(true)
                        // The `!!` cannot fail here, because the outer check already confirmed
                        // box_configs is non-null.
                        boxConfigAdapter.setList(response.data?.box_configs?.toMutableList()!!)
                        boxConfigAdapter.notifyDataSetChanged()
                    }
                } else showRequestError("暂无数据")
            }

            override fun onFailure(throwable: Throwable) {
                super.onFailure(throwable)
                showRequestError("网络异常")
            }
        })
        viewModel.giftListRequest(page, object : LiveRequestCallback<GiftListBean>(requireActivity()) {
            override fun onSuccessful(response: BaseResponse<GiftListBean>) {
                if (response.code == 200) {
                    val gift = response.data?.gift
                    // A null or empty gift list goes to showRequestError, so an empty load-more
                    // page also decrements `page` and marks the load as failed.
                    if (!gift.isNullOrEmpty()) {
                        binding.run {
                            if (swipeRefreshLayout.isRefreshing) swipeRefreshLayout.isRefreshing =
                                false

                            if (giftAdapter.loadMoreModule.isLoading) giftAdapter.loadMoreModule.loadMoreComplete()
                            if (page == 1) {
                                if (gift.isNotEmpty()) {
                                    // A full page of 20 enables load-more, and fewer than 20 ends
                                    // it at the next check. For example, page 1 with 20 gifts
                                    // enables it, and page 2 with 7 gifts appends them and calls
                                    // loadMoreEnd.
                                    if (gift.size >= 20) {
                                        giftAdapter.loadMoreModule.isEnableLoadMore = true
                                        giftAdapter.loadMoreModule.loadMoreComplete()
                                    }
                                    stateLayout.showContent()
                                } else stateLayout.showEmpty()
                                // Clearing on page 1 makes a refresh replace the old gifts rather
                                // than add to them.
                                giftList.clear()
                            }
                            if (gift.size < 20) giftAdapter.loadMoreModule.loadMoreEnd(false)
                            if (gift.isNotEmpty()) {
                                giftList.addAll(gift)
                                // Only the new block is inserted; for example, 20 items plus 7 new
                                // ones gives size 27, so the insert starts at index 20 with a
                                // count of 7.
                                if (page == 1) giftAdapter.notifyDataSetChanged() else giftAdapter.notifyItemRangeInserted(
                                    giftList.size - gift.size,
                                    gift.size
                            )
                            }

                        }

                    } else showRequestError("暂无数据")
                }
            }

            override fun onFailure(throwable: Throwable) {
                super.onFailure(throwable)
                showRequestError("网络异常")
            }
        })
    }

    override fun onLazyLoad() {
    }

    /** The next page of the gift list as the load-more listener (CounterRefreshListener) asks for it. */
    fun loadGiftList() = loadData()

    /**
     * 展示请求错误
     */
    private fun showRequestError(msg: String) {
        binding.run {
            if (swipeRefreshLayout.isRefreshing)
                swipeRefreshLayout.isRefreshing = false
            if (giftAdapter.loadMoreModule.isLoading) {
                // This undoes the page++ from the load-more listener. For example, page 2 fails
                // and returns to 1, so the next load-more asks for page 2 again.
                page--
                giftAdapter.loadMoreModule.loadMoreFail()
            }
            if (stateLayout.status == Status.LOADING)
                stateLayout.onError {
                    findViewById<TextView>(R.id.tvContent)?.text = msg
                }.showError()
        }
    }

    /**
     * Because `this` inside a companion object is the companion itself, INSTANCE holds the
     * companion object and not a GiftBagFragment.
     */
    companion object { @JvmField val INSTANCE = this }
}
