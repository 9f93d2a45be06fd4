// Stand-in for Tencent XG push (com.tencent.android.tpush.XGPushTextMessage): plain stand-in, a pass-through message.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private String customContent;

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [customContent=" + customContent + "]";
    }
}
