// Stand-in for com.tencent.cos.xml.transfer.TransferConfig (Tencent COS SDK, not served here): the
// transfer options; files are stored in one piece here, so there are none to set.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
