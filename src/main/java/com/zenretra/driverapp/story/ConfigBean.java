package com.zenretra.driverapp.story;

import java.util.Map;

/**
 * The driver route settings from the server (config/list): setting name to value.
 */
public class ConfigBean {
    public int code;
    public String msg;
    public Map<String, String> data;
}
