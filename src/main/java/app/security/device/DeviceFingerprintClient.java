/*
 * Encrypts and decrypts bytes with DESede in CBC mode, using IVs derived by IvProvider. It also
 * reports device data through the service objects held in the static reportClient, releases
 * pooling listeners across a view tree, and supplies empty ArrayDeque instances as a Gson object
 * constructor. logCollectSuccess and requestDeviceToken both read reportClient without a null
 * check, so it must be assigned before either one runs. requestDeviceToken hands its request to a
 * background thread and then waits on the static o3.b_2.d field for the result.
 */
package app.security.device;

import android.view.View;

import c1.e_2;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mc.c_2;
import com.google.gson.internal.ObjectConstructor;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import p0.w0_2;

import tm.f_2;

import top.hbsfes.tali.R;

public final class DeviceFingerprintClient implements s3.a_2, ObjectConstructor {


    public static boolean ready;

    public static DeviceFingerprintClient instance;

    public static o3.b_2 reportClient;

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE. The key string becomes bytes in the default charset, and that
     * byte length must be one DESede accepts. Any failure, such as a bad key length, returns null
     * instead of throwing.
     */
    public static byte[] encryptDesede(String key, String ivSeed, byte[] data) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(1, secretKeySpec, new IvParameterSpec(IvProvider.generateIv(cipher, ivSeed)));
            return cipher.doFinal(data);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Mode 2 is Cipher.DECRYPT_MODE. The IV is rebuilt from ivSeed through generateIv, so data
     * only comes back with the same key and the same non-empty seed used to encrypt it. Failures
     * such as bad padding return null.
     */
    public static byte[] decryptDesede(String key, String ivSeed, byte[] data) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(2, secretKeySpec, new IvParameterSpec(IvProvider.generateIv(cipher, ivSeed)));
            return cipher.doFinal(data);
        } catch (Exception unused) {
            return null;
        }
    }

    // Calls onRelease on every pooling container listener of the view and its descendants, last added first
    public static final void releaseViewListeners(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        w0_2 descendants = new w0_2(view, null);
        f_2 iterator = new f_2<>();
        iterator.e = e_2.e(iterator, iterator, descendants);
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            // A view that has no holder tag gets a new empty holder stored on it. After this call
            // every visited view carries a holder, even when nothing was released for it.
            v0.b_2 holder = (v0.b_2) child.getTag(R.id_2.pooling_container_listener_holder_tag);
            if (holder == null) {
                holder = new v0.b_2();
                child.setTag(R.id_2.pooling_container_listener_holder_tag, holder);
            }
            ArrayList listeners = holder.a;
            int index = kotlin.collections.CollectionsKt.getLastIndex(listeners);
            while (-1 < index) {
                ((v0.a_2) listeners.get(index)).onRelease();
                index--;
            }
        }
    }

    /**
     * Returns false when the message fails c_2.d, when the service is null, when logCollect throws
     * (the throwable is swallowed), or when the response fails c_2.d. A JSON response without
     * "success" throws JSONException, and a non-Boolean value there throws ClassCastException.
     */
    public boolean logCollectSuccess(String message) throws JSONException {
        o3.b_2 client = reportClient;
        if (!c_2.d(message)) {
            BugTrackMessageService service = client.a;
            if (service != null) {
                String response = null;
                try {
                    response = service.logCollect(c_2.i(message));
                } catch (Throwable unused) {
                }
                if (!c_2.d(response)) {
                    return (Boolean) new JSONObject(response).get("success");
                }
            }
        }
        return false;
    }

    /**
     * Copies the device fields into a DataReportRequest, sends it from a new thread, and builds a
     * q3.a_2 from the stored DataReportResult. Returns null when no result is present after the
     * wait. An interrupt during the wait propagates as InterruptedException.
     */
    public q3.a_2 requestDeviceToken(q3.b_2 deviceInfo) throws InterruptedException {
        DataReportRequest dataReportRequest = new DataReportRequest();
        dataReportRequest.os = deviceInfo.a;
        dataReportRequest.rpcVersion = deviceInfo.g;
        dataReportRequest.bizType = "1";
        HashMap hashMap = new HashMap();
        dataReportRequest.bizData = hashMap;
        hashMap.put("apdid", deviceInfo.b);
        dataReportRequest.bizData.put("apdidToken", deviceInfo.c);
        dataReportRequest.bizData.put("umidToken", deviceInfo.d);
        dataReportRequest.bizData.put("dynamicKey", deviceInfo.e);
        dataReportRequest.deviceData = deviceInfo.f;
        o3.b_2 client = reportClient;
        DataReportService reportService = client.b;
        if (reportService != null) {
            // Clearing the shared field first lets the loop below tell a fresh result apart from
            // one left behind by an earlier call.
            o3.b_2.d = null;
            new Thread(new o3.a_2(client, dataReportRequest)).start();
            // Polls every 50 ms until the report thread stores a result or 300000 ms have passed
            int remaining = 300000;
            // remaining takes the values 300000, 299950, ..., 0, so the loop sleeps at most 6001
            // times at 50 ms, just over five minutes. After that the field is read as it stands.
            while (o3.b_2.d == null && remaining >= 0) {
                Thread.sleep(50L);
                remaining -= 50;
            }
        }
        DataReportResult dataReportResult = o3.b_2.d;
        q3.a_2 result = new q3.a_2();
        if (dataReportResult != null) {
            result.a = dataReportResult.success;
            result.b = dataReportResult.resultCode;
            Map map = dataReportResult.resultData;
            if (map != null) {
                // Each value is cast to String, so a non-string entry throws ClassCastException;
                // an absent key leaves the field null.
                result.c = (String) map.get("apdid");
                result.d = (String) map.get("apdidToken");
                result.g = (String) map.get("dynamicKey");
                result.h = (String) map.get("timeInterval");
                result.i = (String) map.get("webrtcUrl");
                result.j = "";
                String drmSwitch = (String) map.get("drmSwitch");
                // Only characters 0 and 2 of drmSwitch are used. For example, "101" sets e = "1"
                // and f = "1", while "10" sets e only and leaves f unchanged.
                if (c_2.f(drmSwitch)) {
                    if (drmSwitch.length() > 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("");
                        sb.append(drmSwitch.charAt(0));
                        result.e = sb.toString();
                    }
                    if (drmSwitch.length() >= 3) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("");
                        sb2.append(drmSwitch.charAt(2));
                        result.f = sb2.toString();
                    }
                }
                // k is assigned only when the key exists; otherwise it keeps the value q3.a_2
                // starts with.
                if (map.containsKey("apse_degrade")) {
                    result.k = (String) map.get("apse_degrade");
                }
            }
            return result;
        }
        return null;
    }

    @Override
    public Object construct() {
        // Each call returns a new empty deque, so callers never share one.
        return new ArrayDeque();
    }
}
