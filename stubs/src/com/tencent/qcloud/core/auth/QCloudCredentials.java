// Stand-in for com.tencent.qcloud.core.auth.QCloudCredentials (Tencent Cloud's client core, not
// served here): a credential for cloud calls.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
