/*
 * Text paired with a nullable Boolean; hasFlag is true whenever flag is set, even to false.
 */
package app.data;

// 文本和可选的状态标记
public final class TextFlag {

    public String text;
    public Boolean flag;

    public final boolean hasFlag() {
        return flag != null;
    }
}
