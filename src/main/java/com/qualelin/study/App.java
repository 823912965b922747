/*
 * Application subclass that, once per process, stores itself as a static singleton, records the
 * default display size in pixels and starts the HTTP layer and the X5 web engine. It also keeps a
 * registry of activities that callers add and remove, so that exitApp can finish all of them
 * together.
 */
package com.qualelin.study;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import com.qualelin.study.model.http.ApiRequest;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashSet;
import java.util.Set;

public class App extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static App instance;

    public static boolean isFirstOpen = true; // 是否第一打开App
    /**
     * These stay -1 until getScreenSize runs in onCreate. They are measured only once, in pixels,
     * so later rotations or display changes do not update them.
     */
    public static int SCREEN_WIDTH = -1;
    public static int SCREEN_HEIGHT = -1;
    public static String APP_ID_WXPAY = ""; // 应用id
    /**
     * Created on the first addActivity call. Until then removeActivity and exitApp treat the null
     * set as an empty registry.
     */
    private Set<Activity> activitySet;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        getScreenSize();
        MultiDex.install(this);
        ApiRequest.init();

        //允许使用file://访问
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // X5 initialisation reports back through this callback. It only logs whether the X5 core
        // loaded, and onCoreInitFinished does nothing.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isSuccess) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.e("print", "加载内核是否成功:" + isSuccess);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(this, cb);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void getScreenSize() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        SCREEN_WIDTH = metrics.widthPixels;
        SCREEN_HEIGHT = metrics.heightPixels;
    }

    public static App getInstance() {
        return instance;
    }

    public void addActivity(Activity act) {
        if (activitySet == null) {
            activitySet = new HashSet<>();
        }

        activitySet.add(act);
    }

    public void removeActivity(Activity act) {
        if (activitySet != null) {
            activitySet.remove(act);
        }
    }

    /**
     * Finishes every registered activity but leaves each one in the set, because entries leave
     * only through removeActivity. It does nothing if no activity was ever added.
     */
    public void exitApp() {
        if (activitySet != null) {
            synchronized (activitySet) {
                for (Activity act : activitySet) {
                    act.finish();
                }
            }
        }
    }
}
