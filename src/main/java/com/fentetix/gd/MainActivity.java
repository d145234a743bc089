package com.fentetix.gd;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentetix.gd.plugins.alipayshare.FlutterApopenPlugin;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import tasks.ToastTask;

public class MainActivity extends FlutterActivity {
    private static final String TAG = "MainActivity";
    private static final String KEYBOARD_CHANNEL = "com.fentetix.gd/keyboard_visibility";
    private MethodChannel toastChannel;

    /**
     * Falls back to "Unknown" when the package cannot be looked up.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "Unknown";
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        Log.d("tag", "configureFlutterEngine");

        // Streams keyboard visibility to Dart. The listener fires on every global layout, so the
        // same value may be sent many times in a row.
        new EventChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), KEYBOARD_CHANNEL)
                .setStreamHandler(new EventChannel.StreamHandler() {
                    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

                    @Override
                    public void onListen(Object arguments, EventChannel.EventSink events) {
                        final View contentView = findViewById(android.R.id.content);
                        layoutListener = () -> {
                            Rect r = new Rect();
                            contentView.getWindowVisibleDisplayFrame(r);
                            int screenHeight = contentView.getRootView().getHeight();
                            int keypadHeight = screenHeight - r.bottom;
                            // The keyboard counts as shown when it covers more than 15% of the
                            // root height. Example: a 2000 px root with the visible frame ending
                            // at 1400 gives 600 > 300, so visible. A 100 px navigation bar gives
                            // 100 < 300, so hidden.
                            if (keypadHeight > screenHeight * 0.15) {
                                events.success(true); // Keyboard is visible
                            } else {
                                events.success(false); // Keyboard is not visible
                            }
                        };
                        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                        Log.d(TAG, "键盘可见性监听器已绑定。");
                    }

                    @Override
                    public void onCancel(Object arguments) {
                        final View contentView = findViewById(android.R.id.content);
                        // The listener is removed from the same content view it was added to. It
                        // is cleared so a second cancel is a no-op.
                        if (layoutListener != null) {
                            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                            layoutListener = null;
                            Log.d(TAG, "键盘可见性监听器已移除。");
                        }
                    }
                });


        toastChannel = new MethodChannel(getFlutterEngine().getDartExecutor().getBinaryMessenger(), "com.fentetix.gd/toast");
        toastChannel.setMethodCallHandler((call, result) -> onToastCall(call , result));

        // 友盟 SDK 预初始化
        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY", "Umeng");

        // Main channel: app version and Umeng initialisation
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "diveopen_iegixidgaodswebvczlghb")
                .setMethodCallHandler((call, result) -> onPlatformCall(call, result));

        // Manually register FlutterApopenPlugin
        try {
            flutterEngine.getPlugins().add(new FlutterApopenPlugin());
            Log.d(TAG, "Manually registered FlutterApopenPlugin successfully.");
        } catch (Exception e) {
            Log.e(TAG, "Error during manual registration of FlutterApopenPlugin", e);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "MainActivity中不执行任何操作");
    }

    private void onToastCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // A missing or false shouldShow still answers success, with a different message, rather
        // than an error.
        if (call.method.equals("showToast")) {
            Boolean shouldShow = call.argument("shouldShow");
            if (shouldShow != null && shouldShow) { // Check if shouldShow is true
                String message = call.argument("message");
                String callbackId = call.argument("callbackId");
                String actionText = call.argument("actionText");
                showCustomToast(message, callbackId, actionText);
                result.success("Toast display logic triggered.");
            } else {
                result.success("Toast display condition not met.");
            }
        } else {
            result.notImplemented();
        }
    }

    private void onPlatformCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("V " + getAppVersionName(this));
        } else if (call.method.equals("initUM")) {
            Log.d("tag", "初始化原生友盟");

            UMConfigure.enableImeiCollection(false);// 手动设置
            UMConfigure.enableImsiCollection(false);
            UMConfigure.enableIccidCollection(false);
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    private void displayToast(String message, String callbackId, String actionText) {
        // Views must be built on the UI thread; showCustomToast routes here through runOnUiThread.
        View layout = getLayoutInflater().inflate(AppResources.layout.custom_toast, findViewById(AppResources.id.custom_toast_container));
        ImageView icon = layout.findViewById(AppResources.id.toast_icon);
        try{
            // If the app icon cannot be set, the system info icon is used instead.
            icon.setImageResource(AppResources.drawable.diveopen);
        }
        catch (Exception e){
            icon.setImageResource(android.R.drawable.ic_dialog_info); // Fallback to an Android system icon
        }
        TextView toastText = layout.findViewById(AppResources.id.toast_text);
        toastText.setText(message);

        TextView toastAction = layout.findViewById(AppResources.id.toast_action);
        // The action is shown only when both callbackId and actionText are non-null. A tap
        // anywhere on the toast sends callbackId back on the toast channel.
        if (callbackId != null && actionText != null) {
            toastAction.setVisibility(View.VISIBLE);
            toastAction.setText(actionText);
            layout.setOnClickListener(v -> {
                if (toastChannel != null) {
                    toastChannel.invokeMethod("onToastActionClicked", callbackId);
                }
            });
        } else {
            toastAction.setVisibility(View.GONE);
        }

        // A toast's window takes no touches, so the layout shows in a popup window as long as a long toast.
        PopupWindow toast = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom-centred, lifted 100 px from the bottom edge.
        toast.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100); // 底部居中, Y偏移100
        layout.postDelayed(toast::dismiss, 3500);
    }

    private void showCustomToast(String message, String callbackId, String actionText) {
        runOnUiThread(new ToastTask(this,message ,callbackId, actionText, 7));
    }

    /**
     * These static wrappers give other classes, such as the posted ToastTask, access to the
     * private handlers.
     */
    public static void handlePlatformCall(MainActivity activity, @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        activity.onPlatformCall(call, result);
    }

    public static void showToastOnUi(MainActivity activity, String message, String callbackId, String actionText) {
        activity.displayToast(message, callbackId, actionText);
    }

    public static void handleToastCall(MainActivity activity, @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        activity.onToastCall(call, result);
    }

}
