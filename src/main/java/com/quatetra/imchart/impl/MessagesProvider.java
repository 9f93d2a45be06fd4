/*
 * Keeps chat messages per peer uid in memory, backed by the local SQLite chat history, and tracks
 * sent messages still waiting for an acknowledgement. getMessages creates each peer's observable
 * list on first use and fills it from the database once. putMessage appends to that list, records
 * the message in the pending map when it has a fingerprint, and writes it to SQLite.
 * friendReceivedMessage and sendToFriendFaild later drop fingerprints from the pending map. Every
 * database helper needs the local user from IMClientConfig and does nothing without it.
 */
package com.quatetra.imchart.impl;

import android.content.Context;
import android.util.Log;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.base.ArrayListObservable;
import com.quatetra.imchart.db.ChatHistoryTable;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class MessagesProvider {
    private static final String TAG = "MessagesProvider";

    /**
     * 与某个朋友的聊天信息列表。Key为对方uid，而Value就是聊天记录列表
     */
    private HashMap<String, ArrayListObservable<ChatMsgEntity>> allFriendsMessages = new HashMap<String, ArrayListObservable<ChatMsgEntity>>();

    /**
     * 尚未收到对方应答的消息。Key为消息的唯一性“指纹”标识，Value为消息本身。
     * 消息发出时放入本表，收到应答或超时失败后从表中清除。
     */
    private HashMap<String, ChatMsgEntity> allFriendsMessagesGhostForNoReceived = new HashMap<String, ChatMsgEntity>();

    /**
     * 保存消息
     *
     * @param friendUid             好友的uid
     * @param entity                消息主实体
     */
    public void putMessage(Context ctx, String friendUid, ChatMsgEntity entity) {
        // Calling getMessages first matters: on a peer's first message it loads history from
        // SQLite before saveToSqlite inserts this entity, so the new message is not read back and
        // listed twice.
        this.getMessages(ctx, friendUid).add(entity);
        // 只有设置了唯一性“指纹”标识的消息才需要放到回执校验用的map中
        if(entity.getFingerPrintOfProtocal() != null) {
            // A repeated fingerprint replaces the earlier entry, so the map holds at most one
            // message per fingerprint.
            allFriendsMessagesGhostForNoReceived.put(entity.getFingerPrintOfProtocal(), entity);

            Log.w(TAG, "【QoS------------A0】fingerPrint=" + entity.getFingerPrintOfProtocal() + "已发出，正在放入ghost列表中哦." + allFriendsMessagesGhostForNoReceived.size());
        }

        // 本条消息存入sqlite数据库
        saveToSqlite(ctx, friendUid, entity);
    }

    /**
     * @param friendUid 朋友uid
     * @return 与某uid对应的聊天消息列表。注意：此方法返回值永远不为null
     */
    public ArrayListObservable<ChatMsgEntity> getMessages(Context context, String friendUid) {
        // 还不存在则自动创建一个
        if(allFriendsMessages.get(friendUid) == null) {
            ArrayListObservable<ChatMsgEntity> data = new ArrayListObservable<ChatMsgEntity>();

            // 本地数据库聊天信息读取（每个好友仅在列表首次创建时读取一次）
            this.loadChatMessageHistory(context, data, friendUid);

            // The list is stored only after loading. Because the key then maps to a non-null list,
            // history is never read again for this uid, even after removeMessages empties it.
            allFriendsMessages.put(friendUid, data);
        }

        return allFriendsMessages.get(friendUid);
    }

    /**
     * 清除某uid对象好友的所有已加载到本地内存中的聊天消息记录
     *
     * @param friendUid 被清除聊天记录的个人或群uid
     * @param removeFromSqlite 是否同时删除之
     */
    public void removeMessages(Context ctx, String friendUid, boolean removeFromSqlite) {
        // The emptied list stays in the map, so a later getMessages returns it as is and does not
        // reread SQLite. With removeFromSqlite false, the stored history remains but is not shown
        // again while this entry exists.
        ArrayListObservable<ChatMsgEntity> data = allFriendsMessages.get(friendUid);
        if(data != null)
            data.clear();
        // 是否也同步删除数据库中的聊天记录
        if(removeFromSqlite) {
            deleteChatMessageHistory(ctx, friendUid);
        }
    }

    /**
     * 通知所有消息列表的观察者刷新数据。
     */
    public void notifyAllObserver() {
        // Each peer list gets an unknow-type update with a null payload, so its observers learn
        // only that something changed, not which item.
        for(String uid : allFriendsMessages.keySet()) {
            ArrayListObservable<ChatMsgEntity> data = allFriendsMessages.get(uid);

            if(data != null) {
                data.notifyObservers(
                        new ArrayListObservable.UpdateDataToObserver<>(
                                ArrayListObservable.UpdateTypeToObserver.unknow, null));
            }
        }
    }

    /**
     * 消息存入sqllite数据库
     * @param ctx
     * @param friendUid
     * @param entity
     */
    protected void saveToSqlite(Context ctx, String friendUid, ChatMsgEntity entity) {
        // Without a logged-in local user the message stays in memory only and nothing is written.
        RosterElementEntity me = IMClientConfig.instance().getIMClientManager(). getLocalUserInfo();
        if(me == null) {
            return;
        }

        ChatHistoryTable cHisSQ = null;
        try{
            cHisSQ = ChatHistoryTable.getInstance(ctx);
            // Failures from open or insert are logged and swallowed, so the caller never sees a
            // failed save; close runs in finally and its own errors are ignored.
            cHisSQ.open();
            cHisSQ.insertHistory(me.getUser_uid(), friendUid, entity);
        } catch(Exception e){
            Log.w(TAG, e);
        } finally {
            try {
                if(cHisSQ != null)
                    cHisSQ.close();
            } catch (Exception e2) {
            }
        }
    }

    /**
     * 读取本地存储的历史聊天记录
     *
     * @param context
     * @param data
     * @param dataKey
     */
    protected void loadChatMessageHistory(Context context, ArrayListObservable<ChatMsgEntity> data, String dataKey){
        // A null list or a missing local user leaves the list untouched.
        if(data != null) {
            RosterElementEntity me = IMClientConfig.instance().getIMClientManager(). getLocalUserInfo();
            if(me == null) {
                return;
            }

            ChatHistoryTable cHisSQ = null;
            try {
                cHisSQ = ChatHistoryTable.getInstance(context);
                cHisSQ.open();

                // Expired rows are deleted before reading, so they never reach memory.
                long tempCout = cHisSQ.deleteOldHistory(me.getUser_uid(), dataKey);
                Log.i(TAG, "删除与uid:" + dataKey + "的超出存储期限的老聊天消息完成，影响的行数为："+tempCout);

                ArrayList<ChatMsgEntity> oldMsgs = cHisSQ.findHistory(me.getUser_uid(), dataKey);

                if(oldMsgs != null && oldMsgs.size() > 0) {
                    for(ChatMsgEntity cme : oldMsgs){
                        // Each record is added at index 0 with false as the last argument, unlike
                        // the plain add used by putMessage.
                        data.add(0, cme, false);
                    }
                    Log.i(TAG, "与uid:" + dataKey + "本地历史记录读取完成，读取的行数为：" + oldMsgs.size());
                } else {
                    Log.i(TAG, "与uid:" + dataKey + "本地历史记录读取完成，但没有数据记录.");
                }
            } catch (Exception e) {
                // On a database error, data keeps whatever records were added before the failure.
                Log.w(TAG, e);
            } finally {
                try {
                    if(cHisSQ != null)
                        cHisSQ.close();
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * 从sqllite中删除指定id和聊天对话框的聊天记录
     * @param context
     * @param dataKey
     */
    protected void deleteChatMessageHistory(Context context, String dataKey){
        RosterElementEntity me = IMClientConfig.instance().getIMClientManager(). getLocalUserInfo();
        // A null key is rejected here, before it can reach the delete.
        if(me == null || dataKey == null) {
            return;
        }

        ChatHistoryTable cHisSQ = null;
        try {
            cHisSQ = ChatHistoryTable.getInstance(context);
            cHisSQ.open();
            cHisSQ.deleteHistory(me.getUser_uid(), dataKey);
        } catch (Exception e) {
            Log.w(TAG, e);
        } finally {
            try {
                if(cHisSQ != null)
                    cHisSQ.close();
            } catch (Exception e2) {
            }
        }
    }

    /**
     * 朋友已收到消息的应答通知。此方法将从未应答消息缓存中删除此指纹。
     *
     * @param messageFigureprint 消息附有的指纹Fingerprint信息
     * @see ChatMsgEntity#getFingerPrintOfProtocal()
     */
    public void friendReceivedMessage(String messageFigureprint) {
        if(messageFigureprint != null) {
            // Only a removal that found an entry is logged, so acknowledgements for unknown or
            // already-cleared fingerprints pass silently.
            Object o = allFriendsMessagesGhostForNoReceived.remove(messageFigureprint);
            if(o != null){
                Log.w(TAG, "【QoS------------R1】fingerPrint=" + messageFigureprint + "已收到应答，已从ghost中删除！" + allFriendsMessagesGhostForNoReceived.size());
            }
        }
    }

    /**
     * 当前尚未收到回执确认消息的指纹列表缓存。
     *
     * @return
     */
    public HashMap<String, ChatMsgEntity> getAllFriendsMessagesGhostForNoReceived() {
        // Returns the live map, not a copy; changes made by callers affect the same pending set
        // that the two removal methods work on.
        return allFriendsMessagesGhostForNoReceived;
    }

    /**
     * 朋友没有应答，且超出超时时间了。
     *
     * @param messageFigureprint 需要从未应答消息缓存中删除的指纹
     */
    public void sendToFriendFaild(String messageFigureprint) {
        if(messageFigureprint != null) {
            // Unlike friendReceivedMessage, this logs whether or not the fingerprint was pending.
            allFriendsMessagesGhostForNoReceived.remove(messageFigureprint);
            Log.w(TAG, "【QoS------------R2】fingerPrint=" + messageFigureprint + "未收到应答且超时了，已从ghost中删除！" + allFriendsMessagesGhostForNoReceived.size());
        }
    }
}
