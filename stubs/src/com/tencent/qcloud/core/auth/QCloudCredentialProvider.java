// Stand-in for com.tencent.qcloud.core.auth.QCloudCredentialProvider (Tencent Cloud's client core,
// not served here): supplies the credential of each cloud call.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws QCloudClientException;

    void refresh() throws QCloudClientException;
}
