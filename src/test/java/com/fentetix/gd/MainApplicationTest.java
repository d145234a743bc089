/*
 * Checks that MainApplication.onCreate turns off JPush's data collection only in the main process.
 * It does this by faking the running process list and reading the flags back from the "jpush"
 * preferences.
 */
package com.fentetix.gd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences jpush = app.getSharedPreferences("jpush", Context.MODE_PRIVATE);

    /**
     * The runner has already created the application once, so the preferences are cleared before
     * onCreate runs again with this pid mapped to the given process name.
     */
    private void startIn(String processName) {
        jpush.edit().clear().commit();
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = android.os.Process.myPid();
        info.processName = processName;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
        app.onCreate();
    }

    @Test
    public void mainProcessTurnsJPushCollectionOff() {
        startIn("com.fentetix.gd");
        assertFalse(jpush.getBoolean("collection_auth", true));
        for (String kind : new String[] {"imei", "mac", "imsi", "ssid", "bssid", "wifi", "cell"}) {
            assertFalse(kind, jpush.getBoolean("collect_" + kind, true));
        }
        // Eight entries means collection_auth plus the seven collect_ flags, and nothing else was
        // written.
        assertEquals(8, jpush.getAll().size());
    }

    @Test
    public void otherProcessLeavesJPushAlone() {
        startIn("com.fentetix.gd:push");
        assertTrue(jpush.getAll().isEmpty());
    }
}
