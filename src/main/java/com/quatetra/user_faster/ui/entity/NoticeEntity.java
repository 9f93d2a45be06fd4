package com.quatetra.user_faster.ui.entity;

/**
 * One notice of the home page's notice strip.
 */
public class NoticeEntity {

    public String noticeId;
    public String content;
    public String url;

    public NoticeEntity(String noticeId, String content, String url) {
        this.noticeId = noticeId;
        this.content = content;
        this.url = url;
    }
}
