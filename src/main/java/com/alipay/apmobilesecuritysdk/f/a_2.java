/*
 * Stores and reads string values encrypted with CryptoHelper, under a file name and a key, through
 * two channels. The Context overloads read from SharedPreferences and write through
 * StorageHelper.write. The Context-free overloads keep one JSON object per file name: they read it
 * with SystemPropertyStore.read and write it to a system property and, when storage permission is
 * granted, to a file on external storage. Only the Context-free pair locks on the class, so their
 * read-merge-write steps do not interleave. Every failure is swallowed: readers return null and
 * writers do nothing.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import common.CommonUtils;

import crypto.CryptoHelper;

import storage.StorageHelper;
import storage.StoragePermissionChecker;
import storage.SystemPropertyStore;

import org.json.JSONObject;

public class a_2 {
    /**
     * Returns null for a null context, an empty name or key, an absent or empty stored value, or
     * any decrypt failure; otherwise it returns the decrypted plain text.
     */
    public static String a(Context ctx, String fileName, String key) {
        if (ctx == null || CommonUtils.isEmpty(fileName) || CommonUtils.isEmpty(key)) {
            return null;
        }

        try {
            SharedPreferences prefs = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            // The empty-string default makes a missing key fall into the null return below.
            String encryptedValue = prefs.getString(key, "");
            if (CommonUtils.isEmpty(encryptedValue)) {
                return null;
            }

            return CryptoHelper.decrypt(CryptoHelper.key(), encryptedValue);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String a(String fileName, String propertyKey) {
        synchronized (a_2.class) {
            if (CommonUtils.isEmpty(fileName) || CommonUtils.isEmpty(propertyKey)) {
                return null;
            }

            try {
                String jsonData = SystemPropertyStore.read(fileName);
                if (CommonUtils.isEmpty(jsonData)) {
                    return null;
                }

                JSONObject json = new JSONObject(jsonData);
                // getString throws when the key is absent, so a JSON object that holds other keys
                // but not this one ends in the catch and yields null.
                String encrypted = json.getString(propertyKey);
                return CommonUtils.isEmpty(encrypted) ? null : CryptoHelper.decrypt(CryptoHelper.key(), encrypted);
            } catch (Throwable e) {
                return null;
            }
        }
    }

    /**
     * The value is encrypted before it is handed on as a one-entry map; a null context or an empty
     * name or key skips the write.
     */
    public static void a(Context ctx, String fileName, String key, String value) {
        if (CommonUtils.isEmpty(fileName) || CommonUtils.isEmpty(key) || ctx == null) {
            return;
        }

        try {
            String encrypted = CryptoHelper.encrypt(CryptoHelper.key(), value);
            Map<String, String> properties = new HashMap<>();
            properties.put(key, encrypted);
            StorageHelper.write(ctx, fileName, properties);
        } catch (Throwable ignored) {
        }
    }

    public static void a(String fileName, String key, String value) {
        synchronized (a_2.class) {
            if (!CommonUtils.isEmpty(fileName) && !CommonUtils.isEmpty(key)) {
                try {
                    String existing = SystemPropertyStore.read(fileName);
                    // Starting from the stored object keeps the other keys: existing {"a":"x"}
                    // plus key "b" gives {"a":"x","b":<encrypted>}. Stored text that will not
                    // parse is replaced by an empty object, so its keys are lost.
                    JSONObject json = new JSONObject();
                    if (CommonUtils.isNotEmpty(existing)) {
                        try {
                            json = new JSONObject(existing);
                        } catch (Exception ignored) {
                            json = new JSONObject();
                        }
                    }

                    // The merged value is stored where the two-argument reader looks for it
                    json.put(key, CryptoHelper.encrypt(CryptoHelper.key(), value));
                    String data = json.toString();

                    try {
                        // A failing setProperty is ignored so that the file write below still
                        // runs.
                        System.setProperty(fileName, data);
                    } catch (Throwable ignored) {
                    }

                    if (StoragePermissionChecker.hasPermission()) {
                        // The file goes in a .SystemConfig folder at the root of external storage,
                        // and mkdirs creates that folder when it is absent.
                        String path = ".SystemConfig" + File.separator + fileName;

                        try {
                            if (StoragePermissionChecker.hasPermission()) {
                                File config = new File(Environment.getExternalStorageDirectory(), path);
                                config.getParentFile().mkdirs();
                                // The false argument means overwrite, so the file holds exactly
                                // the merged JSON text.
                                java.io.FileWriter writer = new java.io.FileWriter(config, false);
                                writer.write(data);
                                writer.close();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
