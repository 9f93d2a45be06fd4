/*
 * Serializable response holding one rich-text record, with an int id and a separate string for
 * each text block: cancel, safety, protocol, recording, privacy and safeguard.
 */
package com.zenretra.userapp.main.sharecar.bean;

import java.io.Serializable;

public class ContentBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public int richTextId;
        public String cancelText;
        public String safetyText;


        public String protocolText;
        public String recordingText;
        public String privacyText;
        public String safeguardText;
    }
}
