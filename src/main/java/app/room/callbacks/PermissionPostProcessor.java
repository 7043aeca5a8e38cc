/*
 * This denied-permission callback ignores which permissions were denied and which activity asked,
 * and it always shows the same toast pointing the user to the settings.
 */
package app.room.callbacks;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import permissionrequest.PermissionRequest;
import toast.ToastHelper;

/**
 * Runs once a permission request was refused: tells the user to allow it in the system settings.
 */
public final class PermissionPostProcessor implements PermissionRequest.DeniedCallback {
    @Override
    public void onDenied(FragmentActivity activity, List<String> deniedList) {
        ToastHelper.show("权限被拒绝，请在设置中开启");
    }
}
