/*
 * Uploads a log file to COS under android/log/ plus the file name, using a new TransferManager
 * with default config over the manager's COS service. Results reach the callback through
 * UploadResultListener, which posts them to the main handler; progress updates are ignored.
 */
package app.renvarex;

import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;

import logupload.LogUploadCallback;

import transfer.UploadStateListener;

public final class LogUploadTask implements Runnable {
    public final COSManager manager;
    public final File file;
    public final UploadCallback callback;

    /**
     * Takes a LogUploadCallback and stores it as an UploadCallback, so results arrive through the
     * path-keyed methods.
     */
    public LogUploadTask(COSManager cosManager, File file, LogUploadCallback uploadCallback) {
        this.manager = cosManager;
        this.file = file;
        this.callback = uploadCallback;
    }

    @Override
    public final void run() {
        TransferUploadObject cosTransfer = this.manager.cosTransfer;

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosTransfer.cosXmlService, transferConfig);
        String localPath = file.toString();
        File file = this.file;
        // For a file named app.log, the key is android/log/app.log.
        String cosPath = "android/log/" + file.getName();
        COSXMLTask cosxmlTask = transferManager.upload(CosConstants.BUCKET, cosPath, localPath, null);

        cosxmlTask.setCosXmlProgressListener(new NoOpProgressListener());
        cosxmlTask.setCosXmlResultListener(new UploadResultListener(callback, localPath));
        cosxmlTask.setTransferStateListener(new UploadStateListener());
    }
}
