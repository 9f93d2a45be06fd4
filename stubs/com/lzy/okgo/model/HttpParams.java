// Stand-in for OkGo's form parameters (com.lzy.okgo.model.HttpParams): an ordered key/value map sent as a form body or query.
package com.lzy.okgo.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class HttpParams implements Serializable {

    /** Keys in insertion order; a repeated key replaces the earlier value in place. */
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        values.put(key, value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value, boolean... isReplace) {
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value, boolean... isReplace) {
        put(key, String.valueOf(value));
    }
}
