/*
 * This result callback for leaving a seat logs every code and message under the leaveSeat tag.
 */
package app.room.callbacks;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import toast.ToastHelper;

/** Answer of leaving a seat from the own-seat sheet: shows a refusal, logs the result. */
public final class ItemChildClickListener implements TRTCVoiceRoomCallback.ActionCallback {
    @Override
    public void onCallback(int code, String msg) {
        LogUtils.d("leaveSeat", code + " " + msg);
        // Zero means success; any other code shows msg as a toast.
        if (code != 0) {
            ToastHelper.show(msg);
        }
    }
}
