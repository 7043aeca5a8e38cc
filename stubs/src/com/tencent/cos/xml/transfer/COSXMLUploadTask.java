// Stand-in for com.tencent.cos.xml.transfer.COSXMLUploadTask (Tencent COS SDK, not served here):
// an upload of a local file or content Uri into the object store; its result carries the stored
// object's address.
package com.tencent.cos.xml.transfer;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class COSXMLUploadTask extends COSXMLTask {
    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private final Uri srcUri;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath, Uri srcUri) {
        super();
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
        this.srcUri = srcUri;
    }

    @Override
    protected CosXmlRequest request() {
        return request;
    }

    @Override
    protected CosXmlResult execute() throws CosXmlClientException {
        InputStream in;
        long total;
        try {
            if (srcPath != null) {
                File file = new File(srcPath);
                total = file.length();
                in = new FileInputStream(file);
            } else {
                Context context = service.getContext();
                in = context.getContentResolver().openInputStream(srcUri);
                if (in == null) {
                    throw new IOException("cannot read " + srcUri);
                }
                total = -1;
            }
        } catch (IOException e) {
            throw new CosXmlClientException(10002, "cannot read the upload source: " + e.getMessage(), e);
        }
        // The source goes up in one put here; the COS SDK splits large files into parts.
        String url = service.putObject(request.getBucket(), request.getCosPath(), in,
                (complete, target) -> {
                    if (progressListener != null) {
                        progressListener.onProgress(complete, target);
                    }
                }, total);
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.httpCode = 200;
        result.httpMessage = "OK";
        result.accessUrl = url;
        // The eTag here is the stored file's length in hex, not the ETag that the COS server
        // returns for the object.
        result.eTag = Long.toHexString(service.objectFile(request.getBucket(), request.getCosPath()).length());
        return result;
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
