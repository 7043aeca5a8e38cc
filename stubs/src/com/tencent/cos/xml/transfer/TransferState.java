// Stand-in for com.tencent.cos.xml.transfer.TransferState (Tencent COS SDK, not served here): the
// stages of a transfer.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING, IN_PROGRESS, PAUSED, RESUMED_WAITING, COMPLETED, CANCELED, FAILED, UNKNOWN, CONSTRAINED
}
