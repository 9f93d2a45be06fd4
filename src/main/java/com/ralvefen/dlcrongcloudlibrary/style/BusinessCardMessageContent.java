package com.ralvefen.dlcrongcloudlibrary.style;

import io.rong.imlib.model.MessageContent;

/**
 * Custom RongCloud message: a user's business card (user id, identity type, name, avatar).
 */
public class BusinessCardMessageContent extends MessageContent {
    private String user_id;
    private String identity_type;
    private String name;
    private String headUrl;

    public static BusinessCardMessageContent obtain(String userId, String identityType, String name, String headUrl) {
        BusinessCardMessageContent content = new BusinessCardMessageContent();
        content.user_id = userId;
        content.identity_type = identityType;
        content.name = name;
        content.headUrl = headUrl;
        return content;
    }

    public String getUser_id() { return user_id; }
    public String getIdentity_type() { return identity_type; }
    public String getName() { return name; }
    public String getHeadUrl() { return headUrl; }
}
