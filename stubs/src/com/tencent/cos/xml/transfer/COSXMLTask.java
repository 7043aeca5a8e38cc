// Stand-in for com.tencent.cos.xml.transfer.COSXMLTask (Tencent COS SDK, not served here): a
// transfer, started after the caller has set its listeners (it runs on the main thread's next
// turn), that tells them its progress, its stages and its end.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public abstract class COSXMLTask {
    protected CosXmlProgressListener progressListener;
    protected CosXmlResultListener resultListener;
    protected TransferStateListener stateListener;
    private volatile TransferState state = TransferState.WAITING;
    private volatile boolean canceled;

    protected COSXMLTask() {
        new Handler(Looper.getMainLooper()).post(this::run);
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        this.stateListener = listener;
    }

    public TransferState getTaskState() {
        return state;
    }

    /** Stops a transfer that has not run yet. */
    public void cancel() {
        if (state == TransferState.WAITING) {
            canceled = true;
            setState(TransferState.CANCELED);
        }
    }

    protected abstract CosXmlRequest request();

    /** Does the transfer; returns its result or throws why it failed. */
    protected abstract CosXmlResult execute() throws CosXmlClientException;

    private void run() {
        if (canceled) {
            return;
        }
        setState(TransferState.IN_PROGRESS);
        CosXmlResult result;
        try {
            result = execute();
        } catch (CosXmlClientException e) {
            setState(TransferState.FAILED);
            if (resultListener != null) {
                resultListener.onFail(request(), e, null);
            }
            return;
        }
        setState(TransferState.COMPLETED);
        if (resultListener != null) {
            resultListener.onSuccess(request(), result);
        }
    }

    private void setState(TransferState newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(newState);
        }
    }
}
