// Stand-in for Tencent XG push (com.tencent.android.tpush.XGPushClickedResult): plain stand-in, a clicked or cleared notification.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    public static final long NOTIFACTION_CLICKED_TYPE = 0;
    public static final long NOTIFACTION_DELETED_TYPE = 2;

    private long actionType;
    private String content;
    private String customContent;

    public long getActionType() {
        return actionType;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [actionType=" + actionType + ", content=" + content + ", customContent=" + customContent + "]";
    }
}
