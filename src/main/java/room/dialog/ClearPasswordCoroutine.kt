/*
 * Sends a room-config update with a fixed password value for the dialog's room, toasts the result,
 * then dismisses the dialog.
 */
package room.dialog

import toast.ToastHelper

internal class ClearPasswordCoroutine(
    private val dialog: VoiceRoomConfigDialog
) {

    suspend operator fun invoke() {
        // A null roomInfo or api leaves result null.
        val result = dialog.roomInfo?.let { dialog.api?.updateRoomConfig(room_id = it.room_id, password = "99999999") }

        if (result?.code == 200) {
            ToastHelper.show("密码清空成功")
        } else {
            ToastHelper.show(result?.msg)
        }
        dialog.dismissAllowingStateLoss()
    }
}
