/*
 * Holds URL string constants; interface fields are implicitly public static final.
 */
package com.zenretra.userapp;

public interface Urls {
    String BaseUrl = "";

    String getcode = "";

    String Login = "";

    String regist = "";

    String forgetpassword = "";
}
