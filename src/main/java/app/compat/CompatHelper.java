/*
 * Static wrappers that call a permission activity's requestPermissions with request code 100, and
 * center the layer at index 1 of a LayerDrawable.
 */
package app.compat;

import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import com.tencent.qcloud.tuicore.permission.PermissionActivity;

public final class CompatHelper {
    public static void requestPermissions(PermissionActivity activity, String[] permissions) {
        activity.requestPermissions(permissions, 100);
    }

    public static void centerLayer(LayerDrawable drawable) {
        drawable.setLayerGravity(1, Gravity.CENTER);
    }
}
