/*
 * Runs one deferred callback, chosen by type: an upload success to an UploadCallback, or an OkHttp
 * call failure.
 */
package app.renvarex;

import okhttp3.internal.connection.RealCall;

import com.tencent.cos.xml.transfer.COSXMLUploadTask;

public final class CallbackDispatchTask implements Runnable {

    public final int type;  // 0: upload success, otherwise a call failure
    public final Object receiver;
    public final Object payload; // local path, or the callback to notify
    public final Object result; // upload result, or the failure

    public CallbackDispatchTask(Object receiver, Object payload, Object result, int type) {
        this.type = type;
        this.receiver = receiver;
        this.payload = payload;
        this.result = result;
    }

    @Override
    public final void run() {

        switch (type) {
            case 0:
                ((UploadCallback) receiver).onSuccess((String) payload, ((COSXMLUploadTask.COSXMLUploadTaskResult) result).accessUrl);
                break;
            default:
                ((okhttp3.Callback) payload).onFailure(((RealCall.AsyncCall) receiver).getCall(), (java.io.IOException) result);
                break;
        }
    }
}
