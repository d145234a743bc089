package com.fentetix.gd;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushCollectControl;

import java.util.List;

import base.BaseApplication;

public class MainApplication extends BaseApplication {
    private static final String TAG = "MainApplication";


    /**
     * 判断当前进程是否为主进程
     */
    public boolean isMainProcess() {
        // The main process is the one whose process name equals the package name and whose pid is
        // ours. A null process list or any exception returns false.
        try {
            // 获取当前进程ID
            int myPid = android.os.Process.myPid();
            String packageName = getPackageName();

            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // 获取所有运行中的进程列表
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();

            if (runningProcesses == null) {
                return false;
            }

            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                // 检查PID和包名是否同时匹配
                if (processInfo.pid == myPid && packageName.equals(processInfo.processName)) {
                    // 如果匹配，说明当前代码在主进程中运行
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 任何异常或未找到匹配项，都默认为不是主进程
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the main process applies the JCollection and JPush collection settings. Other
        // processes of the app skip them entirely.
        if (isMainProcess()) {
            int mainProcessPid = android.os.Process.myPid();
            Log.d(TAG, "当前是主进程，开始进行JPush隐私配置 | PID: " + mainProcessPid);

            // 关闭 JCollection 采集授权
            JCollectionAuth.setAuth(getApplicationContext(), false);

            // 创建并配置JPush的隐私收集控制
            JPushCollectControl.Builder builder = new JPushCollectControl.Builder();
            builder.imei(false);
            builder.mac(false);
            builder.imsi(false);
            builder.ssid(false);
            builder.bssid(false);
            builder.wifi(false);
            builder.cell(false);
            JPushInterface.setCollectControl(getApplicationContext(), builder.build());
            Log.d(TAG, "JPush 隐私配置完成 | PID: " + mainProcessPid);
        } else {
            int currentPid = android.os.Process.myPid();
            Log.d(TAG, "非主进程启动，跳过初始化 | PID: " + currentPid);
        }
    }
}
