// Stand-in for FlycoTabLayout's tab entry (com.flyco.tablayout): title and icons of one tab (0 = no icon).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
