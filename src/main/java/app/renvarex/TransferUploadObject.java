/*
 * Builds one COS service and transfer manager per instance from a backend-issued temporary
 * credential, then uploads either a content Uri or a local file path into CosConstants.BUCKET.
 * Each upload's key comes from objectPath, which joins the caller's folder, a random UUID with its
 * dashes removed and an optional extension, so repeated uploads of the same source get distinct
 * keys. Results go back through the caller's callback together with the SDK's access URL. On
 * failure the callback gets whichever exception the SDK reported.
 */
package app.renvarex;

import android.net.Uri;

import com.star.cosmo.common.bean.COSCredential;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.util.UUID;

import app.base.BaseApplication;

/**
 * Uploads to the COS bucket (CosConstants) with the temporary credential the backend hands out: a
 * picture or video by its Uri, or a file by its path, each stored under the given folder with a
 * fresh name; the callbacks get the stored object's address.
 */
public final class TransferUploadObject {
    /**
     * Public and not final because the provider's fetchNewCredentials reads this field on every
     * refresh, so assigning a newer credential here is what later refreshes pick up.
     */
    public COSCredential cosCredential;
    public final BasicLifecycleCredentialProvider credentialProvider;
    public final CosXmlService cosXmlService;
    public final TransferManager transferManager;

    public TransferUploadObject(COSCredential credential) {
        this.cosCredential = credential;
        this.credentialProvider = new BasicLifecycleCredentialProvider() {
            @Override
            protected QCloudCredentials fetchNewCredentials() {
                // The field is read once into a local, so all five values come from the same
                // credential object even if the field is reassigned during the call.
                COSCredential c = cosCredential;
                // The start and expiry times give the provider the session's validity window,
                // which it uses to decide when to ask for new credentials.
                return new SessionQCloudCredentials(c.getCredentials().getTmpSecretId(),
                        c.getCredentials().getTmpSecretKey(), c.getCredentials().getSessionToken(),
                        c.getStartTime(), c.getExpiredTime());
            }
        };
        // The service talks HTTPS to the region in CosConstants; the bucket is given per upload
        // rather than here.
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder().setRegion(CosConstants.REGION).isHttps(true).builder();
        this.cosXmlService = new CosXmlService(BaseApplication.appContext, config, credentialProvider);
        this.transferManager = new TransferManager(cosXmlService, new TransferConfig.Builder().build());
    }

    /**
     * The key is folder + 32 hex digits + an optional extension, and folder is joined as it is, so
     * it needs its own trailing separator. For example, folder "avatar/" with suffix "jpg" gives
     * "avatar/" plus 32 hex digits plus ".jpg", while a null or empty suffix leaves no dot.
     */
    private static String objectPath(String folder, String suffix) {
        String name = UUID.randomUUID().toString().replace("-", "");
        return folder + name + (suffix == null || suffix.isEmpty() ? "" : "." + suffix);
    }

    public void uploadUri(Uri uri, String folder, String suffix, UriUploadCallback callback) {
        // The upload id is null, so each call starts a new upload instead of resuming one.
        COSXMLUploadTask task = transferManager.upload(CosConstants.BUCKET, objectPath(folder, suffix), uri, null);
        task.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                callback.onSuccess(uri, result.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // The client-side exception wins; when both are null, the callback gets a null
                // exception along with the fixed message.
                Exception e = clientException != null ? clientException : serviceException;
                callback.onFailure(e, e == null ? "图片上传失败" : e.getMessage());
            }
        });
    }

    public void uploadFile(File file, String folder, UploadCallback callback) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension is the text after the last dot: "clip.mp4" gives "mp4", "a.tar.gz" gives
        // "gz", and "README" (no dot) gives "", so that key has no extension.
        String suffix = dot >= 0 ? name.substring(dot + 1) : "";
        COSXMLUploadTask task = transferManager.upload(CosConstants.BUCKET, objectPath(folder, suffix), file.getPath(), null);
        task.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The callback reports the local path rather than the key, so the caller can match
                // the result to the file it passed.
                callback.onSuccess(file.getPath(), result.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // As in uploadUri, the client exception wins, and onFailure receives null if the
                // SDK gave neither.
                callback.onFailure(file.getPath(), clientException != null ? clientException : serviceException);
            }
        });
    }
}
