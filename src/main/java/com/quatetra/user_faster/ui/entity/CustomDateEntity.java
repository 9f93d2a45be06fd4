/*
 * Pairs a millisecond timestamp with its display text; toString returns only that text.
 */
package com.quatetra.user_faster.ui.entity;

public class CustomDateEntity {
    public long millisFormat; //存储的时间 毫秒
    public String customFormat; //显示的字符串时间

    @Override
    public String toString() {
        return customFormat;
    }
}
