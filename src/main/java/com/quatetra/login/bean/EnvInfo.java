package com.quatetra.login.bean;

/** 环境信息 (the driver bean). */
public class EnvInfo extends com.zenretra.driverapp.bean.EnvInfo {
}
