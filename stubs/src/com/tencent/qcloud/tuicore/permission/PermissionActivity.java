// Stand-in for com.tencent.qcloud.tuicore.permission.PermissionActivity (Tencent's TUICore, not
// served here): the see-through activity TUICore asks runtime permissions from; it finishes once
// the answer is in.
package com.tencent.qcloud.tuicore.permission;

import android.app.Activity;

public class PermissionActivity extends Activity {
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The answer goes to no callback here; TUICore passes it back to the requester.
        finish();
    }
}
