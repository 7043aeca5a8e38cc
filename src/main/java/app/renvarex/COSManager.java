/*
 * Uploads files to COS through one instance shared by the holder class. The constructor builds the
 * transfer object from the credentials cached in MMKV under key_cos_credential. It also creates
 * CommonApiService from the application's Retrofit and asks it for credentials with a continuation
 * tied to this instance. uploadFile checks the file and then hands it to ImageCompressor.
 * FileCompressListener carries the compressed result and the caller's callback onward.
 */
package app.renvarex;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.base.BaseApplication;

import com.star.cosmo.common.bean.COSCredential;
import com.star.cosmo.common.bean.Credentials;
import com.tencent.mmkv.MMKV;

import compress.ImageCompressor;
import compress.PathSource;

import app.network.NetworkEntryPoint;

import java.io.File;
import java.util.Objects;

import repository.CommonApiService;

import toast.ToastHelper;

import app.common.json.JsonUtils;
import util.MainHandler;

/**
 * Singleton through UploadManagerHolder; construction loads cached credentials and starts a
 * credential fetch.
 */
public final class COSManager {

    public final TransferUploadObject cosTransfer;
    public final CommonApiService api;

    public static final class UploadManagerHolder {
        public static final COSManager INSTANCE;

        static {
            // The holder's static initializer runs once, on first access to INSTANCE, so the cache
            // read and the first credential request happen then.
            INSTANCE = new COSManager();
        }
    }

    public COSManager() {
        MMKV mmkv = MMKV.defaultMMKV();
        String json;
        if (mmkv != null) {
            json = mmkv.decodeString("key_cos_credential", "");
        } else {
            // Without MMKV, json stays null, which TextUtils.isEmpty treats the same as an empty
            // cache.
            json = null;
        }
        COSCredential credentials;
        // With no cached value a placeholder of empty strings and -1 values is used until the
        // first fetch completes.
        if (!TextUtils.isEmpty(json)) {
            credentials = JsonUtils.fromJson(json, COSCredential.class);
        } else {
            credentials = new COSCredential(new Credentials("", "", ""), -1, "", -1, "");
        }

        // The transfer object is built before api exists, from whichever credentials were chosen
        // above.
        cosTransfer = new TransferUploadObject(credentials);

        // The service is created directly from the shared Retrofit through the entry point,
        // because this class is built with new rather than injected.
        api = dagger.hilt.android.EntryPointAccessors.fromApplication(BaseApplication.appContext, NetworkEntryPoint.class).getRetrofit().create(CommonApiService.class);
        // The response handler schedules the next fetch, so this starts a refresh cycle that lasts
        // while responses keep arriving.
        api.getCosCredential(new CredentialContinuation(this));
    }

    /**
     * Missing and empty files are reported asynchronously on the main thread, but the size check
     * below fails synchronously on the caller's thread.
     */
    public final void uploadFile(String filePath, UploadCallback callback) {
        File file = new File(filePath);
        // The checks run in order: missing, then empty, then too large; compression starts only
        // when all three pass.
        if (!file.exists()) {
            Log.e("COS-COSManager", "uploadPic file is not exists");
            MainHandler.handler.post(new FileMissingTask(callback, filePath));
            return;
        }

        // A zero length also covers files whose size cannot be read, since File.length returns 0
        // in that case.
        if (file.length() <= 0L) {
            Log.e("COS-COSManager", "uploadPic file length is zero");
            MainHandler.handler.post(new EmptyFileTask(callback, filePath));
            return;
        }

        // Same 15 MB limit (15,728,640 bytes) as the Uri path.
        if (file.length() > 1024 * 1024 * 15) {
            ToastHelper.show("文件太大了,请调整文件大小后上传");
            // A toast is shown first, and then the callback gets a bare Exception with no message.
            callback.onFailure(filePath, new Exception());
            return;
        }

        Context context = BaseApplication.appContext;
        ImageCompressor.Builder builder = new ImageCompressor.Builder(context);
        builder.sources.add(new PathSource(filePath));
        // Files under 500 KB skip compression.
        builder.ignoreSize = 500;
        File externalCacheDir = BaseApplication.appContext.getExternalCacheDir();
        // With no external cache directory this throws NullPointerException to the caller, before
        // any callback runs.
        Objects.requireNonNull(externalCacheDir);
        builder.targetDir = externalCacheDir.getPath();
        builder.filter = new GifExcludingFilter();
        builder.listener = new FileCompressListener(this, callback, file);
        // launch starts the compression, and from here on results reach the caller only through
        // FileCompressListener.
        builder.launch();
    }
}
