// Stand-in for Umeng's share SDK (com.umeng.socialize.ShareAction): plain stand-in, shares nothing.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private String text;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    /** No share service is reachable: the callback, if any, hears onStart, then onError, on the main thread. */
    public void share() {
        final UMShareListener cb = callback;
        final SHARE_MEDIA p = platform;
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onStart(p);
                cb.onError(p, new UnsupportedOperationException(p + " sharing is not available"));
            }
        });
    }

    /** The share board would offer the display list; with no service behind it, this shares to its first entry, which fails. */
    public void open() {
        if (platform == null && displayList.length > 0) platform = displayList[0];
        share();
    }
}
