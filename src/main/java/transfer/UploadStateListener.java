/*
 * Logs each upload state change, in the enum's string form, under the COS transfer tag, and does
 * nothing else.
 */
package transfer;

import android.util.Log;

import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

/** Logs each stage a log upload goes through; the results themselves come through the result listener. */
public final class UploadStateListener implements TransferStateListener {
    @Override
    public void onStateChanged(TransferState state) {
        Log.d("COS-TransferUploadObject", "state:" + state);
    }
}
