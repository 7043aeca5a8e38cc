// Stand-in for com.tencent.qcloud.core.common.QCloudClientException (Tencent Cloud's client core,
// not served here): a failure on this side of a cloud call (no credentials, unreadable file).
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
