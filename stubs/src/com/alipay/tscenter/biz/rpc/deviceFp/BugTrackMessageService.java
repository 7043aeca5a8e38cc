// Stand-in for com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService (Alipay's device
// security SDK, not served here): the remote log collector.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    /** Sends a log; answers a JSON object with a boolean "success". */
    String logCollect(String message);
}
