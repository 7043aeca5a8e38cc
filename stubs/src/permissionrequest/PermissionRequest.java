// Stand-in for PermissionX's PermissionBuilder (PermissionX is not served here), under the name
// that the app's copy of PermissionX's mediator (app.permission.RuntimePermissionSplitter) builds:
// one request for the runtime and the special permissions it split. As the PermissionBuilder
// stand-in does, it answers with the permissions the app holds now (no system prompt is shown
// here); a missing permission goes first to the request's reason callback (initialPreProcessor)
// and, once refused, to its settings callback (resultPostProcessor).
package permissionrequest;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionRequest {
    /** Told which permissions are missing: before they are asked, or once they were refused. */
    public interface DeniedCallback {
        void onDenied(FragmentActivity activity, List<String> deniedList);
    }

    public final FragmentActivity activity;
    public final Set<String> normalPermissions;
    public final Set<String> specialPermissions;
    /** Explains why the missing permissions are needed, before they are asked. */
    public DeniedCallback initialPreProcessor;
    /** Points the user at the settings for the permissions refused. */
    public DeniedCallback resultPostProcessor;

    public PermissionRequest(FragmentActivity activity, Set<String> normalPermissions, Set<String> specialPermissions) {
        this.activity = activity;
        this.normalPermissions = normalPermissions;
        this.specialPermissions = specialPermissions;
    }

    public void request(RequestCallback callback) {
        Set<String> all = new LinkedHashSet<>(normalPermissions);
        all.addAll(specialPermissions);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : all) {
            // Special permissions are read with checkSelfPermission like runtime ones, whereas
            // PermissionX reads them through their own system checks, such as
            // Settings.canDrawOverlays.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        // Both callbacks run in one pass with the same list, with nothing asked between them, so
        // the settings callback gets every missing permission; PermissionX calls its
        // forward-to-settings callback only for permissions the user refused for good after being
        // asked.
        if (!denied.isEmpty()) {
            if (initialPreProcessor != null) {
                initialPreProcessor.onDenied(activity, denied);
            }
            if (resultPostProcessor != null) {
                resultPostProcessor.onDenied(activity, denied);
            }
        }
        callback.onResult(denied.isEmpty(), granted, denied);
    }
}
