// Stand-in for com.tencent.cos.xml.transfer.TransferManager (Tencent COS SDK, not served here):
// starts uploads into a CosXmlService.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService service;

    /**
     * The config is ignored here; the COS SDK uses it to split large uploads.
     */
    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /** Uploads the file at srcPath as bucket/cosPath; uploadId (resuming) is not used here. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(service, bucket, cosPath, srcPath, null);
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, Uri uri, String uploadId) {
        return new COSXMLUploadTask(service, bucket, cosPath, null, uri);
    }
}
