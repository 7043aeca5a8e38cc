// Stand-in for com.tencent.qcloud.core.auth.SessionQCloudCredentials (Tencent Cloud's client core,
// not served here): a temporary credential (id, key, token) valid until expiredTime (seconds).
package com.tencent.qcloud.core.auth;

/**
 * The four-argument constructor starts the credential at the current second, and isValid is true
 * while the current second is below expiredTime.
 */
public class SessionQCloudCredentials implements QCloudCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long expiredTime) {
        this(secretId, secretKey, token, System.currentTimeMillis() / 1000, expiredTime);
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public boolean isValid() {
        return System.currentTimeMillis() / 1000 < expiredTime;
    }
}
