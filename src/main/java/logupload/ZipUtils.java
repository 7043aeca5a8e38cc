package logupload;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips the log directory (or one file) into a zip file for the log upload; entries keep their
 * paths under the source's own name.
 */
public final class ZipUtils {
    private ZipUtils() {
    }

    /** Writes [source] (a directory with its contents, or a file) into the zip file [target]. */
    public static void zip(File source, File target) throws IOException {
        // Checked first, so a missing source fails before the target file is created or truncated.
        if (!source.exists()) {
            throw new IOException("no such file: " + source);
        }
        // try-with-resources closes the zip stream, writing its central directory, even when
        // adding an entry throws.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target))) {
            add(out, source, source.getName());
        }
    }

    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // The directory gets its own entry ending in a slash, so an empty directory is still
            // kept; for example, logs/ comes before logs/a.txt.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            // listFiles gives null when the directory can't be read, and the directory is then
            // stored empty.
            if (children != null) {
                for (File child : children) {
                    add(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the file.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        out.closeEntry();
    }
}
