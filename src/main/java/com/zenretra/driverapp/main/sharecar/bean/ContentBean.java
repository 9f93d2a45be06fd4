/*
 * Maps a response whose DataBean bundles the agreement and notice texts shown to the user, plus an
 * integer richTextId, inside the usual code and msg envelope.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.io.Serializable;

/**
 * Both this class and DataBean implement Serializable, and their fields are only primitives,
 * Strings or DataBean, so a whole response can go through Java serialization.
 */
public class ContentBean implements Serializable {
    /**
     * code : 0
     * data : {"recordingText":"您的行程将被录音","protocolText":"《出租汽车经营服务合作协议》","privacyText":"《用户隐私协议》","safeguardText":"《安全保障》","cancelText":"阅读并知晓《合乘服务安全智能提示指引》","safetyText":"《单方面取消行程规则》","richTextId":1}
     * msg : success
     */

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean implements Serializable {
        /**
         * recordingText : 您的行程将被录音
         * protocolText : 《出租汽车经营服务合作协议》
         * privacyText : 《用户隐私协议》
         * safeguardText : 《安全保障》
         * cancelText : 阅读并知晓《合乘服务安全智能提示指引》
         * safetyText : 《单方面取消行程规则》
         * richTextId : 1
         */

        public String recordingText;
        public String protocolText;
        public String privacyText;
        public String safeguardText;
        public String cancelText;
        public String safetyText;
        public int richTextId;

    }
}
