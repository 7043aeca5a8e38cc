/*
 * Reads a device OAID from a content provider. Two static helpers format a key-value pair and a
 * throwable's stack trace into strings.
 */
package app.device;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.PrintWriter;
import java.io.StringWriter;

import oaid.OaidProvider;

public final class PushModule implements OaidProvider {
    @Override
    public String getOaid(Context context) {
        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        // A null cursor gives a null result.
        if (cursor != null) {
            String oaid = null;
            // Only the first row is read, and with no rows the result stays null. The cursor is
            // closed before returning in both cases.
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
            }
            cursor.close();
            return oaid;
        }
        return null;
    }

    // The formatted message is not used.
    public static void logKeyValue(String key, String value) {
        if (value == null) {
            value = "";
        }
        String.format("[%s][%s]", key, value);
    }

    public static void formatStackTrace(Throwable throwable) {
        // Any failure while printing the trace, including a null throwable, is caught, so this
        // method never throws.
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            sw.toString();
        } catch (Throwable e) {
            // Ignore
        }
    }
}
