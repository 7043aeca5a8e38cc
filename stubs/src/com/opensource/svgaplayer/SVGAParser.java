// Stand-in for com.opensource.svgaplayer.SVGAParser (the SVGA player, not served here): reads an
// animation from a stream, an asset or a URL (read on a worker thread) and hands an
// SVGAVideoEntity of its bytes to the completion on the main thread; an empty or unreadable
// source ends in onError().
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class SVGAParser {
    private static final SVGAParser SHARED = new SVGAParser(null);
    /** The Kotlin companion as Java code reaches it (SVGAParser.Companion.shareParser()). */
    public static final Companion Companion = new Companion();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    /** The size the animation is drawn at; 0 for its own size. */
    public int frameWidth;
    public int frameHeight;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only stored; nothing here scales the decoding by it, unlike the library, which decodes
     * images at this size.
     */
    public void setFrameSize(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /**
     * Reads the whole stream at once on the caller's thread and ignores cacheKey, so nothing is
     * cached; the library decodes on its own worker pool and caches by key.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        decodeFromInputStream(inputStream, cacheKey, callback, false, null);
    }

    /**
     * playCallback is never called here, whereas the library reports an animation's audio files
     * through it.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback) {
        byte[] bytes;
        try {
            bytes = readAll(inputStream);
        } catch (IOException e) {
            bytes = null;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                    // already read
                }
            }
        }
        deliver(bytes, callback);
    }

    /** As above; alias names the animation in logs (unused here). */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        decodeFromInputStream(inputStream, cacheKey, callback, closeInputStream, playCallback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        if (context == null) {
            deliver(null, callback);
            return;
        }
        try (InputStream in = context.getAssets().open(name)) {
            deliver(readAll(in), callback);
        } catch (IOException e) {
            deliver(null, callback);
        }
    }

    public void decodeFromURL(String url, ParseCompletion callback) {
        try {
            decodeFromURL(new URL(url), callback);
        } catch (MalformedURLException e) {
            deliver(null, callback);
        }
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        decodeFromURL(url, callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Thread(() -> {
            byte[] bytes = null;
            try {
                if ("file".equals(url.getProtocol())) {
                    try (InputStream in = new java.io.FileInputStream(new File(url.getPath()))) {
                        bytes = readAll(in);
                    }
                } else {
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        bytes = readAll(in);
                    } finally {
                        connection.disconnect();
                    }
                }
            } catch (IOException e) {
                bytes = null;
            }
            deliver(bytes, callback);
        }, "svga-download").start();
    }

    /**
     * The entity only wraps the raw bytes; the library unpacks and parses them into sprites and
     * images before onComplete.
     */
    private void deliver(byte[] bytes, ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        if (bytes == null || bytes.length == 0) {
            mainHandler.post(callback::onError);
        } else {
            SVGAVideoEntity entity = new SVGAVideoEntity(bytes);
            mainHandler.post(() -> callback.onComplete(entity));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told of the audio files an animation plays (none here). */
    public interface PlayCallback {
        void onPlay(List<File> file);
    }
}
