// Stand-in for Umeng's share SDK (com.umeng.socialize.bean.SHARE_MEDIA): plain stand-in, the share targets the callers name.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
