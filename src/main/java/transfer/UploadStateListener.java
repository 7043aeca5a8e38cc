package transfer;

import android.util.Log;

import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

/**
 * Logs each stage of a COS upload (the log upload's transfer); results come through its result
 * listener.
 */
public final class UploadStateListener implements TransferStateListener {
    private static final String TAG = "UploadStateListener";

    @Override
    public void onStateChanged(TransferState state) {
        Log.d(TAG, "upload state: " + state);
    }
}
