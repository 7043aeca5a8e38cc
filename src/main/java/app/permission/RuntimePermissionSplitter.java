/*
 * Sorts requested permissions into normal runtime ones and special ones, those named in
 * SpecialPermissions.names, and wraps both sets with the activity in a PermissionRequest. Two
 * special permissions are moved back to the normal set when the platform allows them through the
 * ordinary request.
 */
package app.permission;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import permissionlists.SpecialPermissions;

import permissionrequest.PermissionRequest;

public final class RuntimePermissionSplitter {

    public final FragmentActivity activity;

    public RuntimePermissionSplitter(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final PermissionRequest buildRequest(List<String> permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // LinkedHashSet drops duplicates and keeps the order in which permissions were first
        // listed.
        LinkedHashSet normalPermissions = new LinkedHashSet();
        LinkedHashSet specialPermissions = new LinkedHashSet();
        int sdkInt = Build.VERSION.SDK_INT;
        FragmentActivity activity = this.activity;
        if (activity != null) {
            // Both the app's target SDK and the device's API level are needed, because the rules
            // below depend on the two together.
            int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
            for (String permission : permissions) {
                if (SpecialPermissions.names.contains(permission)) {
                    specialPermissions.add(permission);
                } else {
                    normalPermissions.add(permission);
                }
            }
            // On API 29, and on API 30 when the app targets below 30, background location can be
            // requested along with other runtime permissions, so it is moved to the normal set.
            if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") && (sdkInt == 29 || (sdkInt == 30 && targetSdkVersion < 30))) {
                specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            }
            // Notifications become an ordinary runtime permission only when both the device and
            // the app's target are at API 33 or above; otherwise the permission stays special.
            if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS") && sdkInt >= 33 && targetSdkVersion >= 33) {
                specialPermissions.remove("android.permission.POST_NOTIFICATIONS");
                normalPermissions.add("android.permission.POST_NOTIFICATIONS");
            }
            return new PermissionRequest(activity, normalPermissions, specialPermissions);
        }
        Intrinsics.checkNotNull(null);
        throw null;
    }
}
