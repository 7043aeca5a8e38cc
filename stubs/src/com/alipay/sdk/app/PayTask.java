// Stand-in for com.alipay.sdk.app.PayTask (the Alipay payment SDK, not served here). There is no
// Alipay here: a payment ends unpaid, as cancelled by the user (resultStatus "6001"), unless a
// test has set the next result with setNextResult. Like the real call, payV2 blocks: call it off
// the main thread.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** resultStatus of a payment the user cancelled. */
    public static final String RESULT_CANCELED = "6001";
    private static Map<String, String> nextResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the result the next payment ends with (once); null for the default. */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result == null ? null : new HashMap<>(result);
    }

    private static synchronized Map<String, String> takeNextResult() {
        Map<String, String> result = nextResult;
        nextResult = null;
        return result;
    }

    /** Pays the order; the map has "resultStatus", "result" and "memo". */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = takeNextResult();
        if (result != null) {
            return result;
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", RESULT_CANCELED);
        cancelled.put("result", "");
        cancelled.put("memo", "用户中途取消");
        return cancelled;
    }

    public String getVersion() {
        return "stand-in";
    }
}
