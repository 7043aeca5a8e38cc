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
    /** Orders this stand-in paid (resultStatus "9000"), as Alipay's trade query would report them. */
    private static final java.util.Set<String> paidOrders = new java.util.HashSet<>();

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
        // The order string is never read here and isShowPayLoading is ignored, unlike the real
        // payV2, which sends the order to Alipay for payment.
        Map<String, String> result = takeNextResult();
        if (result != null) {
            if ("9000".equals(result.get("resultStatus"))) {
                synchronized (PayTask.class) {
                    paidOrders.add(orderInfo);
                }
            }
            return result;
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", RESULT_CANCELED);
        cancelled.put("result", "");
        cancelled.put("memo", "用户中途取消");
        return cancelled;
    }

    /** Alipay's trade query: whether the order with this order string was paid here. */
    public static synchronized boolean isPaid(String orderInfo) {
        return paidOrders.contains(orderInfo);
    }

    public String getVersion() {
        // The real PayTask reports the SDK's own version string; this stub always returns this
        // fixed text.
        return "stand-in";
    }
}
