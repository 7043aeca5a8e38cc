/*
 * Thin static wrappers over AndroidUtilCode's FileUtils and java.io.File for a file's name and
 * extension and for copying.
 */
package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/** File names and copies, as the upload code calls them. */
public final class FileHelper {
    private FileHelper() {
    }

    /** The file's extension without the dot, or "" when it has none. */
    public static String getExtension(File file) {
        return FileUtils.getFileExtension(file);
    }

    public static String getFileName(File file) {
        return file.getName();
    }

    /**
     * Returns the library's success flag; copyDirectory goes through the same FileUtils.copy call
     * as this method.
     */
    public static boolean copyFile(File src, File dest) {
        return FileUtils.copy(src, dest);
    }

    public static boolean copyDirectory(File src, File dest) {
        return FileUtils.copy(src, dest);
    }
}
