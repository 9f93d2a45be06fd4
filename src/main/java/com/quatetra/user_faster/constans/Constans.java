package com.quatetra.user_faster.constans;

/**
 * 描述：常量
 */

public class Constans {
}
