// Stand-in for com.tencent.cos.xml.model.CosXmlResult (Tencent COS SDK, not served here): the
// outcome of a finished transfer, with the stored object's address.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;
}
