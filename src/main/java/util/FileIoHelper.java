/*
 * Static wrapper that hands a file and an input stream to AndroidUtilCode's FileIOUtils and
 * returns whether the write succeeded.
 */
package util;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.InputStream;

/** Writes a stream into a file (made with its folders when missing). */
public final class FileIoHelper {
    private FileIoHelper() {
    }

    public static boolean writeFromStream(File file, InputStream stream) {
        return FileIOUtils.writeFileFromIS(file, stream);
    }
}
