/*
 * Component entry point for the driver module: onCreate stores the host application in a static
 * field, applies the shared map configuration and starts the location service, and getAppliaction
 * hands back that stored application.
 */
package com.quatetra.driver_faster;

import android.app.Application;
import android.content.Intent;

import com.zenretra.http.HttpBaseApplication;
import com.zenretra.http.router.IComponentApplication;
import com.calrivan.mapandrongyunlib.AMapConfig;
import com.calrivan.mapandrongyunlib.locationres.LocationSourceService;

public class AppDriverFaster implements IComponentApplication {
    public static boolean isLoginIM=false;
    public static Application instance;

    @Override
    public void onCreate(HttpBaseApplication instance) {
        // Writes the static field, so getAppliaction returns null until onCreate has run.
        this.instance =instance;
        AMapConfig.instance().mapStyleID("").caNumber(8);
        // Keeps LocationSource (read by the listening, navigation and fare screens) up to date.
        instance.startService(new Intent(instance, LocationSourceService.class));
    }

    @Override
    public Application getAppliaction() {
        return instance;
    }
}
