// Stand-in for com.tencent.mmkv.MMKV (Tencent's key-value store, a native library not served
// here): a key-value store per ID, kept in memory and written to a file under the app's files dir
// (files/mmkv/<id>) after each change, so that values survive a new instance and a new process.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The real MMKV implements SharedPreferences and SharedPreferences.Editor; this class implements
 * neither, so it cannot be passed where those types are expected.
 */
public final class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static File rootDir;

    private final String id;
    private final File file;
    /** Values as written: Boolean, Integer, Long, Float or String. */
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(String id, File file) {
        this.id = id;
        this.file = file;
        load();
    }

    /** Sets the folder of the stores to files/mmkv of the app and returns its path. */
    public static String initialize(Context context) {
        return initialize(new File(context.getFilesDir(), "mmkv").getAbsolutePath());
    }

    public static synchronized String initialize(String rootDirPath) {
        File dir = new File(rootDirPath);
        if (!dir.equals(rootDir)) {
            // another folder (a new app instance): the open stores belong to the old one
            instances.clear();
        }
        dir.mkdirs();
        rootDir = dir;
        return dir.getAbsolutePath();
    }

    public static String getRootDir() {
        return rootDir == null ? null : rootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID, new File(rootDir, mmapID));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    public String mmapID() {
        return id;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, value);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    /** SharedPreferences-style read, as the real MMKV offers. */
    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    /** SharedPreferences-style writes; they are stored at once, as with the real MMKV. */
    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized String[] allKeys() {
        return values.keySet().toArray(new String[0]);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            return;
        }
        for (String key : props.stringPropertyNames()) {
            String raw = props.getProperty(key);
            if (raw.length() < 2 || raw.charAt(1) != ':') {
                continue;
            }
            String text = raw.substring(2);
            try {
                switch (raw.charAt(0)) {
                    case 'b': values.put(key, Boolean.parseBoolean(text)); break;
                    case 'i': values.put(key, Integer.parseInt(text)); break;
                    case 'l': values.put(key, Long.parseLong(text)); break;
                    case 'f': values.put(key, Float.parseFloat(text)); break;
                    case 's': values.put(key, text); break;
                    default: break;
                }
            } catch (NumberFormatException ignored) {
                // a damaged entry reads as absent
            }
        }
    }

    /**
     * Each change rewrites the whole store as a properties file, through a temporary file that is
     * then renamed over it. The real MMKV instead appends to a memory-mapped file in native code.
     */
    private boolean save() {
        Properties props = new Properties();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            char type = v instanceof Boolean ? 'b' : v instanceof Integer ? 'i' : v instanceof Long ? 'l'
                    : v instanceof Float ? 'f' : 's';
            props.setProperty(e.getKey(), type + ":" + v);
        }
        File tmp = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(tmp)) {
            props.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
