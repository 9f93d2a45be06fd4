/*
 * Pairs two time strings for one selectable date entry and tracks whether that entry is selected.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class AutoOrderDateBean {
    public String normalTime;
    public String customTime;

    public AutoOrderDateBean(String normalTime, String customTime) {
        this.normalTime = normalTime;
        this.customTime = customTime;
    }
    public AutoOrderDateBean(){}
    /**
     * The initializer runs for both constructors, so every instance starts unselected, and
     * toString leaves this flag out.
     */
    public boolean isSelected = false;

    @Override
    public String toString() {
        return "AutoOrderDateBean{" +
                "normalTime='" + normalTime + '\'' +
                ", customTime='" + customTime + '\'' +
                '}';
    }
}
