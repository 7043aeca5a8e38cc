package app.room.callbacks

import toast.ToastHelper

/**
 * What a permission request does with the permissions refused for good (the request's
 * deniedCallback, rank3.RoomActionClickListener's microphone request): it tells the user to allow
 * them in the system settings.
 */
class PermissionDeniedHandler : (List<String>) -> Unit {
    override fun invoke(deniedList: List<String>) {
        if (deniedList.isNotEmpty()) {
            ToastHelper.show("请在设置中开启权限")
        }
    }
}
