// Stand-in for com.tencent.cos.xml.model.CosXmlRequest (Tencent COS SDK, not served here): what a
// transfer was asked to do: the bucket and the object's path in it.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    private final String bucket;
    private final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }
}
