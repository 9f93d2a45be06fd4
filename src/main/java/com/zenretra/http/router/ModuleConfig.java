package com.zenretra.http.router;

/**
 * The modules whose IComponentApplication HttpBaseApplication creates, in this order.
 */
public class ModuleConfig {

    public static final String[] MODULESLIST = {
            "com.quatetra.login.LoginApp",
            "com.zenretra.driverapp.App",
            "com.zenretra.userapp.App",
            "com.quatetra.driver_faster.AppDriverFaster",
            "com.quatetra.user_faster.UserFasterApp",
            "com.example.personal_center.AppPersonalCenter"
    };
}
