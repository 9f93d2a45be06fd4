package com.zenretra.userapp.main.sharecar.bean;

/** One notice line of the home page (id, text, link). */
public class NoticeBean {
    public String id;
    public String content;
    public String url;
    public NoticeBean(String id, String content, String url) { this.id = id; this.content = content; this.url = url; }
}
