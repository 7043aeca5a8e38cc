// Stand-in for com.tencent.cos.xml.CosXmlService (Tencent COS SDK, not served here): the object
// store. Objects are kept on this machine, under the app's files dir (files/cos/<bucket>/<path>),
// and served over HTTP on loopback as the real bucket serves them: an object's address is
// http://127.0.0.1:<port>/<bucket>/<path> (one server a process). Each store needs a credential from
// the provider, as the real service does.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.Okio;

public class CosXmlService {
    /** The object stores of this process, newest first: the server looks an address up in them. */
    private static final List<File> ROOTS = new CopyOnWriteArrayList<>();
    private static MockWebServer server;

    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    /**
     * The region and scheme in config are never read here; the SDK sends requests to the bucket in
     * that region.
     */
    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.credentialProvider = credentialProvider;
        ROOTS.add(0, new File(this.context.getFilesDir(), "cos"));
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

    /** The address of a stored object: the server's origin, the bucket and the object's path. */
    public String accessUrl(String bucket, String cosPath) throws CosXmlClientException {
        String path = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return origin() + "/" + bucket + "/" + path;
    }

    /** Starts the object server on loopback once a process; answers GET of a stored object's bytes. */
    private static synchronized String origin() throws CosXmlClientException {
        if (server == null) {
            MockWebServer started = new MockWebServer();
            started.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    String path = Uri.decode(request.getRequestUrl().encodedPath());
                    for (File root : ROOTS) {
                        File file = new File(root, path);
                        if (file.isFile() && !path.contains("..")) {
                            try (InputStream in = new FileInputStream(file)) {
                                Buffer body = new Buffer();
                                body.writeAll(Okio.source(in));
                                String type = URLConnection.guessContentTypeFromName(file.getName());
                                return new MockResponse().setResponseCode(200)
                                        .setHeader("Content-Type", type != null ? type : "application/octet-stream")
                                        .setBody(body);
                            } catch (IOException e) {
                                return new MockResponse().setResponseCode(500);
                            }
                        }
                    }
                    return new MockResponse().setResponseCode(404);
                }
            });
            try {
                started.start(InetAddress.getLoopbackAddress(), 0);
            } catch (IOException e) {
                throw new CosXmlClientException(10004, "cannot serve the objects: " + e.getMessage(), e);
            }
            server = started;
        }
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort();
    }

    /** Stores the bytes of in as the object; returns its address. */
    public String putObject(String bucket, String cosPath, InputStream in, ProgressSink progress, long total)
            throws CosXmlClientException {
        try {
            // The credential is fetched only so that a provider failure surfaces; nothing is
            // signed with it.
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
