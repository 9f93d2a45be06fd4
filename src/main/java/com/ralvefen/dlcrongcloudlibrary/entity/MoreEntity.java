package com.ralvefen.dlcrongcloudlibrary.entity;

/**
 * One target of a bulk send: conversation code (1 private, 2 discussion, 3 group, 4 chatroom) and
 * target id.
 */
public class MoreEntity {
    private int type;
    private String id;

    public MoreEntity(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() { return type; }
    public String getId() { return id; }
}
