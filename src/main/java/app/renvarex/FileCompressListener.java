/*
 * Uploads a local file to the picture folder after compression ends: on success the compressed
 * output, on error the original file, so the upload happens either way.
 */
package app.renvarex;

import compress.CompressListener;

import java.io.File;

public final class FileCompressListener implements CompressListener {

    public final UploadCallback callback;
    public final File file;
    public final COSManager manager;
    /**
     * Set to false in the only constructor, so the video branches below are never taken.
     */
    public final boolean isVideo;

    public FileCompressListener(COSManager cosManager, UploadCallback uploadCallback, File file) {
        this.manager = cosManager;
        this.isVideo = false;
        this.callback = uploadCallback;
        this.file = file;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onSuccess(File file) {
        String cosPath;
        if (isVideo) {
            cosPath = CosConstants.VIDEO_PATH;
        } else {
            cosPath = CosConstants.PIC_PATH;
        }
        // The parameter shadows the field, so this uploads the compressed output.
        manager.cosTransfer.uploadFile(file, cosPath, callback);
    }

    @Override
    public final void onError() {
        String cosPath;
        if (isVideo) {
            cosPath = CosConstants.VIDEO_PATH;
        } else {
            cosPath = CosConstants.PIC_PATH;
        }
        // Here the field is used, so the original file is uploaded.
        manager.cosTransfer.uploadFile(file, cosPath, callback);
    }
}
