/*
 * Each download call starts its own thread, which saves the URL's bytes under a name made from the
 * URL and posts the result through a main-looper Handler. A file already present under that name
 * is reported as a success with no network access.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Fetches a file (an http or file address) into a folder on a worker thread and tells the
 * callback on the main thread: onSuccess with the saved file, or onError.
 */
public final class Downloader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Downloader() {
    }

    /** Told how a download ended. */
    public abstract static class Callback {
        public abstract void onError(Throwable error);

        public abstract void onSuccess(File file, String info);
    }

    public static void download(String url, File dir, Callback callback) {
        new Thread(() -> {
            try {
                // The name is the hex form of url.hashCode() plus .svga: a hash of 255 gives
                // ff.svga, and a negative hash gives eight hex digits.
                File file = new File(dir, Integer.toHexString(url.hashCode()) + ".svga");
                if (!file.exists()) {
                    dir.mkdirs();
                    // Bytes go to a .part file, which is renamed only after both streams close, so
                    // an interrupted download never appears under the final name that the exists
                    // check accepts.
                    File part = new File(dir, file.getName() + ".part");
                    URLConnection connection = new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                    if (!part.renameTo(file)) {
                        throw new IOException("can't save " + file);
                    }
                }
                MAIN.post(() -> callback.onSuccess(file, url));
            } catch (Throwable error) {
                MAIN.post(() -> callback.onError(error));
            }
        }, "download").start();
    }
}
