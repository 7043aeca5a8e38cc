// Stand-in for com.permissionx.guolindev.request.PermissionMediator (PermissionX, not served
// here): names the permissions of a request.
package com.permissionx.guolindev.request;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

public final class PermissionMediator {
    private final FragmentActivity activity;

    public PermissionMediator(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionBuilder permissions(String... permissions) {
        return new PermissionBuilder(activity, Arrays.asList(permissions));
    }

    /**
     * Hands the list to the builder as given, while PermissionX's own mediator first separates
     * special permissions and drops ones the running Android version lacks.
     */
    public PermissionBuilder permissions(List<String> permissions) {
        return new PermissionBuilder(activity, permissions);
    }
}
