/*
 * Uploads an image or video Uri once compression ends, into the video or picture folder chosen by
 * isVideo. On success it uploads the compressed file, and on error the Uri it was given, so the
 * upload happens either way. The extension always comes from the given Uri's string, not from the
 * compressed file.
 */
package app.renvarex;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import compress.CompressListener;

import java.io.File;

import util.UriHelper;

public final class CompressedUriListener implements CompressListener {
    public final COSManager manager;
    public final Uri uri;
    public final boolean isVideo;
    public final UriUploadCallback callback;

    public CompressedUriListener(COSManager cosManager, Uri uri, boolean isVideo, UriUploadCallback uriUploadCallback) {
        this.manager = cosManager;
        this.uri = uri;
        this.isVideo = isVideo;
        this.callback = uriUploadCallback;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onSuccess(File file) {
        String suffix = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String cosPath;
        if (isVideo) {
            cosPath = CosConstants.VIDEO_PATH;
        } else {
            cosPath = CosConstants.PIC_PATH;
        }
        // The compressed file is wrapped as a Uri so it goes through the same uploadUri path as
        // the fallback.
        manager.cosTransfer.uploadUri(UriHelper.fromFile(file), cosPath, suffix, callback);
    }

    @Override
    public final void onError() {
        String suffix = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String cosPath;
        if (isVideo) {
            cosPath = CosConstants.VIDEO_PATH;
        } else {
            cosPath = CosConstants.PIC_PATH;
        }
        // Falls back to the Uri from before compression.
        manager.cosTransfer.uploadUri(uri, cosPath, suffix, callback);
    }
}
