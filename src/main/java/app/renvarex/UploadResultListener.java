/*
 * Turns a COS upload result into a main-thread callback for one local path. Success posts a
 * CallbackDispatchTask of type 0 carrying the upload result, and failure posts an
 * ErrorDispatchTask. With a null callback the result is only logged or printed.
 */
package app.renvarex;

import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import app.common.json.JsonUtils;
import util.MainHandler;

public final class UploadResultListener implements CosXmlResultListener {
    public final UploadCallback callback;
    public final String path;

    public UploadResultListener(UploadCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        // The cast lets CallbackDispatchTask read accessUrl later; it expects the result of an
        // upload task.
        COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
        Log.e("COS-TransferUploadObject", "result:" + JsonUtils.toJson(result));

        if (callback != null) {
            MainHandler.handler.post(new CallbackDispatchTask(callback, path, uploadResult, 0));
        }
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        Exception error;
        // The client exception wins when both are present; otherwise the service exception is
        // reported.
        if (clientException != null) {
            clientException.printStackTrace();
            error = clientException;
        } else {
            serviceException.printStackTrace();
            error = serviceException;
        }

        if (callback != null) {
            MainHandler.handler.post(new ErrorDispatchTask(callback, path, error));
        }
    }
}
