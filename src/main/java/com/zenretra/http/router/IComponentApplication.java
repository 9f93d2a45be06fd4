package com.zenretra.http.router;

import android.app.Application;

import com.zenretra.http.HttpBaseApplication;

/**
 * A module's part of the application: created by HttpBaseApplication from ModuleConfig.
 */
public interface IComponentApplication {

    void onCreate(HttpBaseApplication application);

    Application getAppliaction();
}
