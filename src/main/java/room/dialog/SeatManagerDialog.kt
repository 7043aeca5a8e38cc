/*
 * Builds the seat manager sheet in its bottom-sheet style. The clear-score option runs cleanScore
 * with the caller's onScoreClear inside the fragment's lifecycle scope, then closes the sheet;
 * cancel only closes it. onScoreClear is set by the caller, and if it is left null, cleanScore
 * receives null.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.room.bean.RoomInfoBean
import kotlinx.coroutines.launch
import top.hbsfes.tali.R

/**
 * 麦位管理: the host's sheet for one seat ([position] 0 is the host seat); clears that seat's
 * score and reports the result code to [onScoreClear].
 */
class SeatManagerDialog(val roomInfo: RoomInfoBean, val position: Int) : BottomSheetDialogFragment() {

    var apiClient: ApiClient? = null
    var onScoreClear: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to come before the dialog is created, so it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
        apiClient = ApiClient(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_dialog_seat_manager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.tv_clear_score).setOnClickListener {
            lifecycleScope.launch {
                cleanScore(onScoreClear, true)
                // This close runs at the end of a coroutine that may finish after the state is
                // saved, so it uses dismissAllowingStateLoss rather than dismiss.
                dismissAllowingStateLoss()
            }
        }
        view.requireViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
