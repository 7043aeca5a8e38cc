// Stand-in for com.tencent.cos.xml.exception.CosXmlServiceException (Tencent COS SDK, not served
// here): an upload the storage service refused.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudServiceException;

public class CosXmlServiceException extends QCloudServiceException {
    public CosXmlServiceException(String message, int statusCode) {
        super(message, statusCode);
    }
}
