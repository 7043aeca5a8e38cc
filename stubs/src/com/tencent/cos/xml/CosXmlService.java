// Stand-in for com.tencent.cos.xml.CosXmlService (Tencent COS SDK, not served here): the object
// store. Objects are kept on this machine, under the app's files dir (files/cos/<bucket>/<path>);
// an object's address is the file:// URI of that file. Each store needs a credential from the
// provider, as the real service does.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public Context getContext() {
        return context;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    /** The file an object is kept in. */
    public File objectFile(String bucket, String cosPath) {
        String path = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return new File(new File(new File(context.getFilesDir(), "cos"), bucket), path);
    }

    /** The address of a stored object. */
    public String accessUrl(String bucket, String cosPath) {
        return Uri.fromFile(objectFile(bucket, cosPath)).toString();
    }

    /** Stores the bytes of in as the object; returns its address. */
    public String putObject(String bucket, String cosPath, InputStream in, ProgressSink progress, long total)
            throws CosXmlClientException {
        try {
            if (credentialProvider != null) {
                credentialProvider.getCredentials();
            }
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(10001, "no credentials: " + e.getMessage(), e);
        }
        File target = objectFile(bucket, cosPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new CosXmlClientException(10003, "cannot make " + parent, null);
        }
        File tmp = new File(target.getPath() + ".part");
        long done = 0;
        try (InputStream src = in; OutputStream out = new FileOutputStream(tmp)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = src.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(done, total > 0 ? total : done);
                }
            }
        } catch (IOException e) {
            tmp.delete();
            throw new CosXmlClientException(10002, "upload failed: " + e.getMessage(), e);
        }
        if (target.exists() && !target.delete() || !tmp.renameTo(target)) {
            throw new CosXmlClientException(10003, "cannot write " + target, null);
        }
        return accessUrl(bucket, cosPath);
    }

    /** Told how many bytes are stored so far. */
    public interface ProgressSink {
        void onProgress(long complete, long target);
    }
}
