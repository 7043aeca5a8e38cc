/*
 * Shows a bottom-sheet game dialog with two boxes, one per board (ruleId), where the user opens
 * boxes in batches of 1, 10 or 100 and sees each batch's point cost, the board's progress and a
 * countdown. The lifecycle drives the data flow. onCreate registers with EventBus and builds the
 * ApiClient, onViewCreated reads roomId and activityId from the arguments and wires the click
 * listeners, and onResume re-reads the redemption and bonus state on IO coroutines, applying the
 * results on the main thread. Key and time-change events re-run the same reads, ruleId selects
 * which board's data is shown, and the sending flag guards opening against overlapping requests.
 * The companion holds static helpers for the rank switch and the looping background video.
 */
package room.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import app.dialog.ObjectClickListener
import app.databinding.RoomDialogGameSingingBinding
import app.dialog.ActionButtonClickListener
import app.dialog.ActionChoreographer
import app.dialog.ExchangeClickListener
import room.dialog.DialogClickListener as IntentClickListener
import app.dialog.DialogActionListener as ManageClickF
import app.dialog.OptionClickListener
import app.dialog.SwitchManager
import app.dialog.ToggleClickListener
import app.dialog.StepperClickListener
import app.dialog.ViewClickListener as TouchListener
import app.download.FileDownloader
import app.gift.GiftAnimatedClickListener
import ext.setVisible
import app.navigation.NavigationOffsetController
import app.room.ClickStateManager
import toast.ToastHelper
import app.util.StorageUtils
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.event.BoxKeyEvent
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.common.ktx.urlToCdn
import com.star.cosmo.room.bean.BonusBean
import com.star.cosmo.room.bean.BonusConfig
import com.star.cosmo.room.bean.signalling.BonusTimeChange
import com.star.cosmo.room.bean.signalling.BonusUserChange
import com.tencent.mmkv.MMKV
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import top.hbsfes.tali.R

/**
 * The dialog instance is passed into the listeners and companion helpers, so its public fields and
 * binding act as the state they share.
 */
class GameSingingDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. Any code reaching it before then, or from a coroutine resuming
     * after the view is gone, hits an uninitialized or stale binding.
     */
    lateinit var binding: RoomDialogGameSingingBinding

    @JvmField
    var roomId: Int = 0
    @JvmField
    var activityId: Int = 0
    /**
     * Created in onCreate. Every request is wrapped in api?.let, so a null api yields a null
     * response instead of a crash.
     */
    var api: ApiClient? = null

    @JvmField
    var bonusConfig: BonusConfig? = null
    /**
     * Set true in onResume and false in onDestroy. Nothing in this class reads it.
     */
    var resumed = false

    //普通榱动态背景宽
    @JvmField
    val normalBgUrl = "https://cos.example/app/res/game_normal_bg.mp4"

    //普通榱宝箱动画
    val normalAnimUrl = "https://cos.example/app/res/game_normal_anim.mp4"

    //高级榱动态背景宽
    @JvmField
    val advBgUrl = "https://cos.example/app/res/game_adv_bg.mp4"

    //高级榱宝箱动画
    val advAnimUrl = "https://cos.example/app/res/game_adv_anim.mp4"

    //高额榱无动态背景
    @JvmField
    val advDefaultBgUrl = "https://cos.example/app/res/game_adv_default_bg.mp4"




    @JvmField
    var ruleId = 5 // 5 普通榱，6 高级榱

    /**
     * Set to true by playGift before an open request starts. While it stays true, further taps
     * only show a toast. Nothing in this class sets it back to false.
     */
    var sending = false
    /**
     * Only one timer is kept. fetchBonusState cancels the previous one before replacing it, and
     * onDestroy cancels it and clears the field.
     */
    var countDownTimer: BonusCountdownTimer? = null
    /**
     * The last successful bonus-state response. onTimeChangeEvent relies on it being non-null
     * before it reacts.
     */
    var bonusBean: BonusBean? = null

    /**
     * Runs on the main thread, but the redemption reload is moved to an IO coroutine. The
     * companion reportRedemption switches back to Main itself before touching the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoxKeyEvent(boxKeyEvent: BoxKeyEvent?) {
        //更新钥匙
        CoroutineScope(Dispatchers.IO).launch {
            reportRedemption(this@GameSingingDialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.room_transparent_AppBottomSheet)
        // Registration here is paired with unregister in onDestroy, so events are received for the
        // whole lifetime of the fragment, not just while it is visible.
        EventBus.getDefault().register(this)

        api = ApiClient(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToRoot false, because the dialog framework attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.room_dialog_game_singing, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering first stops new key or time events from starting further reloads during
        // teardown.
        EventBus.getDefault().unregister(this)
        resumed = false

        // 尽早停止底层定时器，避免日后 UI 再次触发
        countDownTimer?.run {
            cancel()
            countDownTimer = null
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)


    }

    /**
     * Runs on every resume, so returning to the dialog shows the loader again and re-fetches all
     * data.
     */
    override fun onResume() {
        super.onResume()
        resumed = true

        // 显示进度
        val loading: LoadingWeakReference = loadingDialog(this, "加载中...")
        // The loader is shown before the requests start. Its dismissal is handled by
        // loadingDismissTask on an IO coroutine.
        loading.show()
        //执行关闭点
        CoroutineScope(Dispatchers.IO).launch {
            loadingDismissTask(this@GameSingingDialog, loading)
        }

        // The two fetches launch independent coroutines, so their results can arrive in either
        // order.
        fetchRedemption()
        fetchBonusState()
        CoroutineScope(Dispatchers.IO).launch {
            loadBonusConfig(this@GameSingingDialog)
        }
        // 播放背景动画
        playBackgroundAnim(binding.ivBg, normalBgUrl)

    }


    override fun onStart() {
        super.onStart()
        view?.let {
            // The content view's parent is the sheet container, so its behavior can be forced to
            // fully expanded instead of the default collapsed peek height.
            val bottomSheetBehavior = BottomSheetBehavior.from(it.parent as View)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeChangeEvent(timeChange: BonusTimeChange?) {
        // Nothing happens when no bonus state has loaded yet or the list is empty. A reload
        // happens only when the event's rule_id matches the board currently shown.
        bonusBean?.states?.forEach {
            if (timeChange != null && ruleId == timeChange.rule_id) {
                fetchBonusState()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChangeEvent(userChange: BonusUserChange?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to 0, and that 0 is then sent as room_id or activity_id in
        // the requests.
        roomId = arguments?.getInt("roomId") ?: 0
        activityId = arguments?.getInt("act") ?: 0

        // 设置动画开关图标
        updateAnimSwitch()
        // Started after the switch icon is set. This coroutine is independent of the fetches
        // launched later in onResume.
        CoroutineScope(Dispatchers.IO).launch {
            initialLoadTask(this@GameSingingDialog)
        }

        // Each view gets its own listener object built with this dialog and a small int. Those
        // objects call back into the dialog's public fields and methods.
        binding.ivRank.setOnClickListener(ObjectClickListener(this, 2))
        //退出弹窗
        binding.ivClose.setOnClickListener(ActionButtonClickListener(this, 1))
        //查看兑换记录
        binding.tvRecord.setOnClickListener(ExchangeClickListener(this, 2))
        //领取钥匙
        binding.tvGetKey.setOnClickListener(TouchListener(this, 1))
        //打开普通彩蛋宝厢
        binding.llBoxOne.setOnClickListener(StepperClickListener(this, 2))
        //打开高级彩蛋宝厢
        binding.llBoxTwo.setOnClickListener(ToggleClickListener(this, 1))
        //动图开关切换
        binding.swAnim.setOnClickListener(OptionClickListener(this, 1))
        //排行开关切换
        binding.swRank.setOnClickListener(SwitchManager(this, 2))
        //关闭宝箱
        binding.ivBox.setOnClickListener(ManageClickF(this, 2))
        //骰子开关
        binding.ivSwitch.setOnClickListener(ActionChoreographer(this, 1))
        //1次增量
        binding.tvCountOne.setOnClickListener(ClickStateManager(this, 1))
        //10次增量
        binding.tvCountTwo.setOnClickListener(NavigationOffsetController(this, 1))
        //100次增量
        binding.tvCountThree.setOnClickListener(GiftAnimatedClickListener(this, 2))
        binding.ivSingingIcon.setOnClickListener(IntentClickListener(this, 0))


    }







    /**
     * Loads the room's bonus state on IO, then updates progress and countdown on Main. The
     * response is applied only when code is 200 and the states list is non-empty, so a failed or
     * empty reply leaves the current UI and bonusBean untouched.
     */
    fun fetchBonusState() {
        CoroutineScope(Dispatchers.IO).launch {
            val response = api?.let {
                // The request body carries only room_id, so one response holds the states of every
                // board. The one for ruleId is picked out below.
                executeRequest(BonusStateRequest(it, JSONObject().apply { put("room_id", roomId) }))
            }

            withContext(Dispatchers.Main) {
                // The response can arrive after the fragment is destroyed, and touching the
                // binding then must be avoided.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@withContext
                val loadResult = response?.data
                val stateList = loadResult?.states
                if (response != null && response.code == 200 && !stateList.isNullOrEmpty()) {

                    // 1. 保存原始数据对象
                    bonusBean = response.data
                    // 2. 提取对应榜单状态
                    val targetRuleId: Int = ruleId
                    // bonus and rank are looked up with the same predicate, so they are always the
                    // same entry or both null.
                    val bonus = bonusBean?.states?.find { it.rule_id == targetRuleId }
                    val rank = bonusBean?.states?.find { it.rule_id == targetRuleId }

                    // Progress is count out of next_start_line, so a count of 30 with a line of
                    // 100 fills 30%.
                    if (rank != null) {
                        // 放到进度条上
                        binding.progressBar.max = rank.next_start_line
                        binding.progressBar.progress = rank.count
                    }
                    // 3. 结束时间为 0 时隐藏倒计时
                    if (bonus != null && bonus.end_time == 0) {
                        // An end_time of 0 hides the countdown and leaves any running timer alone.
                        binding.tvCountDownTime.setVisible(false)
                    } else {
                        binding.tvCountDownTime.setVisible(true)
                        // When no state matches ruleId, bonus is null. The countdown stays visible
                        // and the timer is built from 0.
                        val endTimeSec = bonus?.end_time ?: 0
                        val weakDialog = WeakReference(this@GameSingingDialog)

                        countDownTimer?.cancel()
                        // The timer holds the dialog weakly, and end_time is scaled by 1000, so 90
                        // becomes 90000.
                        countDownTimer = BonusCountdownTimer(weakDialog, this@GameSingingDialog, endTimeSec.toLong() * 1000)
                        countDownTimer?.start()
                    }
                }
            }

        }
    }


    /**
     * Loads the first page (20 entries) of the activity's redemption info and fills in the icon
     * and the per-batch point costs for the current board.
     */
    fun fetchRedemption() {
        CoroutineScope(Dispatchers.IO).launch {
            val response = api?.let {
                val jsonBody = JSONObject().apply {
                    put("activity_id", activityId)
                    put("page_size", 20)
                    put("page_index", 1)
                }
                executeRequest(RedemptionRequest(it, jsonBody))
            }
            withContext(Dispatchers.Main) {
                // A null response, as with no api, also lands here and shows the message of a null
                // response.
                if (response == null || response.code != 200) {
                    ToastHelper.show(response?.msg)
                } else {
                    val redeem = response.data
                    if (redeem != null) {
                        // rule_list is indexed by position: entry 1 for ruleId 6 and entry 0
                        // otherwise. Its order must match the boards.
                        val index = if (ruleId == 6) {
                            1
                        } else {
                            0
                        }
                        val isHigh = ruleId == 6
                        val drawableRes = if (isHigh) R.mipmap.room_sing_dialog_high_icon else R.mipmap.room_sing_dialog_low_icon
                        binding.ivSingingIcon.load(drawableRes)


                        val data = redeem.rule_list
                        // An out-of-range index throws here when rule_list has fewer entries than
                        // the board needs.
                        val point = data[index].point

                        // The three labels show the cost of 1, 10 and 100 opens. With a point of 3
                        // they read x3, x30 and x300.
                        binding.tvPointOne.text = "x" + point

                        val tenPoint = point * 10
                        binding.tvPointTen.text = "x" + tenPoint

                        val handPoint = point * 100
                        binding.tvPointHundred.text = "x" + handPoint
                    }

                }

            }

        }
    }

    /**
     * Reads the persisted animation preference (default false) and shows the matching icon.
     */
    fun updateAnimSwitch() {
        val isChecked: Boolean = MMKV.defaultMMKV().decodeBool("enable.game.animation", false)
        val iconRes = if (isChecked) R.mipmap.room_game_off_bg else R.mipmap.room_game_on_bg
        binding.swAnim.load(iconRes)
    }

    /**
     * Opens count boxes. It refuses while a previous open is still marked as sending, and picks
     * one of two coroutine paths from the animation preference.
     */
    fun playGift(count: Int) {
        // Read without a default here, unlike updateAnimSwitch, which passes false explicitly.
        val shouldAnimate = MMKV.defaultMMKV().decodeBool("enable.game.animation")

        // 3 若当前正在发送请求，直接提示并返回
        if (sending) {
            ToastHelper.show("请稍后，正在觅宝中...")
            return
        }

        // 4 置为正在发送，避免重复点击
        sending = true

        // 5 根据动画开关选择执行路径
        if (!shouldAnimate) {
            // Runs when the preference is false.
            CoroutineScope(Dispatchers.IO).launch {
                openBoxWithAnim(this@GameSingingDialog, count)
            }
        } else {
            // Runs when the preference is true.
            CoroutineScope(Dispatchers.IO).launch {
                startOpenBoxCoroutine(this@GameSingingDialog, count)
            }
        }
    }

    /** The board was switched (ruleId): its points, icon and bonus state are read again. */
    fun updateGameInfo() {
        fetchRedemption()
        fetchBonusState()
    }

    /** Marks the box of the board shown (ruleId 5 the normal one, 6 the advanced one) as selected. */
    fun updateSelection() {
        binding.llBoxOne.isSelected = ruleId == 5
        binding.llBoxTwo.isSelected = ruleId == 6
    }

    /** Re-reads the redemption info (the points of the boards), as a key change does. */
    suspend fun reportRedemption() = reportRedemption(this)

    /** After keys were bought for a box that could not be opened: the board's state is read again. */
    suspend fun retryOpenBox() {
        // The redemption reload switches to Main on its own. fetchBonusState is then called from
        // Main, and it launches its own IO coroutine.
        reportRedemption(this)
        withContext(Dispatchers.Main) { fetchBonusState() }
    }

    companion object {

        const val INITIAL_FLAG = 0

        /** Switches whether the user is hidden in the activity's ranking, and shows the new state. */
        @JvmStatic
        suspend fun hideActivityRank(dialog: GameSingingDialog): Any? = reportGameState(dialog)

        /**
         * Fetches the redemption info on the calling coroutine's dispatcher, then hands the
         * possibly null result to redeemPostAction on Main.
         */
        suspend fun reportRedemption(dialog: GameSingingDialog) {
            val res = dialog.api?.redemptionInfo(dialog.activityId)
            withContext(Dispatchers.Main) {
                redeemPostAction(res, dialog)
            }
        }

        /**
         * Same shape as reportRedemption, but for the bonus state. It returns whatever
         * gameHideRankUpdate returns.
         */
        suspend fun reportBonusState(dialog: GameSingingDialog): Any? {
            val res =
                dialog.api?.bonusState(dialog.activityId)
            return withContext(Dispatchers.Main) {
                gameHideRankUpdate(res, dialog)
            }
        }

        /**
         * Fetches the game state and returns the result of hideActivityRankAction, which runs on
         * Main.
         */
        suspend fun reportGameState(dialog: GameSingingDialog): Any? {
            val res =
                dialog.api?.gameState(dialog.activityId)
            return withContext(Dispatchers.Main) {
                hideActivityRankAction(res, dialog)
            }
        }

        //更新排行开关的图标
        @JvmStatic
        fun updateRankSwitch(dialog: GameSingingDialog, isChecked: Boolean) {

            // The icon mapping matches updateAnimSwitch: unchecked loads the "on" image and
            // checked loads the "off" image.
            if (!isChecked) {
                dialog.binding.swRank.load(R.mipmap.room_game_on_bg)
            } else {
                dialog.binding.swRank.load(R.mipmap.room_game_off_bg)
            }
        }

        /**
         * 播放动态背景视频到指定的 AnimView
         *
         * @param animView 动态视频播放器
         * @param url      视频资源 URL
         */
        @JvmStatic
        fun playBackgroundAnim(animView: AnimView, url: String) {
            // The URL goes through the CDN mapping before download, and the file lands in the
            // shared download directory.
            val cdnUrl = url.urlToCdn()
            val cacheDir = StorageUtils.getDownloadDir()

            FileDownloader.getInstance()
                .download(cdnUrl, cacheDir, object : FileDownloader.DownloadCallback {
                    override fun onSuccess(file: File?, filePath: String?) {
                        file?.let { f ->
                            // 启动背景动画
                            if (animView.isRunning()) {
                                // If the view is already playing, this call only stops it and
                                // starts no new file here. Playback resumes through onVideoDestroy
                                // below.
                                animView.stopPlay()
                            } else {
                                // A fresh start loops Int.MAX_VALUE times and stretches the video
                                // to the view's bounds.
                                animView.startPlay(f)
                                animView.setLoop(Int.MAX_VALUE)
                                animView.setScaleType(ScaleType.FIT_XY)
                            }
                            // A new listener replaces the previous one on every successful
                            // download, so only the latest file is restarted or deleted.
                            animView.setAnimListener(object : IAnimListener {
                                override fun onFailed(errorType: Int, errorMsg: String?) {
                                    // The failing file is removed from the download directory, so
                                    // a corrupt copy is not kept for the next play.
                                    if (f.exists()) {
                                        f.delete()
                                    }
                                }

                                override fun onVideoStart() {

                                }

                                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

                                }

                                override fun onVideoComplete() {}
                                // Looping is kept by restarting the same file when the player is
                                // torn down while the view is still attached and the file exists,
                                // as well as by the loop count.
                                override fun onVideoDestroy() {
                                    //循环播放
                                    if (f.exists() && animView.isAttachedToWindow) {
                                        animView.startPlay(f)
                                        animView.setLoop(Int.MAX_VALUE)
                                        animView.setScaleType(ScaleType.FIT_XY)
                                    }
                                }
                            })
                        }
                    }

                    // Download failures are ignored, and the view keeps whatever it showed before.
                    override fun onError(throwable: Throwable?) {
                    }
                })
        }
    }

}
