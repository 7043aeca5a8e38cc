// Stand-in for com.tencent.cos.xml.transfer.COSXMLTask (Tencent COS SDK, not served here): a
// transfer, run on the main thread's next turn, that tells its listeners its progress, its stages
// and its end (a result listener set after the end, as from another thread, is told at once).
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
    private CosXmlResult result;
    private CosXmlClientException failure;

    protected COSXMLTask() {
        // The task starts itself on the main thread's next turn, so execute() runs there; the COS
        // SDK runs transfers on its own worker threads and calls the listeners from them.
        new Handler(Looper.getMainLooper()).post(this::run);
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.resultListener = listener;
            if (state != TransferState.COMPLETED && state != TransferState.FAILED) {
                return;
            }
        }
        tell(listener);
    }

    public void setTransferStateListener(TransferStateListener listener) {
        this.stateListener = listener;
    }

    public TransferState getTaskState() {
        return state;
    }

    /** Stops a transfer that has not run yet. */
    public void cancel() {
        // Only a task that is still waiting can be canceled here; the COS SDK's cancel also stops
        // a transfer in progress.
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
        CosXmlResult done = null;
        CosXmlClientException error = null;
        try {
            done = execute();
        } catch (CosXmlClientException e) {
            error = e;
        }
        CosXmlResultListener listener;
        synchronized (this) {
            result = done;
            failure = error;
            state = error == null ? TransferState.COMPLETED : TransferState.FAILED;
            listener = resultListener;
        }
        setState(state);
        tell(listener);
    }

    private void tell(CosXmlResultListener listener) {
        if (listener == null) {
            return;
        }
        if (failure != null) {
            listener.onFail(request(), failure, null);
        } else {
            listener.onSuccess(request(), result);
        }
    }

    private void setState(TransferState newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(newState);
        }
    }
}
