package com.quatetra.imchart.impl;

import android.content.Context;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.base.ArrayListObservable;
import com.quatetra.imchart.chat.alarm.AlarmMessageType;
import com.quatetra.imchart.utils.ChatDataHelper;
import com.quatetra.imchart.utils.ToolKits;
import com.x52im.rainbowchat.http.logic.dto.OfflineMsgDTO;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;
import com.x52im.rainbowchat.im.dto.MsgBody4Guest;

/**
 * The message list of the session ("alarms"): one entry per chat partner with the latest message,
 * its time and the number of unread messages; the latest-changed entry is on top.
 */
public class AlarmsProvider {

    public static class AlarmMessageDto {
        private final int messageType;
        private final String dataId;
        private String title;
        private String msgContent;
        private long date;
        private String flagNum;
        private boolean alwaysTop;
        private Object extraObj;

        AlarmMessageDto(int messageType, String dataId) {
            this.messageType = messageType;
            this.dataId = dataId;
        }

        public int getMessageType() { return messageType; }
        public String getTitle() { return title; }
        public String getMsgContent() { return msgContent; }
        public String getDateHuman() { return OfflineMsgDTO.getTimeStringAutoShort2(OfflineMsgDTO.getDateTime(date), true); }
        public String getFlagNum() { return flagNum; }
        public void setFlagNum(String flagNum) { this.flagNum = flagNum; }
        public boolean isAlwaysTop() { return alwaysTop; }
        public MsgBody4Guest getExtraObj_for_tempChatMessage() { return extraObj instanceof MsgBody4Guest ? (MsgBody4Guest) extraObj : null; }
        public RosterElementEntity getExtraObj_for_reviceMessage() { return extraObj instanceof RosterElementEntity ? (RosterElementEntity) extraObj : null; }
        public RosterElementEntity getExtraObj_for_addFriendBeReject() { return getExtraObj_for_reviceMessage(); }
        public String getExtraObj_for_groupChatMessage() { return extraObj instanceof String ? (String) extraObj : null; }

        int flagCount() {
            try {
                return flagNum == null || flagNum.isEmpty() ? 0 : Integer.parseInt(flagNum);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private final Context context;
    private final ArrayListObservable<AlarmMessageDto> alarmsData = new ArrayListObservable<>();

    public AlarmsProvider(Context context) {
        this.context = context;
    }

    public ArrayListObservable<AlarmMessageDto> getAlarmsData() {
        return alarmsData;
    }

    /** The list lives in memory for the IM session and is filled by the incoming and sent messages. */
    public void loadDatasOnce() {
    }

    public int getUnreadCount() {
        int count = 0;
        for (AlarmMessageDto dto : alarmsData.getDataList()) {
            count += dto.flagCount();
        }
        return count;
    }

    public void resetTempChatMessageFlagNum(String uid) {
        AlarmMessageDto dto = find(AlarmMessageType.tempChatMessage, uid);
        if (dto != null) {
            dto.setFlagNum(null);
            alarmsData.notifyObservers(new ArrayListObservable.UpdateDataToObserver<>(ArrayListObservable.UpdateTypeToObserver.set, dto));
        }
    }

    /** An incoming temp-chat message; flagNumIncrease is added to the entry's unread count. */
    public void addATempChatMsgAlarm(Context context, MsgBody4Guest ttd, long time, int flagNumIncrease) {
        put(AlarmMessageType.tempChatMessage, ttd.getF(), ttd.getNickName(),
                ChatDataHelper.parseMessageForShow(context, ttd.getM(), ttd.getTy()), time, flagNumIncrease, ttd);
    }

    /** A temp-chat message this user sent to toUid. */
    public static void addATempChatMsgAlarmForLocal(Context context, int msgType, String toUid, String toNickName, String message) {
        AlarmsProvider provider = IMClientConfig.instance().getIMClientManager().getAlarmsProvider();
        RosterElementEntity me = IMClientConfig.instance().getIMClientManager().getLocalUserInfo();
        MsgBody4Guest body = MsgBody4Guest.constructGuestChatMsgBody(msgType, toUid, toNickName, me == null ? null : me.getUser_uid(), message);
        provider.put(AlarmMessageType.tempChatMessage, toUid, toNickName,
                ChatDataHelper.parseMessageForShow(context, message, msgType), 0, 0, body);
    }

    /** An incoming roster (friend) message, already turned into its preview text. */
    public void addChatMessageAlarm(Context context, RosterElementEntity from, String contentForShow, int flagNumIncrease) {
        put(AlarmMessageType.reviceMessage, from.getUser_uid(), from.getNickname(), contentForShow, 0, flagNumIncrease, from);
    }

    /** A roster (friend) message this user sent. */
    public static void addChatMsgAlarmForLocal(Context context, RosterElementEntity to, String message, int msgType) {
        IMClientConfig.instance().getIMClientManager().getAlarmsProvider().put(AlarmMessageType.reviceMessage,
                to.getUser_uid(), to.getNickname(), ChatDataHelper.parseMessageForShow(context, message, msgType), 0, 0, to);
    }

    private AlarmMessageDto find(int type, String dataId) {
        for (AlarmMessageDto dto : alarmsData.getDataList()) {
            if (dto.messageType == type && dto.dataId != null && dto.dataId.equals(dataId)) {
                return dto;
            }
        }
        return null;
    }

    private void put(int type, String dataId, String title, String content, long time, int flagNumIncrease, Object extraObj) {
        AlarmMessageDto dto = find(type, dataId);
        int flags = flagNumIncrease;
        if (dto != null) {
            flags += dto.flagCount();
            alarmsData.remove(alarmsData.getDataList().indexOf(dto), false);
        } else {
            dto = new AlarmMessageDto(type, dataId);
        }
        dto.title = title;
        dto.msgContent = content;
        dto.date = time <= 0 ? ToolKits.getTimeStamp() : time;
        dto.flagNum = flags > 0 ? String.valueOf(flags) : null;
        dto.extraObj = extraObj;
        alarmsData.add(0, dto, true);
    }
}
