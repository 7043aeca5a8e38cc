/*
 * Mutable value holder with a code and an expiry time, all printed by toString.
 */
package app.data;

// 缓存值包装类
public final class ValueData {

    public String value = null; // 值
    public int code = 0;
    // 一天后过期
    public long expiresAt = System.currentTimeMillis() + 86400000L;

    /**
     * expiresAt is the creation time plus 86,400,000 ms (24 × 60 × 60 × 1000); toString prints it
     * under the label expired.
     */
    @Override
    public final String toString() {
        return "ValueData{value='" + value + "', code=" + code + ", expired=" + expiresAt + "}";
    }
}
