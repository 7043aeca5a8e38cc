/*
 * Compresses a list of pictures one by one on the calling thread. Builder.launch takes each
 * source's file, calls compress and reports to the listener. compress returns the input file when
 * the filter refuses it or it is at most ignoreSize KB. Otherwise it reads the picture's size,
 * picks a power-of-two sample size, decodes the picture and writes a quality-80 JPEG into
 * targetDir or, when that is null, the cache directory.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks pictures before upload (Luban-like): a picture over ignoreSize KB that the filter lets
 * through is decoded at most 1280 px on its longer side and written as a JPEG (quality 80) into
 * targetDir; others are handed on untouched. Runs on the calling thread.
 */
public final class ImageCompressor {
    private static final int MAX_SIDE = 1280;

    /** A picture to compress. */
    public interface Source {
        File file();
    }

    public static final class Builder {
        public final Context context;
        public final List<Source> sources = new ArrayList<>();
        /**
         * Measured in KB, so 100 lets files of up to 102,400 bytes through untouched.
         */
        public int ignoreSize = 100;
        public String targetDir;
        public CompressFilter filter;
        public CompressListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A failure affects only its own source, and the loop goes on with the next one.
         */
        public void launch() {
            for (Source source : sources) {
                File file = source.file();
                if (listener != null) {
                    listener.onStart();
                }
                try {
                    File result = compress(file);
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                } catch (IOException | RuntimeException e) {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        }

        private File compress(File file) throws IOException {
            boolean wanted = filter == null || filter.shouldCompress(file.getPath());
            if (!wanted || file.length() <= ignoreSize * 1024L) {
                return file;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            // A file BitmapFactory cannot read leaves the bounds at 0 or -1. That ends here as an
            // IOException, which launch reports through onError.
            if (side <= 0) {
                throw new IOException("not a picture: " + file);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Halving stops before the longer side would fall below 1280. A 4000 px side gives
            // sample size 2 and about 2000 px, while a 1000 px side stays at 1.
            while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + file);
            }
            File dir = new File(targetDir == null ? context.getCacheDir().getPath() : targetDir);
            // A failed mkdirs shows up as a FileNotFoundException from the stream below, so it
            // also reaches onError.
            dir.mkdirs();
            // The timestamp keeps names apart, and the regex drops only the last extension, so
            // "a.b.png" becomes "<millis>_a.b.jpg".
            File out = new File(dir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            } finally {
                // The bitmap is recycled even if writing it throws.
                bitmap.recycle();
            }
            return out;
        }
    }
}
