/*
 * Runs one of two unrelated background jobs, selected by mode. The meaning of outer and payload
 * changes with the mode. Mode 0 forwards a DRM keys-loaded event to the event listener of the
 * wrapped forwarding listener. Any other mode writes a byte array to a cache file named by a key
 * under CacheDirectory.rootPath.
 */
package listeners;

import android.util.Pair;

import java.lang.StringBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import cache.CacheDirectory;
import parser.VideoParser;
import kotlin.jvm.internal.Intrinsics;
import source.MediaSource;

public final class CacheWriteTask implements Runnable {
    /**
     * In mode 0 a MediaSourceList.ForwardingEventListener; otherwise the cache key string.
     */
    public final Object outer;
    public final int mode;
    /**
     * In mode 0 a Pair of window index and media period id; otherwise the bytes to store.
     */
    public final Object payload;

    public CacheWriteTask(Object outer, int mode, Object payload) {
        this.outer = outer;
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MediaSourceList.ForwardingEventListener this_ = (MediaSourceList.ForwardingEventListener) outer;
                Pair pair = (Pair) payload;
                // The Integer is unboxed here, so a pair with a null first element throws.
                this_.outer.eventListener.onDrmKeysLoaded((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                break;
            default:
                String cacheKey = (String) outer;
                byte[] cacheBytes = (byte[]) payload;
                AtomicInteger atomicInteger = VideoParser.counter;
                Intrinsics.checkNotNullParameter(cacheKey, "$cacheKey");
                Intrinsics.checkNotNullParameter(cacheBytes, "$bytes");
                StringBuilder append = new StringBuilder();
                // The directory is created only when the root is not "/". Existing directories are
                // left as they are.
                if (!Intrinsics.areEqual(CacheDirectory.rootPath, "/")) {
                    String rootPath = CacheDirectory.rootPath;
                    File file = new File(rootPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
                // The key is appended directly after rootPath, so any path separator must already
                // end rootPath.
                String filePath = append.append(CacheDirectory.rootPath).append(cacheKey).append("").toString();
                File cacheFile = new File(filePath);
                try {
                    if (!cacheFile.exists()) {
                        cacheFile.createNewFile();
                    }
                    // FileOutputStream truncates the existing file, so a new write replaces old
                    // cache content rather than appending.
                    try (FileOutputStream outputStream = new FileOutputStream(cacheFile)) {
                        outputStream.write(cacheBytes);
                    }
                } catch (Exception e) {
                    // Any failure in creating or writing the file removes it, so a partly written
                    // cache entry is not left behind.
                    cacheFile.delete();
                }
                break;
        }
    }
}
