/*
 * Lets a caller exclude paths from ImageCompressor. Returning false hands the file on untouched.
 */
package compress;

/** Whether the picture at a path is to be compressed (a GIF, say, is not). */
public interface CompressFilter {
    boolean shouldCompress(String path);
}
