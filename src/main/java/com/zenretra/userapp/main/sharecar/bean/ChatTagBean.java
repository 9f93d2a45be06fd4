package com.zenretra.userapp.main.sharecar.bean;

/** Quick chat phrases; the same answer as the driver's chat tags. */
public class ChatTagBean extends com.zenretra.driverapp.main.sharecar.bean.ChatTagBean {
}
