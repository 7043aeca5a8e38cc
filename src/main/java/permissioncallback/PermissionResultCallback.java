/*
 * Reduces a permission result to one word for the Kotlin callback. The granted and denied lists
 * are ignored, so a partial grant (camera yes, mic no) still gives fail.
 */
package permissioncallback;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The answer of a permission request, handed on as one word: "success" when every permission was
 * granted, "fail" otherwise (room.dialog.MicPermissionCallback opens the mic on "success").
 */
public final class PermissionResultCallback implements RequestCallback {
    public final Function1<? super String, ?> callback;

    public PermissionResultCallback(Function1<? super String, ?> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        callback.invoke(allGranted ? "success" : "fail");
    }
}
