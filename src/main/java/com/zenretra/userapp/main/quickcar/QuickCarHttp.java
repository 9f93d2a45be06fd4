package com.zenretra.userapp.main.quickcar;

/**
 * 一键叫车 网络
 *
 */
public class QuickCarHttp {
}
