/*
 * Drives MainActivity through the engine's messenger as the Dart side would. It covers method
 * calls on the platform and toast channels, the toast popup with its action button, the
 * keyboard-visibility event stream, and plugin attachment. Each test gets a new activity from
 * start(), and call() idles the main looper so that replies posted there are collected.
 */
package com.fentetix.gd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.fentetix.gd.plugins.alipayshare.FlutterApopenPlugin;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PLATFORM = "diveopen_iegixidgaodswebvczlghb";
    private static final String TOAST = "com.fentetix.gd/toast";

    private MainActivity activity;
    private BinaryMessenger dart;

    /** What the Dart side got back for one call: the reply, or "notImplemented". */
    private static final class Reply implements MethodChannel.Result {
        final List<Object> got = new ArrayList<>();

        @Override public void success(Object result) { got.add(result); }

        @Override public void error(String code, String message, Object details) { got.add("error " + code); }

        @Override public void notImplemented() { got.add("notImplemented"); }
    }

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so configureFlutterEngine
        // has registered the channels before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    /**
     * An empty list means no reply arrived, even after the main looper was idled.
     */
    private List<Object> call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        dart.invokeMethod(channel, method, arguments, reply);
        ShadowLooper.idleMainLooper();
        return reply.got;
    }

    private static Map<String, Object> toastArgs(Boolean shouldShow, String callbackId) {
        Map<String, Object> args = new HashMap<>();
        args.put("shouldShow", shouldShow);
        args.put("message", "Saved");
        args.put("callbackId", callbackId);
        args.put("actionText", "Undo");
        return args;
    }

    @Test
    public void platformChannelAnswersVersionAndInitialisesUmeng() {
        // initUM replies with null, which List.of cannot hold, so the reply is compared through
        // its string form.
        assertEquals(List.of("V 1.0.0"), call(PLATFORM, "getPlatformVersion", null));
        assertEquals("[null]", call(PLATFORM, "initUM", null).toString());
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(List.of("notImplemented"), call(PLATFORM, "other", null));
    }

    @Test
    public void showToastShowsTheCustomToastWithItsAction() {
        List<MethodCall> toDart = new ArrayList<>();
        // Captures the calls the app sends back to Dart on the toast channel.
        dart.setDartHandler(TOAST, toDart::add);
        assertEquals(List.of("Toast display logic triggered."), call(TOAST, "showToast", toastArgs(true, "c1")));

        PopupWindow toast = shown();
        assertTrue(toast.isTouchable());
        View view = toast.getContentView();
        // The toast sits at the bottom centre, raised 100 pixels by y.
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) view.getRootView().getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, window.gravity);
        assertEquals(100, window.y);
        assertEquals(AppResources.id.custom_toast_container, view.getId());
        assertEquals("Saved", ((TextView) view.findViewById(AppResources.id.toast_text)).getText().toString());
        TextView action = view.findViewById(AppResources.id.toast_action);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("Undo", action.getText().toString());
        ImageView icon = view.findViewById(AppResources.id.toast_icon);
        assertEquals(AppResources.drawable.diveopen, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Clicking the whole container, not only the action text, sends onToastActionClicked with
        // the callbackId as its argument.
        view.performClick();
        assertEquals(1, toDart.size());
        assertEquals("onToastActionClicked", toDart.get(0).method);
        assertEquals("c1", toDart.get(0).arguments);
        // Idling 3500 ms must be enough for the toast to dismiss itself.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertFalse(toast.isShowing());
    }

    private PopupWindow shown() {
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void toastWithoutCallbackIdHidesTheAction() {
        call(TOAST, "showToast", toastArgs(true, null));
        View view = shown().getContentView();
        assertEquals(View.GONE, view.findViewById(AppResources.id.toast_action).getVisibility());
        // With no callbackId, the action is hidden and no click handler is set, so nothing could
        // reach Dart.
        assertFalse(view.hasOnClickListeners());
    }

    @Test
    public void toastConditionNotMetShowsNothing() {
        assertEquals(List.of("Toast display condition not met."), call(TOAST, "showToast", toastArgs(false, "c1")));
        // A missing shouldShow is treated like false. No popup is created in either case, so
        // shown() stays null.
        assertEquals(List.of("Toast display condition not met."), call(TOAST, "showToast", new HashMap<>()));
        assertEquals(List.of("notImplemented"), call(TOAST, "hideToast", null));
        assertNull(shown());
    }

    @Test
    public void keyboardStreamReportsVisibilityUntilCancelled() {
        List<Object> events = new ArrayList<>();
        EventChannel.EventSink sink = new EventChannel.EventSink() {
            @Override public void success(Object event) { events.add(event); }

            @Override public void error(String code, String message, Object details) { events.add(code); }
        };
        View root = activity.findViewById(android.R.id.content).getRootView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);

        dart.listen("com.fentetix.gd/keyboard_visibility", null, sink);
        // A root 20% taller than the visible frame is reported as the keyboard showing, and the
        // frame's own height as hidden. For example, if frame.bottom is 800, a height of 960 gives
        // true and 800 gives false.
        layOut(root, frame.bottom + (int) (frame.bottom * 0.2));
        layOut(root, frame.bottom);
        assertEquals(List.of(true, false), events);

        dart.cancel("com.fentetix.gd/keyboard_visibility", null);
        // A second cancel must not throw. After cancelling, even a doubled height sends no more
        // events.
        dart.cancel("com.fentetix.gd/keyboard_visibility", null);
        layOut(root, frame.bottom * 2);
        assertEquals(List.of(true, false), events);
    }

    /**
     * Global-layout listeners are dispatched directly, so the app's listener sees the new height
     * without waiting for a traversal.
     */
    private static void layOut(View root, int height) {
        root.layout(0, 0, root.getWidth(), height);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void apopenPluginIsAttachedAtStart() {
        assertTrue(activity.getFlutterEngine().getPlugins().has(FlutterApopenPlugin.class));
    }
}
