package com.alipay.apmobilesecuritysdk.f;

import sysprop.SystemProps;

import storage.ExternalStorageUtil;

import crypto.CryptoUtil;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import org.json.JSONObject;

import prefs.PrefsWriter;

import strings.StringUtil;

public class a {
    public a() {
        super();
    }

    /**
     * Reads one value from private preferences and decrypts it with the default key. A null
     * context, a blank name or key, a missing or blank entry, or any decrypt failure all return
     * null and never throw.
     */
    public static String a(Context context, String filename, String key) {
        if (context != null && !StringUtil.isBlank(filename) && !StringUtil.isBlank(key)) {
            try {
                String stored = context.getSharedPreferences(filename, Context.MODE_PRIVATE).getString(key, "");
                if (!StringUtil.isBlank(stored)) {
                    return CryptoUtil.decrypt(CryptoUtil.defaultKey(), stored);
                }
            } catch (Throwable ignored) {
                return null;
            }

            return null;
        }

        return null;
    }

    /**
     * Reads one encrypted field from a JSON object kept in SystemProps. It locks on the class, so
     * reads and writes of that JSON never interleave.
     */
    public static String a(String filename, String key) {
        synchronized (a.class) {
            if (!StringUtil.isBlank(filename) && !StringUtil.isBlank(key)) {
                try {
                    String stored = SystemProps.read(filename);
                    if (!StringUtil.isBlank(stored)) {
                        JSONObject json = new JSONObject(stored);
                        // A missing key makes getString throw, and the catch below turns that into
                        // null.
                        String encrypted = json.getString(key);
                        if (StringUtil.isBlank(encrypted)) {
                            return null;
                        }

                        return CryptoUtil.decrypt(CryptoUtil.defaultKey(), encrypted);
                    }
                } catch (Throwable ignored) {
                    return null;
                }

                return null;
            }

            return null;
        }
    }

    /**
     * Encrypts before writing, so preferences only ever hold ciphertext. Every failure is
     * swallowed, and the caller cannot tell whether the write happened.
     */
    public static void a(Context ctx, String filename, String key, String value) {
        if (!StringUtil.isBlank(filename) && !StringUtil.isBlank(key) && ctx != null) {
            try {
                String encrypted = CryptoUtil.encrypt(CryptoUtil.defaultKey(), value);
                HashMap<String, String> values = new HashMap<>();
                values.put(key, encrypted);
                PrefsWriter.putAll(ctx, filename, values);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Keeps the JSON in SystemProps and in its config file. Holds the same class lock as the JSON
     * reader above. A blank name or key does nothing.
     */
    public static void a(String filename, String key, String value) {
        synchronized (a.class) {
            if (!StringUtil.isBlank(filename) && !StringUtil.isBlank(key)) {
                JSONObject json;
                try {
                    String stored = SystemProps.read(filename);
                    json = new JSONObject();
                    // Stored text that cannot be parsed is replaced by an empty object rather than
                    // aborting, so one corrupt entry does not block the update.
                    if (StringUtil.isNotBlank(stored)) {
                        try {
                            json = new JSONObject(stored);
                        } catch (Exception ignored) {
                            json = new JSONObject();
                        }
                    }
                    String encrypted = CryptoUtil.encrypt(CryptoUtil.defaultKey(), value);
                    json.put(key, encrypted);
                    String text = json.toString();

                    try {
                        System.setProperty(filename, text);
                    } catch (Throwable ignored) {
                    }

                    if (!ExternalStorageUtil.isAvailable()) {
                        return;
                    }

                    String relativePath = ".SystemConfig" + File.separator + filename;
                    try {
                        if (!ExternalStorageUtil.isAvailable()) {
                            return;
                        }

                        // The config file sits under .SystemConfig on external storage, named
                        // after filename. Only a regular file there is replaced by the JSON; a
                        // directory at that path is left alone.
                        File configFile = new File(Environment.getExternalStorageDirectory(), relativePath);
                        if (configFile.exists()) {
                            if (!configFile.isFile()) {
                                return;
                            }

                            configFile.delete();
                        }
                        configFile.getParentFile().mkdirs();
                        try (FileWriter writer = new FileWriter(configFile)) {
                            writer.write(text);
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Throwable ignored) {
                    return;
                }

            }
        }
    }
}
