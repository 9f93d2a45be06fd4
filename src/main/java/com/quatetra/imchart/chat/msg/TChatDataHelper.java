/*
 * Stores temporary-chat messages in the shared messages provider and raises the prompts around an
 * incoming one. For an incoming DTO, addChatMessageData converts it to a ChatMsgEntity and stores
 * it under the sender id. It then optionally plays a sound, shows a notification when the sender
 * is not the current front temp-chat user, and records an alarm. The addMsgItemToChat_TO_* methods
 * build one kind of outgoing entity from content and fingerprint and store it under the peer's id
 * through addMsgItemToChat.
 */
package com.quatetra.imchart.chat.msg;

import android.content.Context;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.chat.voice.PromtHelper;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.quatetra.imchart.utils.ChatDataHelper;
import com.quatetra.imchart.utils.ToolKits;
import com.quatetra.imchart.utils.notice.NotificationPromptHelper;
import com.x52im.rainbowchat.im.dto.MsgBody4Guest;

/**
 * 临时聊天消息数据的处理辅助类。
 */
public class TChatDataHelper
{
	private static final String TAG = TChatDataHelper.class.getSimpleName();

	/**
	 * 添加一条新的临时聊天消息。
	 * <p>
	 * @param context 上下文
	 * @param ttd 服务端发过来的临时聊天消息DTO
	 * @param timstamp 消息时间戳，<=0时使用当前时间
	 * @param continuousChat 是否在通知栏显示通知
	 * @param refreshMessageNumVew 是否播放新消息提示
	 */
	public static void addChatMessageData(Context context, MsgBody4Guest ttd, long timstamp, boolean continuousChat, boolean refreshMessageNumVew)
	{	
		// 转换
		ChatMsgEntity entity = ChatDataHelper.prepareRecievedMessage(ttd.getM(), ttd.getNickName(), context, timstamp <=0? ToolKits.getTimeStamp(): timstamp, ttd.getTy());
		// A null entity from the conversion only skips storage; the sound, notification and alarm
		// below still run.
		if(entity != null)
		{
			// 保存消息
			IMClientConfig.instance().getIMClientManager().getMessagesProvider().putMessage(context, ttd.getF(), entity);
		}
		
		// 新消息提示
		if(refreshMessageNumVew)
		{
			PromtHelper.messagePromt(context);
		}
		
		// 当前前台临时聊天的用户UID等于消息的发送人ID，则认为正在与该用户聊天
		boolean isCurrentChattingThisFriend = IMClientConfig.instance().getIMClientManager().getCurrentFrontTempChattingUserUID() != null
				&& IMClientConfig.instance().getIMClientManager().getCurrentFrontTempChattingUserUID().equals(ttd.getF());
		
		// 不在与该用户聊天时才需要提示
		boolean needShowInNoticBar = !isCurrentChattingThisFriend;
		
		// Both conditions are needed: e.g. with continuousChat false nothing is shown, even when
		// the user is chatting with someone else.
		if(needShowInNoticBar && continuousChat)
		{				
			NotificationPromptHelper.showATempChatMsgNotivication(context, ttd.getTy(), ttd.getM(), ttd.getF(), ttd.getNickName());
		}
		
		// The alarm gets the raw timstamp, not the current time substituted for the entity, so a
		// value <= 0 reaches it unchanged; the last argument is 1 whenever this sender's chat is
		// not in front, regardless of continuousChat.
		IMClientConfig.instance().getIMClientManager().getAlarmsProvider().addATempChatMsgAlarm(context, ttd, timstamp, needShowInNoticBar?1:0);
	}
	
	/**
	 * 将一条文本消息存入消息提供者的辅助方法。
	 * 
	 * @param context 上下文
	 * @param userId 消息所属聊天对象的ID
	 * @param chatContent 消息内容
	 * @param fp 本条消息的指纹
	 */
	public static void addMsgItemToChat_TO_TEXT(Context context, String userId, String chatContent, String fp)
	{
		addMsgItemToChat(context, userId, ChatMsgEntity.createChatMsgEntity_TO_TEXT(chatContent, fp));
	}
	
	public static void addMsgItemToChat_TO_IMAGE(Context context, String userId, String chatContent, String fp)
	{
		addMsgItemToChat(context, userId, ChatMsgEntity.createChatMsgEntity_TO_IMAGE(chatContent, fp));
	}
	
	public static void addMsgItemToChat_TO_VOICE(Context context, String userId, String chatContent, String fp)
	{
		addMsgItemToChat(context, userId, ChatMsgEntity.createChatMsgEntity_TO_VOICE(chatContent, fp));
	}
	
	public static void addMsgItemToChat_TO_LOCATION(Context context, String userId, String chatContent, String fp)
	{
		addMsgItemToChat(context, userId, ChatMsgEntity.createChatMsgEntity_TO_LOCATION(chatContent, fp));
	}
	
	/**
	 * Every variant ends here; storage is keyed by userId, the chat peer.
	 */
	public static void addMsgItemToChat(Context context, String userId, ChatMsgEntity cme)
	{
		IMClientConfig.instance().getIMClientManager().getMessagesProvider().putMessage(context, userId, cme);
	}
}
