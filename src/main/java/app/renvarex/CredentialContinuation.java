/*
 * Receives the result of a credential request and keeps a refresh loop going. Each resume first
 * schedules a CredentialRequestTask on the main handler, which sends a new request with a new
 * continuation. A response with code 200 is saved as JSON under key_cos_credential in MMKV. That
 * credential is also placed into the manager's TransferUploadObject, whose credential provider is
 * then refreshed. Any other code is only logged.
 */
package app.renvarex;

import android.util.Log;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.COSCredential;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.core.common.QCloudClientException;

import app.common.json.JsonUtils;
import util.MainHandler;

public final class CredentialContinuation implements kotlin.coroutines.Continuation<BaseResponse<COSCredential>> {
    public final COSManager manager;

    public CredentialContinuation(COSManager cosManager) {
        this.manager = cosManager;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object o) {
        // 3000 秒后
        MainHandler.handler.postDelayed(new CredentialRequestTask(this), (long) (3000 * 1000));
        // Any non-BaseResponse result returns here; the next refresh is already scheduled.
        if (!(o instanceof BaseResponse)) return;
        Log.e("COS-COSManager", "credential response received");

        BaseResponse<COSCredential> baseResponse = (BaseResponse<COSCredential>) o;
        if (baseResponse.getCode() == 200) {
            String value = JsonUtils.toJson(baseResponse.getData());
            String key = "key_cos_credential";
            MMKV mmkv = MMKV.defaultMMKV();
            // When defaultMMKV() returns null, only persisting is skipped; the in-memory update
            // below still happens.
            if (mmkv != null) {
                // Persisted so the next COSManager starts with the last credential before
                // the network answers.
                mmkv.encode(key, value);
            }

            COSCredential cosCredential = baseResponse.getData();
            TransferUploadObject cosTransfer = this.manager.cosTransfer;
            Log.e("COS-TransferUploadObject", "updateCosCredential");
            // The credential is assigned before refresh() is called; a client exception from
            // refresh is printed and the assigned credential stays.
            cosTransfer.cosCredential = cosCredential;
            try {
                cosTransfer.credentialProvider.refresh();
            } catch (QCloudClientException e2) {
                e2.printStackTrace();
            }
        } else {
            Log.e("COS-COSManager", "error:" + JsonUtils.toJson(o));
        }
    }
}
