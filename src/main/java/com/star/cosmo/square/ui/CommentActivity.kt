/*
 * Shows one moment passed in as JSON and runs its comment thread. Most actions change the screen
 * first and then send the request: comment and moment likes flip in place, and follow flips the
 * flag before asking. Requests go through commentViewModel. Its LiveData observers and
 * ResultCallback hide the loading dialog, show the result as a toast and reload the comments after
 * a publish or delete.
 */
package com.star.cosmo.square.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ActionSheetDialog
import app.base.BaseViewModel
import app.imageviewer.SimpleTransformer
import app.room.binding.CommentActivityBinding
import app.square.adapter.CommentAdapter
import app.square.adapter.CommentImageAdapter
import app.square.coroutines.AddAttentionCoroutine2
import app.square.coroutines.AddBacklistCoroutine2
import app.square.coroutines.BaseHiltActivity
import app.square.coroutines.BlacklistCallback
import app.square.coroutines.CommentClickListener
import app.square.coroutines.CommentImageClickListener
import app.square.coroutines.CommentPostRunnable
import app.square.coroutines.DeleteCommentViewModelCoroutine
import app.square.coroutines.RemoveBackListCoroutine
import app.square.coroutines.fetchCommentList
import app.square.coroutines.launch
import app.square.coroutines.likeComment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.square.data.AddAttentionParam
import com.star.cosmo.square.data.Comment
import com.star.cosmo.square.data.CommentLikeParam
import com.star.cosmo.square.data.Empty
import com.star.cosmo.square.data.MomentsDetails
import com.star.cosmo.square.data.SquareEvent
import ext.setSafeClickListener
import org.greenrobot.eventbus.EventBus
import state.LoadState
import toast.toast
import top.hbsfes.tali.R
import webconfig.H5Routes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A moment and its comments (route /module_square/CommentActivity, the moment as JSON in
 * "extraMomentsDetail"): comment or reply, like and delete comments, like the moment, follow,
 * report or blacklist its author, view its pictures.
 */
@Route(path = "/module_square/CommentActivity")
class CommentActivity : BaseHiltActivity<CommentActivityBinding, BaseViewModel>() {
    /**
     * Carries the comment-list, publish, like, follow, load-state and error LiveData watched in
     * observeViewModel; the coroutine helpers below are launched on it.
     */
    val commentViewModel by viewModels<CommentViewModel>()

    /** The feed's view model, whose like request the moment's like here uses. */
    @JvmField
    val viewModelLazy: Lazy<SquareRecommondViewModel> = viewModels<SquareRecommondViewModel>()

    /** The comment being answered, or null for a comment on the moment. */
    @JvmField
    var replyComment: Comment? = null

    @JvmField
    val transformer = SimpleTransformer()

    /**
     * Null when the intent has no moment extra; then showMoment, initData and every action return
     * early.
     */
    var momentsDetails: MomentsDetails? = null
    val moments: MomentsDetails? get() = momentsDetails

    /**
     * Main-looper handler that delays the moment-like request; its callbacks are cleared in
     * onDestroy.
     */
    val handler = Handler(Looper.getMainLooper())
    val commentAdapter = CommentAdapter()
    val imageAdapter = CommentImageAdapter()

    override fun createBinding(): CommentActivityBinding = CommentActivityBinding.inflate(layoutInflater)

    /**
     * Generic erasure means the cast to a function type below cannot be checked at runtime, hence
     * the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setUpViews(binding: CommentActivityBinding) {
        // imageUrls is derived, so buildImageUrls has to run right after parsing or the picture
        // grid stays empty.
        momentsDetails = intent.getStringExtra("extraMomentsDetail")?.let {
            Gson().fromJson(it, MomentsDetails::class.java)
        }?.also { it.buildImageUrls() }
        binding.ivBack.setOnClickListener { finish() }
        binding.imagesRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.imagesRecyclerView.adapter = imageAdapter
        imageAdapter.setOnItemChildClickListener(CommentImageClickListener(this))
        binding.commentsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.commentsRecyclerView.adapter = commentAdapter
        // A row tap makes that comment the reply target; it stays the target until a publish
        // succeeds and clears it.
        commentAdapter.setOnItemClickListener { _, _, position ->
            val comment = commentAdapter.getItem(position)
            replyComment = comment
            binding.commentInput.hint = "回复 ${comment.nickname}"
        }
        commentAdapter.setOnItemChildClickListener { _, view, position ->
            val comment = commentAdapter.getItem(position)
            // Child taps are routed by view id; any other child id does nothing.
            when (view.id) {
                R.id.commentLike -> likeComment(comment, position)
                R.id.commentDelete -> deleteComment(comment)
            }
        }
        binding.tvSend.setSafeClickListener(CommentClickListener(this) as (View) -> Unit)
        binding.likePanel.setOnClickListener { likeMoment() }
        binding.tvFollowState.setOnClickListener { follow() }
        binding.ivMore.setOnClickListener { showMenu() }
        showMoment()
    }

    override fun observeViewModel() {
        commentViewModel.commentList.observe(this) { data ->
            val list = data?.commentList ?: emptyList()
            // A null answer gives an empty list, which clears the rows.
            commentAdapter.setList(list)
            momentsDetails?.let {
                // Takes the server total when there is one, else the list size, so null data shows
                // 0.
                it.commentNum = data?.total ?: list.size
                binding.tvCommentNum.text = "评论 ${it.commentNum}"
            }
        }
        commentViewModel.commentMessage.observe(this) { it.toast() }
        commentViewModel.publishResult.observe(this) {
            // Each observer of a finished request hides the loading dialog that the action opened.
            getLoadingDialog().toggleVisibility(false)
            // Resetting the reply target and hint makes the next send a comment on the moment
            // again.
            replyComment = null
            binding.commentInput.hint = "说点什么..."
            "评论成功".toast()
            // Reloads the list so the new comment appears.
            momentsDetails?.let { commentViewModel.fetchCommentList(it.momentsId) }
        }
        commentViewModel.errorMessage.observe(this) {
            getLoadingDialog().toggleVisibility(false)
            it.toast()
        }
        commentViewModel.loadState.observe(this) {
            // Only HIDE acts here; other states leave the dialog as it is.
            if (it == LoadState.HIDE) getLoadingDialog().toggleVisibility(false)
        }
        commentViewModel.attentionResult.observe(this) {
            getLoadingDialog().toggleVisibility(false)
            // The flag was already flipped in follow(); this only redraws the label and tells
            // other screens through event 3, carrying the moment.
            momentsDetails?.let { moment ->
                showFollow(moment)
                EventBus.getDefault().post(SquareEvent(3, moment.userId, moment))
            }
        }
        commentViewModel.likeMessage.observe(this) { it.toast() }
    }

    override fun initData() {
        // The first load; later reloads come after a publish or a delete.
        momentsDetails?.let { commentViewModel.fetchCommentList(it.momentsId) }
    }

    override fun onDestroy() {
        // Drops a like still waiting out its delay, so it never runs once the screen is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun showMoment() {
        val moment = momentsDetails ?: return
        binding.userAvatar.setAvatar(moment.simpleUserInfo.avatar)
        binding.userAvatar.setOnClickListener {
            ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                .withInt("extraCommon", moment.userId).navigation(this)
        }
        binding.tvNickname.text = moment.simpleUserInfo.nickname
        // createTime is in seconds, and multiplying by 1000 gives the milliseconds Date expects:
        // 120 becomes 120000. The Long keeps the product from overflowing Int.
        binding.tvTime.text = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(moment.createTime * 1000))
        binding.tvContent.text = moment.content
        imageAdapter.setList(moment.imageUrls)
        binding.tvCommentNum.text = "评论 ${moment.commentNum}"
        // The viewer's own moment hides both the follow label and the report menu.
        binding.tvFollowState.visibility = if (moment.isMine) View.GONE else View.VISIBLE
        binding.ivMore.visibility = if (moment.isMine) View.GONE else View.VISIBLE
        showLike(moment)
        showFollow(moment)
    }

    private fun showLike(moment: MomentsDetails) {
        // isSelected is true only for flag 1, the liked state.
        binding.ivLike.isSelected = moment.alreadyThumbsupFlag == 1
        binding.tvLikeNum.text = moment.thumbsupNum.toString()
    }

    private fun showFollow(moment: MomentsDetails) {
        binding.tvFollowState.text = if (moment.alreadyAttentionFlag == 1) "已关注" else "关注"
    }

    /** Likes or unlikes at once on screen; the request goes once the taps settle (1 s). */
    private fun likeMoment() {
        val moment = momentsDetails ?: return
        moment.thumbsupUpdate()
        showLike(moment)
        // Clearing pending callbacks before posting debounces the taps: two taps within 1 s leave
        // only the second runnable to run.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(CommentPostRunnable(this, moment), 1000)
    }

    private fun follow() {
        val moment = momentsDetails ?: return
        getLoadingDialog().toggleVisibility(true)
        // The flag flips before the request, so the param asks for the new state: 2 (not
        // following) becomes 1, a follow request.
        moment.followUpdate()
        val param = AddAttentionParam(moment.alreadyAttentionFlag, moment.userId)
        commentViewModel.launch { AddAttentionCoroutine2(commentViewModel, param)() }
    }

    private fun likeComment(comment: Comment, position: Int) {
        // Toggles the like on the row: flag 1 with 3 likes becomes 2 with 2, and the count is
        // clamped at 0.
        val flag = if (comment.alreadyLikeFlag == 1) 2 else 1
        comment.alreadyLikeFlag = flag
        comment.likeNum = maxOf(0, comment.likeNum + if (flag == 1) 1 else -1)
        // Redraws only this row; the list is not reloaded.
        commentAdapter.notifyItemChanged(position)
        commentViewModel.likeComment(CommentLikeParam(comment.commentId, flag))
    }

    private fun deleteComment(comment: Comment) {
        val moment = momentsDetails ?: return
        getLoadingDialog().toggleVisibility(true)
        // On a 200 answer the list reloads, so the deleted row disappears.
        val callback = ResultCallback("评论已删除") { commentViewModel.fetchCommentList(moment.momentsId) }
        commentViewModel.launch {
            DeleteCommentViewModelCoroutine(commentViewModel, moment.momentsId, comment.commentId, callback)()
        }
    }

    /** Report, blacklist or take the author off the blacklist. */
    private fun showMenu() {
        val moment = momentsDetails ?: return
        val dialog = ActionSheetDialog(this)
        dialog.setItems(listOf("举报", "拉黑", "移出黑名单"))
        dialog.icons = listOf(R.mipmap.common_report_circle_icon, R.mipmap.common_alert_triangle_icon)
        // The index follows the item order set above: 0 report, 1 blacklist, 2 take off the
        // blacklist.
        dialog.listener = ActionSheetDialog.OnActionClickListener { index, _ ->
            when (index) {
                // Report opens a web page whose query carries the moment id as reportId, type 2
                // and the author's id.
                0 -> ARouter.getInstance().build("/module_web/WebActivity")
                    .withString("url", H5Routes.REPORT_URL + "?reportId=" + moment.momentsId + "&type=2&userId=" + moment.userId)
                    .navigation(this)
                1 -> {
                    getLoadingDialog().toggleVisibility(true)
                    val callback = BlacklistCallback(this)
                    commentViewModel.launch { AddBacklistCoroutine2(commentViewModel, moment.userId, callback)() }
                }
                2 -> {
                    getLoadingDialog().toggleVisibility(true)
                    // There is nothing to reload after a removal, so onDone is empty.
                    val callback = ResultCallback("已移出黑名单") {}
                    commentViewModel.launch { RemoveBackListCoroutine(commentViewModel, moment.userId, callback).removeBackList() }
                }
            }
        }
        dialog.show()
    }

    /** A request's answer on this screen: the success text (and [onDone]), or the server's message. */
    private inner class ResultCallback(private val success: String, private val onDone: () -> Unit) :
        LiveRequestCallback<Empty>(this@CommentActivity) {
        /**
         * Hides the dialog on every answer; a non-200 code shows the server's message and skips
         * onDone.
         */
        override fun onSuccessful(response: BaseResponse<Empty>) {
            getLoadingDialog().toggleVisibility(false)
            if (response.code == 200) {
                success.toast()
                onDone()
            } else {
                response.msg.toast()
            }
        }

        override fun onFailure(throwable: Throwable) {
            // Runs the base class's failure handling first, then hides the dialog and shows a
            // fixed text.
            super.onFailure(throwable)
            getLoadingDialog().toggleVisibility(false)
            "网络异常".toast()
        }
    }

    companion object {
        @JvmField
        val CLASS_INIT = 0
    }
}
