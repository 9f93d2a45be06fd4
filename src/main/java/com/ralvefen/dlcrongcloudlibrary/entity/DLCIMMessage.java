package com.ralvefen.dlcrongcloudlibrary.entity;

import android.net.Uri;

/**
 * A RongCloud message or conversation entry in this library's terms. type is the conversation code
 * (1 private, 2 discussion, 3 group, 4 chatroom); messageType is 1 text, 2 business card,
 * 3 location, 4 transfer.
 */
public class DLCIMMessage {
    private int messageId;
    private String fromId;
    private long sentTime;
    private String headUrl;
    private String name;
    private int type;
    private String title;
    private String content;
    private int messageType;
    private double lat;
    private double lng;
    private String address;
    private Uri mapUri;
    private String businessCardId;
    private String identity_type;
    private double amount;
    private int isAccept;
    private String transferId;

    public int getMessageId() { return messageId; }
    public void setMessageId(int messageId) { this.messageId = messageId; }
    public String getFromId() { return fromId; }
    public void setFromId(String fromId) { this.fromId = fromId; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getMessageType() { return messageType; }
    public void setMessageType(int messageType) { this.messageType = messageType; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public Uri getMapUri() { return mapUri; }
    public void setMapUri(Uri mapUri) { this.mapUri = mapUri; }
    public String getBusinessCardId() { return businessCardId; }
    public void setBusinessCardId(String businessCardId) { this.businessCardId = businessCardId; }
    public String getIdentity_type() { return identity_type; }
    public void setIdentity_type(String identity_type) { this.identity_type = identity_type; }
    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
    public int getIsAccept() { return isAccept; }
    public void setIsAccept(int isAccept) { this.isAccept = isAccept; }
    public String getTransferId() { return transferId; }
    public void setTransferId(String transferId) { this.transferId = transferId; }
}
