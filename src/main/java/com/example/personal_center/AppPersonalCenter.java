/*
 * Component hook that stores the Application passed to onCreate in a static field. Both getters
 * return null until onCreate has run.
 */
package com.example.personal_center;

import android.app.Application;

import com.zenretra.http.HttpBaseApplication;
import com.zenretra.http.router.IComponentApplication;

/**
 * 我的模块
 */
public class AppPersonalCenter implements IComponentApplication {
    /**
     * Static, so one value is shared by every instance; a later onCreate overwrites it.
     */
    private static Application InstanceAppPersonalCenter;
    @Override
    public void onCreate(HttpBaseApplication application) {
        InstanceAppPersonalCenter = application;
    }

    @Override
    public Application getAppliaction() {
        return InstanceAppPersonalCenter;
    }

    public static Application getInstanceAppPersonalCenter() {
        return InstanceAppPersonalCenter;
    }
}
