package com.ralvefen.dlcrongcloudlibrary.entity;

import android.net.Uri;

/**
 * A RongCloud user: id, display name and avatar.
 */
public class DLCIMUser {
    private String userId;
    private String name;
    private Uri headUri;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Uri getHeadUri() { return headUri; }
    public void setHeadUri(Uri headUri) { this.headUri = headUri; }
}
