// Stand-in for com.permissionx.guolindev.request.PermissionBuilder (PermissionX, not served here):
// answers a request with the permissions the app holds now (no system prompt is shown here).
package com.permissionx.guolindev.request;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public final class PermissionBuilder {
    private final FragmentActivity activity;
    private final List<String> permissions;

    PermissionBuilder(FragmentActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    /**
     * Only checks what is granted now and answers at once; the library shows the system prompt for
     * denied permissions before calling back.
     */
    public void request(RequestCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        callback.onResult(denied.isEmpty(), granted, denied);
    }
}
