/*
 * Bucket, region and folder prefixes for COS uploads; each folder prefix ends with a slash so a
 * name can follow.
 */
package app.renvarex;

public final class CosConstants {

    public static String BUCKET = "example-bucket-0000000000";  // 空间名称
    public static String REGION = "ap-guangzhou";
    public static String PIC_PATH = "android/pic/";
    public static String VIDEO_PATH = "android/video/";
}
