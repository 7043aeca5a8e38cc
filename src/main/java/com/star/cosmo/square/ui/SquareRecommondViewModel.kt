/*
 * Holds the square feed screen's observable state and starts its page loads. squareFetchMoments
 * and squareFetchAttentionMoments launch coroutines that pass this ViewModel to fetchMoments,
 * fetchBanners and fetchAttentionMoments, which gives those helpers its MutableLiveData fields.
 * Each getter-only property returns the very object of one field. So a value posted under a
 * field's name reaches whoever observes the other name, and one observer per holder is enough. A
 * first page of the recommend feed also starts the banner load alongside the moments.
 */
package com.star.cosmo.square.ui

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.square.coroutines.SquareViewModel2
import app.square.coroutines.fetchAttentionMoments
import app.square.coroutines.fetchBanners
import app.square.coroutines.fetchMoments
import app.square.coroutines.launch
import com.star.cosmo.square.data.BannerList
import com.star.cosmo.square.data.Empty
import com.star.cosmo.square.data.MomentListParam
import com.star.cosmo.square.data.MomentsListData
import state.LoadState

/**
 * The square's feeds (recommend and followed) and the actions on a moment (like, follow, delete,
 * blacklist). The request helpers set one set of names and the feed screen observes another; the
 * second names read the same holders.
 */
class SquareRecommondViewModel(@JvmField val repository: SquareViewModel2) : BaseViewModel() {
    /**
     * Each holder starts empty, so an observer gets nothing until a load posts a value.
     */
    @JvmField val loadState = MutableLiveData<LoadState>()
    @JvmField val momentsData = MutableLiveData<MomentsListData>()
    @JvmField val momentsError = MutableLiveData<String>()
    @JvmField val bannersData = MutableLiveData<BannerList>()
    @JvmField val bannersError = MutableLiveData<String>()
    @JvmField val likeResult = MutableLiveData<String>()
    @JvmField val likeError = MutableLiveData<String>()
    @JvmField val attentionResult = MutableLiveData<Empty>()
    @JvmField val attentionMsg = MutableLiveData<String>()
    @JvmField val deleteMomentResult = MutableLiveData<Int>()
    @JvmField val deleteMomentError = MutableLiveData<String>()
    @JvmField val liveData2 = MutableLiveData<Any>()
    @JvmField val liveData3 = MutableLiveData<Any>()
    @JvmField val liveData5 = MutableLiveData<Any>()

    /** The feed screen's names for the holders above. */
    val errorMessage get() = momentsError
    /**
     * This is a getter, not a stored copy: every read returns the bannersData object itself. The
     * same holds for the names around it, so observing bannerList and posting to bannersData meet
     * in one LiveData.
     */
    val bannerList get() = bannersData
    val emptyData get() = attentionResult
    val liveData7 get() = attentionMsg
    val deletedMomentId get() = deleteMomentResult
    val toastMessage get() = deleteMomentError

    /** One page of the recommend feed, and its banners with the first page. */
    fun squareFetchMoments(param: MomentListParam) = launch {
        // The nested launch starts a child coroutine, so fetchMoments does not wait for the
        // banners. For page 2 and later no banner request is made at all.
        if (param.page == 1) launch { fetchBanners(this@SquareRecommondViewModel) }
        fetchMoments(this@SquareRecommondViewModel, param)
    }

    /** One page of the moments of the users followed. */
    fun squareFetchAttentionMoments(param: MomentListParam) = launch {
        fetchAttentionMoments(this@SquareRecommondViewModel, param)
    }

    /** The side bar has no state of its own on the square: nothing observes one. */
    fun loadSidebarStatus() {}
}
