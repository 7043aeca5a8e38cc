/*
 * Prepares a picked image or video Uri for upload and starts it. It resolves the Uri to a file,
 * rejects images over 15 MiB, and makes sure the file sits in an app path and has an extension.
 * Images then go through ImageCompressor, whose CompressedUriListener uploads the result; videos
 * are uploaded directly. Every failure before the upload is reported through the callback, which
 * may be null.
 */
package app.renvarex;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.base.BaseApplication;

import compress.FileSource;
import compress.ImageCompressor;

import filter.DefaultCompressFilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import util.FileHelper;
import util.FileIoHelper;
import util.UriHelper;

public final class ImageUploadTask implements Runnable {
    public final COSManager manager;
    public final Uri uri;
    public final boolean isVideo;
    public final UriUploadCallback callback;

    public ImageUploadTask(COSManager cosManager, Uri uri, boolean isVideo, UriUploadCallback uriUploadCallback) {
        this.manager = cosManager;
        this.uri = uri;
        this.isVideo = isVideo;
        this.callback = uriUploadCallback;
    }

    @Override
    public final void run() {
        // A null Uri, an unresolvable file and an oversize image each end in their own failure
        // message in the else branches at the bottom.
        if (uri != null) {
            File file = UriHelper.toFile(uri);
            if (file != null) {
                // 1024 * 1024 * 15 = 15,728,640 bytes; a 20 MB image fails here, while a video of
                // any size goes on.
                if (file.length() <= 1024 * 1024 * 15 || isVideo) {
                    // A path containing the package name is used in place; any other is copied out
                    // through the content resolver.
                    if (file.getPath().contains(com.blankj.utilcode.util.Utils.getApp().getPackageName())) {
                        String suffix = FileHelper.getExtension(file);
                        // Only a file without an extension is copied, to cacheDir/images/ under
                        // its FileHelper name plus .mp4 or .jpg, so the upload carries a suffix.
                        if (TextUtils.isEmpty(suffix)) {
                            if (isVideo) {
                                suffix = "mp4";
                            } else {
                                suffix = "jpg";
                            }
                            File dstFile = new File(BaseApplication.appContext.getCacheDir() + "/images/" + FileHelper.getFileName(file) + "." + suffix);
                            if (file.isDirectory()) {
                                FileHelper.copyDirectory(file, dstFile);
                            } else {
                                FileHelper.copyFile(file, dstFile);
                            }
                            file = dstFile;
                        }
                    } else {
                        // This copy keeps the source file's name and is filled from the content
                        // resolver stream.
                        File dstFile = new File(BaseApplication.appContext.getCacheDir() + "/images/" + FileHelper.getFileName(file));

                        //Open a specific media item, using URI
                        InputStream inputStream = null;
                        try {
                            inputStream = BaseApplication.appContext.getContentResolver().openInputStream(uri);
                            FileIoHelper.writeFromStream(dstFile, inputStream);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            if (callback != null) {
                                // A missing source ends the task here; the finally block still
                                // closes the stream.
                                callback.onFailure(e, e.getMessage());
                            }
                            return;
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        file = dstFile;
                    }
                    // Recomputed because file may have been replaced; an empty extension again
                    // falls back to mp4 or jpg.
                    String suffix = FileHelper.getExtension(file);
                    if (TextUtils.isEmpty(suffix)) {
                        if (isVideo) {
                            suffix = "mp4";
                        } else {
                            suffix = "jpg";
                        }
                    }


                    // This local uri shadows the field, so compression and upload use the Uri of
                    // the prepared file, not the original.
                    Uri uri = UriHelper.fromFile(file);
                    if (!isVideo) {
                        Context context = BaseApplication.appContext;
                        ImageCompressor.Builder builder = new ImageCompressor.Builder(context);
                        builder.sources.add(new FileSource(file));
                        builder.ignoreSize = 500;
                        File externalCacheDir = BaseApplication.appContext.getExternalCacheDir();
                        // requireNonNull throws NullPointerException here when getExternalCacheDir
                        // returns null.
                        Objects.requireNonNull(externalCacheDir);
                        builder.targetDir = externalCacheDir.getPath();
                        builder.filter = new DefaultCompressFilter();
                        // The listener uploads the compressed file, or this file Uri if
                        // compression fails.
                        builder.listener = new CompressedUriListener(manager, uri, isVideo, callback);
                        builder.launch();
                    } else {
                        String cosPath;
                        // Inside this branch isVideo is true, so the video folder is always
                        // chosen.
                        if (isVideo) {
                            cosPath = CosConstants.VIDEO_PATH;
                        } else {
                            cosPath = CosConstants.PIC_PATH;
                        }
                        manager.cosTransfer.uploadUri(uri, cosPath, suffix, callback);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new RuntimeException(), "文件太大了,请调整文件大小后上传");
                    }
                }
            } else {
                if (callback != null) {
                    callback.onFailure(new RuntimeException(), "图片上传失败");
                }
            }
        } else {
            if (callback != null) {
                callback.onFailure(new RuntimeException(), "图片上传失败.");
            }
        }
    }
}
