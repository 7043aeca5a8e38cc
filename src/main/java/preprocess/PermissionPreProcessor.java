/*
 * Shows the same fixed toast whenever it is called, whatever activity or denied permissions it is
 * given. It neither asks again nor changes the list.
 */
package preprocess;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import permissionrequest.PermissionRequest;
import toast.ToastHelper;

/**
 * Runs before a permission request asks for what is missing: tells the user that the feature
 * needs it.
 */
public final class PermissionPreProcessor implements PermissionRequest.DeniedCallback {
    @Override
    public void onDenied(FragmentActivity activity, List<String> deniedList) {
        ToastHelper.show("使用该功能需要授予相关权限");
    }
}
