// Stand-in for com.tencent.cos.xml.transfer.TransferStateListener (Tencent COS SDK, not served
// here): told each time a transfer changes stage.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
