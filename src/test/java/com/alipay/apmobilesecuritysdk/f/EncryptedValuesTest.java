/*
 * Checks the a.a overloads on round trips. The four-argument form writes encrypted values into
 * SharedPreferences, and the three-argument form reads them back. The two-argument form reads an
 * encrypted entry from a JSON object kept in a system property, and the three-string form writes
 * one there and mirrors the JSON to .SystemConfig under external storage.
 */
package com.alipay.apmobilesecuritysdk.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import crypto.CryptoUtil;

@RunWith(RobolectricTestRunner.class)
public class EncryptedValuesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void prefsHoldOnlyCiphertext() {
        a.a(ctx, "store", "id", "secret-value");
        // The fallback itself contains "secret", so this also fails if the entry was never
        // written.
        assertFalse(ctx.getSharedPreferences("store", 0).getString("id", "secret").contains("secret"));
        assertEquals("secret-value", a.a(ctx, "store", "id"));
    }

    @Test
    public void unreadableRequestsGiveNull() {
        a.a(ctx, "store", "id", "v");
        ctx.getSharedPreferences("store", 0).edit().putString("plain", "not-ciphertext").commit();
        // Each of these gives null: a null context, a blank store name, an empty key, a missing
        // key, and a stored value that is not ciphertext.
        assertNull(a.a((Context) null, "store", "id"));
        assertNull(a.a(ctx, " ", "id"));
        assertNull(a.a(ctx, "store", ""));
        assertNull(a.a(ctx, "store", "missing"));
        assertNull(a.a(ctx, "store", "plain"));
    }

    @Test
    public void jsonInSystemPropsIsReadBack() throws Exception {
        // The value is encrypted with CryptoUtil's default key, so the property reader must
        // decrypt with that same key.
        String v1 = CryptoUtil.encrypt(CryptoUtil.defaultKey(), "v1");
        System.setProperty("props", new JSONObject().put("id", v1).toString());
        assertEquals("v1", a.a("props", "id"));
        assertNull(a.a("props", "missing"));
        System.clearProperty("props");
    }

    @Test
    public void jsonWriteIsReadBackAndKeptInTheConfigFile() throws Exception {
        // Mounted storage lets the write reach the config file checked below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        System.setProperty("cfg", "{\"old\":1}");
        a.a("cfg", "id", "v");
        assertEquals("v", a.a("cfg", "id"));
        String json = System.getProperty("cfg");
        // The write merges into the existing JSON, so the earlier "old" entry survives.
        assertEquals(1, new JSONObject(json).getInt("old"));
        File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig/cfg");
        assertEquals(json, new String(Files.readAllBytes(file.toPath())));
        System.clearProperty("cfg");
    }
}
