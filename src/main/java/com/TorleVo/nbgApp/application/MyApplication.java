package com.TorleVo.nbgApp.application;

import android.app.Application;

/**
 * The application class named in the manifest. It keeps the application context for helpers
 * that take none, such as ToastUtils.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
