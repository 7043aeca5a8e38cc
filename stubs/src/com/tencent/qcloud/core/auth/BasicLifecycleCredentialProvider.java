// Stand-in for com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider (Tencent Cloud's
// client core, not served here): keeps the credential that fetchNewCredentials() gives and fetches
// a new one when asked to refresh, or when the kept one has expired.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudCredentials credentials;

    protected abstract QCloudCredentials fetchNewCredentials() throws QCloudClientException;

    @Override
    public synchronized QCloudCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || (credentials instanceof SessionQCloudCredentials
                && !((SessionQCloudCredentials) credentials).isValid())) {
            refresh();
        }
        return credentials;
    }

    @Override
    public synchronized void refresh() throws QCloudClientException {
        QCloudCredentials fresh = fetchNewCredentials();
        if (fresh == null) {
            throw new QCloudClientException("fetchNewCredentials gave no credentials");
        }
        credentials = fresh;
    }
}
