/*
 * Bottom-sheet dialog that lets the user pick a room background and save it. Once the view is
 * created, DelayedRefreshTask fills the adapter. Tapping an item stores its path in bgPath. The
 * confirm button goes through ClickDispatcher, and SaveBgCoroutine then sends the room id and
 * bgPath as a config update, hides the loading dialog and dismisses.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.decoration.ui.ClickDispatcher
import app.room.seat.RoomBgAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.room.bean.RoomInfoBean
import databinding.RoomBgEditBinding
import kotlinx.coroutines.launch
import toast.ToastHelper
import room.api.getRoomBg
import top.hbsfes.tali.R

/**
 * 房间背景切换
 */
class RoomBgEditDialog(val roomInfo: RoomInfoBean): BottomSheetDialogFragment() {

    /**
     * Created in onCreate; it stays null before then, and every call through it is null-safe.
     */
    private var repository: ApiClient? = null
    private lateinit var binding: RoomBgEditBinding
    private var adapter: RoomBgAdapter? = null
    /**
     * Holds the path of the last tapped background; SaveBgCoroutine sends it as-is.
     */
    @JvmField
    var bgPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
        // Built here because requireContext needs the fragment to be attached.
        repository = ApiClient(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.room_dialog_room_bg_edit, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list starts empty and is filled once DelayedRefreshTask returns.
        adapter = RoomBgAdapter(arrayListOf()) {
            bgPath = it.path
        }
        binding.bgList.adapter = adapter

        // Tied to the fragment's lifecycle, so the load is cancelled when the dialog is destroyed.
        lifecycleScope.launch {
          DelayedRefreshTask(this@RoomBgEditDialog)()
        }

        binding.confirmButton.setOnClickListener(ClickDispatcher(this, 2))
    }

    class SaveBgCoroutine(private val dialog: RoomBgEditDialog) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

        /** Launched from Java (ClickDispatcher), which passes a null continuation last. */
        constructor(dialog: RoomBgEditDialog, completion: kotlin.coroutines.Continuation<*>?) : this(dialog)

        override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            // A null repository gives a null result, which falls through to the failure toast.
            val result = dialog.repository?.updateRoomConfig(dialog.roomInfo.room_id, dialog.bgPath)

            if (result?.code == 200) {
                ToastHelper.show("背景修改成功")
            } else {
                ToastHelper.show(result?.msg)
            }
            // Reading value creates the loading dialog if it has not been created yet.
            dialog.loadingDialog.value.toggleVisibility(false)
            // Dismisses whether or not the save succeeded.
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Lazy, so requireActivity runs only on first use, when the fragment is attached.
     */
    @JvmField
    val loadingDialog = lazy { requireActivity().loadingDialog() }

    /** Loads the room backgrounds the user may choose (v1/room/getRoomBg) into the list. */
    class DelayedRefreshTask(private val dialog: RoomBgEditDialog) {
        suspend operator fun invoke() {
            val result = com.star.cosmo.common.ktx.executeRequest {
                dialog.repository?.roomApi?.getRoomBg(ApiClient.toRequestBody(org.json.JSONObject().put("room_id", dialog.roomInfo.room_id)))
            }
            if (result?.code == 200) {
                // A null data list is shown as an empty list.
                dialog.adapter?.setList(result.data.orEmpty())
            } else {
                ToastHelper.show(result?.msg)
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
