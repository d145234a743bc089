/*
 * Runs the whole app path in order and prints each result. Channel calls are posted first, then a
 * layout and a looper idle deliver the replies and the keyboard event, then the toast's action is
 * clicked. After that the link SDK points at the local service through a system property and waits
 * for its install-data callback.
 */
package com.fentetix.gd;

import static org.robolectric.Shadows.shadowOf;

import app.core.Remote;
import app.net.TaskHandler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import linkservice.LinkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start: under Robolectric, creates MainApplication and MainActivity, then plays the
 * Dart side and prints each reply and event, the tap on the toast's action included; then starts
 * the link SDK against the link service's stand-in and prints the install data it gets. Left out of
 * the test run; `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Prints each reply with the call's name in front, whichever way the call ends.
     */
    private static MethodChannel.Result printer(String call) {
        return new MethodChannel.Result() {
            @Override public void success(Object result) { System.out.println(call + " -> " + result); }

            @Override public void error(String code, String message, Object details) {
                System.out.println(call + " -> error " + code + ": " + message);
            }

            @Override public void notImplemented() { System.out.println(call + " -> not implemented"); }
        };
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger dart = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // Prints what the app sends back on the toast channel, such as the action click below.
        dart.setDartHandler("com.fentetix.gd/toast",
                call -> System.out.println("Dart got " + call.method + "(" + call.arguments + ")"));

        dart.invokeMethod("diveopen_iegixidgaodswebvczlghb", "getPlatformVersion", null,
                printer("getPlatformVersion"));
        dart.invokeMethod("com.fentetix.gd/toast", "showToast",
                Map.of("shouldShow", true, "message", "Saved", "callbackId", "c1", "actionText", "Undo"),
                printer("showToast"));
        dart.listen("com.fentetix.gd/keyboard_visibility", null, new EventChannel.EventSink() {
            @Override public void success(Object event) { System.out.println("keyboard visible: " + event); }

            @Override public void error(String code, String message, Object details) {
                System.out.println("keyboard error " + code + ": " + message);
            }
        });
        // requestLayout schedules a traversal, and idling the main looper runs it together with
        // the replies posted so far.
        activity.findViewById(android.R.id.content).requestLayout();
        ShadowLooper.idleMainLooper();
        // The click happens only after the idle, once showToast has been handled and its popup is
        // the latest one.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().performClick();

        LinkService service = new LinkService("{\"channelCode\":\"summer\",\"bind\":\"u42\"}");
        // The SDK reaches the local service through the URL kept in this system property.
        System.setProperty(Remote.SERVICE_URL, service.url());
        // Stores the application in x4.g_2.f.a before the SDK calls below.
        x4.g_2.f.a = activity.getApplication();
        TaskHandler sdk = new TaskHandler((cn.jpush.android.ab.e_2) null);
        sdk.initEventsHandler();
        sdk.startUpload(null, null);
        CountDownLatch answered = new CountDownLatch(1);
        sdk.requestInstallData(false, 5, (data, error) -> {
            // On success this prints the channel and bind from data.b and data.c; otherwise it
            // prints error.b.
            System.out.println("install data: " + (data != null ? "channel " + data.b + ", bind " + data.c : "error " + error.b));
            answered.countDown();
        });
        // The await's result is ignored, so after ten seconds without a reply the method just goes
        // on to stop the service.
        answered.await(10, TimeUnit.SECONDS);
        service.stop();
    }
}
