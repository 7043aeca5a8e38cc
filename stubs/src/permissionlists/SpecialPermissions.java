// Stand-in for PermissionX's list of special permissions (PermissionX is not served here), under
// the name that the app's copy of PermissionX's mediator (app.permission.RuntimePermissionSplitter)
// imports: the permissions that are not asked through the runtime permission dialog but by a flow
// of their own (a settings page), and the two that became runtime permissions on newer systems.
package permissionlists;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SpecialPermissions {
    public static final Set<String> names;

    static {
        Set<String> set = new LinkedHashSet<>();
        set.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        set.add("android.permission.SYSTEM_ALERT_WINDOW");
        set.add("android.permission.WRITE_SETTINGS");
        set.add("android.permission.MANAGE_EXTERNAL_STORAGE");
        set.add("android.permission.REQUEST_INSTALL_PACKAGES");
        set.add("android.permission.POST_NOTIFICATIONS");
        set.add("android.permission.BODY_SENSORS_BACKGROUND");
        names = Collections.unmodifiableSet(set);
    }

    private SpecialPermissions() {
    }
}
