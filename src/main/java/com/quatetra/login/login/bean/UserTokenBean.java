package com.quatetra.login.login.bean;

/**
 * Reply of the user token request; its callers read nothing from it.
 */
public class UserTokenBean {
}
