// Stand-in for com.permissionx.guolindev.PermissionX (PermissionX, not served here): the entry
// of a runtime permission request from a fragment or an activity.
package com.permissionx.guolindev;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.request.PermissionMediator;

public final class PermissionX {
    private PermissionX() {
    }

    public static PermissionMediator init(FragmentActivity activity) {
        return new PermissionMediator(activity);
    }

    public static PermissionMediator init(Fragment fragment) {
        return new PermissionMediator(fragment.requireActivity());
    }
}
