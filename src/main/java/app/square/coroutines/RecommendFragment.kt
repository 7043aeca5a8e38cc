/*
 * Shows a paged feed of moments in a RecyclerView, with a state layout, pull-to-refresh, load-more
 * and an optional banner header. onBindingReady wires the adapter, listeners and scroll handling,
 * and loadInitialData shows the loading layout and requests the first page. The LiveData observers
 * in observeViewModel then either replace the feed (page 1) or append to it. Item positions are
 * kept in step with data indexes through headerCount. The fragment shares the list field with the
 * adapter, uses a main-thread handler whose delayed posts are cleared in onDestroyView, and
 * patches items from EventBus SquareEvents.
 */
package app.square.coroutines

import app.base.BaseViewModel
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AbsListView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.room.binding.StateRefreshBinding
import app.square.adapter.AvatarClickListener
import app.square.adapter.BannerAdapter2
import app.square.adapter.MomentsAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.statelayout.StateLayout
import com.star.cosmo.common.imageviewer.SimpleViewerCustomizer
import com.star.cosmo.common.ktx.dp
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.common.view.CustomLoadMoreView
import com.star.cosmo.common.view.svga.AvatarPanel
import com.star.cosmo.common.view.svga.SvgaViewerRegistry
import com.star.cosmo.square.data.MomentListParam
import com.star.cosmo.square.data.MomentsDetails
import com.star.cosmo.square.data.SquareEvent
import com.star.cosmo.square.ui.SquareRecommondViewModel
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import preview.ViewerBuilder
import previewdata.ViewerDataProvider
import state.TypeMarker
import top.hbsfes.tali.R
import toast.toast
import viewer.ViewerImageLoader
import viewer.ViewerOptions
import viewer.ViewerTransformer
import viewer.buildViewerItems

@TypeMarker
open class RecommendFragment : HiltRecommendFragment<StateRefreshBinding, BaseViewModel>(){

    /**
     * Fragment-scoped view model, created lazily on first access, so observers and requests all
     * reach the same instance.
     */
    val viewModel by viewModels<SquareRecommondViewModel>()
    /**
     * Assigned in onBindingReady; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var recommendAdapter: MomentsAdapter
    /** The feed's adapter under the name the listeners use. */
    val adapter: MomentsAdapter get() = recommendAdapter
    /**
     * Every delayed post made through scheduleRefresh goes here, and onDestroyView removes them
     * all.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Backing list handed to the adapter with setNewInstance, so clearing or adding to it changes
     * the adapter's data directly.
     */
    lateinit var list:ArrayList<MomentsDetails>
    /**
     * Page number sent in MomentListParam; the data and error observers treat 1 as a first load or
     * pull-to-refresh.
     */
    @JvmField var page=1
    var svgaViewerListener: SvgaViewerListener? = null//svga动画播放状态监听
    /**
     * Counts only the banner, so it is 0 or 1; used to turn data indexes into adapter positions.
     */
    var headerCount = 0                                // 头部ITEM数量
    var bannerAdded = false                            // Banner是否已添加
    /**
     * Consumed and reset by the emptyData observer.
     */
    var pendingMoment: MomentsDetails? = null          // 待处理的动态信息

    final override fun onBindingReady(binding: StateRefreshBinding) {
        setupStateLayouts()
        recommendAdapter = MomentsAdapter(activity as AppCompatActivity)

        val llm = LinearLayoutManager(activity)
        binding.recyerview.layoutManager = llm
        list = arrayListOf()
        binding.recyerview.adapter = recommendAdapter
        // Binds the shared list before any data arrives, so the observer can fill it in place.
        recommendAdapter.setNewInstance(list)
        recommendAdapter.notifyDataSetChanged()
        recommendAdapter.setOnItemChildClickListener(ItemChildClickListener(this))
        recommendAdapter.setOnItemClickListener(ItemClickListener(this))
        (binding.recyerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))
        // Keeps load-more from firing on its own when the first page does not fill the screen.
        recommendAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        recommendAdapter.run {
            addLoadMoreModule(recommendAdapter)
            loadMoreModule.setOnLoadMoreListener(LoadMoreListener(this@RecommendFragment))
        }
        // Delegates the error layout's content to a shared binder object.
        mBinding.stateLayout.onError { ErrorViewBinder.INSTANCE.invoke(this, it) }

        initData()


        mBinding.recyerview.addOnScrollListener(BaseFragment(this))
        scheduleRefresh()
    }

    /**
     * Manual view binding: missingId always holds the ID of the lookup about to run, so the
     * exception names the first view that is absent. For example, a layout without stateLayout
     * reports stateLayout.
     */
    final override fun createBinding(): StateRefreshBinding {
        val view = layoutInflater.inflate(R.layout.square_recommend_fragment, null, false)
        var missingId = R.id.recyerview
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyerview)
        if (recyclerView != null) {
            missingId = R.id.stateLayout
            val stateLayout = ViewBindings.findChildViewById<StateLayout>(view, R.id.stateLayout)
            if (stateLayout != null) {
                missingId = R.id.swipeRefreshLayout
                val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefreshLayout)
                if (refreshLayout != null) {
                    return StateRefreshBinding(view as FrameLayout, recyclerView, stateLayout, refreshLayout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData(){}
    final override fun observeViewModel() {
        viewModel.momentsData.observe(this, LiveDataObserver { data ->
            data?.let { momentsData ->
                for (item in momentsData.momentsDetailsList ?: emptyList<MomentsDetails>()) {
                    // Prepares each item's imageUrls, which showImageViewer later indexes by
                    // position.
                    item.buildImageUrls()
                }
                // Local list shadows the field; this.list is the adapter's data.
                val list = momentsData.momentsDetailsList ?: emptyList<MomentsDetails>()
                if (mBinding.swipeRefreshLayout.isRefreshing) mBinding.swipeRefreshLayout.isRefreshing = false
                recommendAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
                if (recommendAdapter.loadMoreModule.isLoading) recommendAdapter.loadMoreModule.loadMoreComplete()
                if (page == 1) {//表示下拉刷新的情况  或者第一次加载也会调用
                    if (list.isNotEmpty()) {
                        // 20 matches the page size in requestMoments, so a full page suggests more
                        // may follow.
                        if (list.size >= 20) recommendAdapter.loadMoreModule.isEnableLoadMore = true
                        mBinding.stateLayout.showContent()
                        scheduleRefresh()
                    } else {
                        mBinding.stateLayout.showEmpty()
                    }
                    // Old rows are dropped only for page 1. An empty result notifies at once so
                    // stale rows disappear; a non-empty one is notified further down after addAll.
                    this.list.clear()
                    if (list.isEmpty()) recommendAdapter.notifyDataSetChanged()
                }
                if (list.size < 20) {
                    // A short page ends load-more; false keeps the end footer visible.
                    recommendAdapter.loadMoreModule.loadMoreEnd(false)
                }
                if (list.isNotEmpty()) {
                    this.list.addAll(list)
                    if (page == 1) {
                        recommendAdapter.notifyDataSetChanged()
                    } else {
                        // The start position counts the header. For example, with a banner, 20
                        // rows held and 20 new, the size becomes 40 and insertion starts at 40 -
                        // 20 + 1 = 21.
                        recommendAdapter.notifyItemRangeInserted(this.list.size - list.size + headerCount,list.size)
                    }
                }
            }
        })
        // If a pull-to-refresh was running, only the spinner stops. Otherwise page 1 shows the
        // error layout, and later pages mark load-more as failed and toast the message.
        viewModel.errorMessage.observe(this, LiveDataObserver { message ->
            message?.let {
                if(mBinding.swipeRefreshLayout.isRefreshing) mBinding.swipeRefreshLayout.isRefreshing = false
                else {
                    if(page == 1){
                        mBinding.stateLayout.showError(it)
                    }else{
                        recommendAdapter.loadMoreModule.loadMoreFail()
                        it.toast()
                    }

                }
            }
        })
        viewModel.liveData2.observe(this, LiveDataObserver { message->
            message?.let {
                javaClass
            }
        })
        viewModel.liveData3.observe(this, LiveDataObserver { message->
            message?.let {
                javaClass
            }
        })
        // bannerAdded guards this block, so only the first non-empty list builds a header; later
        // emissions are ignored.
        viewModel.bannerList.observe(this, LiveDataObserver { list ->
            list?.let { data ->
                if (!bannerAdded && data.isNotEmpty()) {
                    bannerAdded = true
                    val adapter = BannerAdapter2(data)
                    val view =
                        View.inflate(activity, R.layout.square_banner_panel, null)
                    view.findViewById<Banner<com.star.cosmo.square.data.BannerListItem, BannerAdapter2>>(R.id.banner)!!
                        .setAdapter(adapter)
                        .addBannerLifecycleObserver(this@RecommendFragment)
                        .setIndicator(CircleIndicator(requireContext()))
                        .setIndicatorGravity(1)
                        .setIndicatorSelectedColorRes(R.color.base_colorAccent_2)
                        .setIndicatorWidth(dp(0.0f), dp(7.0f))
                        .setBannerRound(dp(16.0f))
                        .setIndicatorNormalColorRes(R.color.color_50_4E4B4B)
                        .setOnBannerListener(BannerClickListener(data, this))
                    recommendAdapter.addHeaderView(view)
                    // From here on every data row sits one position lower in the adapter.
                    headerCount++
                }
            }
        })
        viewModel.liveData5.observe(this, LiveDataObserver { message->
            message?.let {
                javaClass
            }
        })
        viewModel.emptyData.observe(this, LiveDataObserver { data->
            data?.let {_->
                // 空数据回调的处理
                pendingMoment?.let {
                        // Event id 3 is the case onSquareMessageUpdate handles by copying this
                        // moment's follow flag to all of the same user's moments.
                        val squareEvent = SquareEvent(3,it.userId,it)
                        EventBus.getDefault().post(squareEvent)
                    }
                loadingDialog.toggleVisibility(false)
                pendingMoment = null
            }
        })
        viewModel.liveData7.observe(this, LiveDataObserver { message->
            message?.let {
                loadingDialog.toggleVisibility(false)
            }
        })
        // Uses the adapter's own headerLayoutCount for the offset. For example, data index 2 with
        // a banner becomes adapter position 3; data is removed before the notify so the counts
        // agree.
        viewModel.deletedMomentId.observe(this, LiveDataObserver { momentId->
            momentId?.let {
                loadingDialog.toggleVisibility(false)
                // 找到并删除对应的数据（注意header偏移量）
                val index = recommendAdapter.data.indexOfFirst { item -> item.momentsId == momentId }
                if (index >= 0) {
                    val adapterPos = index + recommendAdapter.headerLayoutCount
                    recommendAdapter.data.removeAt(index)
                    recommendAdapter.notifyItemRemoved(adapterPos)
                }
                "动态已删除".toast()
            }
        })
        viewModel.toastMessage.observe(this, LiveDataObserver { message->
            message?.let {
                loadingDialog.toggleVisibility(false)
                it.toast()
            }
        })
        // The listener is kept in a field so onDestroyView can unregister the same instance.
        SvgaViewerRegistry.register(this,SvgaViewerListener(this).also { svgaViewerListener = it })
    }

    override fun loadInitialData() {
        // The loading layout stays until the data or error observer switches it.
        mBinding.stateLayout.showLoading()
        requestMoments()
        viewModel.loadSidebarStatus()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        svgaViewerListener?.let { SvgaViewerRegistry.unregister(it) }
        // A null token removes every pending callback, so no delayed refresh runs after the view
        // is gone.
        handler.removeCallbacksAndMessages(null)
    }

    final override fun onResume() {
        super.onResume()
        // Each resume queues another delayed refresh.
        scheduleRefresh()
    }

    /**
     * Runs on the main thread, so adapter updates here need no extra posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSquareMessageUpdate(message: SquareEvent) {
        // Id 4 carries a Pair of user id and Boolean; true maps to flag 1 and false to 2 for every
        // moment by that user. A payload of another shape throws ClassCastException.
        if (message.eventId == 4) {
            val (newId, newFlag) = message.any as Pair<*, *>
            val id = (newId as Number).toInt()
            val flag = newFlag as Boolean
            recommendAdapter.data.forEachIndexed { index, item ->
                if (item.userId == id) item.alreadyAttentionFlag = if (flag) 1 else 2
            }
            recommendAdapter.notifyDataSetChanged()
            return
        }
        if (message.eventId == 3) {
            val updated = message.any as MomentsDetails
            val targetUserId = updated.userId
            recommendAdapter.data.forEachIndexed { index, item ->
                if (item.userId == targetUserId) item.alreadyAttentionFlag = updated.alreadyAttentionFlag
            }
            recommendAdapter.notifyDataSetChanged()
            return
        }
        // Any other id replaces each moment whose momentsId matches; the header offset turns the
        // data index into the adapter position.
        recommendAdapter.data.forEachIndexed { index, item ->
            if (item.momentsId == message.momentsId) {
                recommendAdapter.data[index] = message.any as MomentsDetails
                recommendAdapter.notifyItemChanged(index + headerCount)
            }
        }
    }

    fun showImageViewer(position: Int, item: MomentsDetails) {
        val activity = requireActivity()
        val urls = item.imageUrls
        val transformer = ViewerTransformer()
        val viewersCallback = MomentsIdApplier(item)
        // A position beyond the item's image count opens nothing.
        if (position < urls.size) {
            // first: the entity opened first, second: all viewer items
            val viewerData = buildViewerItems(position, urls)
            val viewers = viewerData.second
            // The callback receives the viewer items before the data provider is built from them.
            viewersCallback.invoke(viewers)
            val entity = viewerData.first
            val dataProvider = ViewerDataProvider(entity, viewers)
            val imageLoader = ViewerImageLoader()
            val builder = ViewerBuilder(activity, imageLoader, dataProvider, transformer)
            builder.options = ViewerOptions()
            SimpleViewerCustomizer().customize(activity, builder)
            builder.show()
        }
    }

    open fun requestMoments() {
        // Arguments are page, page size 20 and 0.
        viewModel.squareFetchMoments(MomentListParam(page,20,0))
    }
    open fun refreshMoments() {
        // Resetting to 1 makes the data observer replace the list rather than append.
        page=1
        requestMoments()
    }

    fun loadVisibleAvatars() {
        // Skips work unless resumed, idle and populated. AbsListView's idle constant is 0, the
        // same value as RecyclerView's idle state.
        if (!isResumed || mBinding.recyerview.scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE || list.isEmpty() || mBinding.recyerview.layoutManager == null) return
        val layoutManager = mBinding.recyerview.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // The range includes the last visible position, so the bottom visible row is refreshed too.
        for (i in firstVisibleItem..lastVisibleItem) {
            // Layout positions include the header, so subtracting it gives the data index; with a
            // banner, position 1 maps to item 0.
            val inset = headerCount
            (mBinding.recyerview.findViewHolderForLayoutPosition(i) as BaseViewHolder?)?.let { viewHolder ->
                viewHolder.itemView.findViewById<AvatarPanel>(R.id.userAvatar)?.let { avatarView ->
                    val itemData = recommendAdapter.getItem(i - inset) as MomentsDetails
                    viewHolder.getView<AvatarPanel>(R.id.userAvatar).loadAvatar(itemData.simpleUserInfo.avatar)
                    viewHolder.getView<AvatarPanel>(R.id.userAvatar).bindUser(itemData.userId,true,AvatarClickListener(itemData))
                }
            }
        }
    }
    fun scheduleRefresh() {
        // Each call adds one more post 2000 ms out; earlier posts are not cancelled here.
        handler.postDelayed(RefreshRunnable(this), 2000)
    }
    companion object {
        const val INITIAL_OFFSET = 0
    }
    /**
     * Runs first in onBindingReady, so the empty, error and loading layouts exist before any show
     * call.
     */
    open fun setupStateLayouts() {
        mBinding.stateLayout.setEmptyLayout(R.layout.common_layout_empty)
        mBinding.stateLayout.setErrorLayout(R.layout.common_layout_error)
        mBinding.stateLayout.setLoadingLayout(R.layout.common_layout_loading)
    }// 设置状态布局


}
