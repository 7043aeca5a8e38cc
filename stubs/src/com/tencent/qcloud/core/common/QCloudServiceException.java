// Stand-in for com.tencent.qcloud.core.common.QCloudServiceException (Tencent Cloud's client core,
// not served here): a failure reported by the cloud service.
package com.tencent.qcloud.core.common;

public class QCloudServiceException extends Exception {
    private final int statusCode;

    public QCloudServiceException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
