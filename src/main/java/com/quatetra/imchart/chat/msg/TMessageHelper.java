/*
 * Sends and parses temporary chat messages. Outgoing messages flow from sendMessageAsync, or its
 * text, image and voice wrappers, into an AsyncTask. Its background step builds a MsgBody4Guest
 * from the local user's uid and nickname, serialises it with Gson, and hands it to SendDataHelper
 * with QoS on, addressed to "0" and with type code 42. On success, the post-execute step stores a
 * local text entry for the non-excluded types, calls the observer and records a local alarm; on a
 * nonzero code it logs and shows an error toast. Incoming JSON is turned back into a MsgBody4Guest
 * by parseTempChatMsg_SERVER$TO$B_Message.
 */
package com.quatetra.imchart.chat.msg;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.R;
import com.quatetra.imchart.impl.AlarmsProvider;
import com.quatetra.imchart.utils.WidgetUtils;
import com.x52im.rainbowchat.im.dto.MsgBody4Guest;

import java.text.MessageFormat;
import java.util.Observer;

import net.openmob.mobileimsdk.server.protocal.Protocal;

/**
 * 陌生人聊天消息的收发辅助工具类。
 */
public class TMessageHelper
{
	private static final String TAG = TMessageHelper.class.getSimpleName();
	
	/**
	 * 从服务端发来的临时聊天消息中解析出DTO对象。
	 * 
	 * @param dataContentWidthLocalhostFlag
	 *            消息内容
	 * @return 解析出的MsgBody4Guest对象
	 */
	public static MsgBody4Guest parseTempChatMsg_SERVER$TO$B_Message(String dataContentWidthLocalhostFlag)
	{
		System.out.println("!!!!!!收到服务端发过来的临时聊天信息："+dataContentWidthLocalhostFlag);
		
		// Gson maps the JSON onto MsgBody4Guest fields; a string that is not valid JSON makes
		// fromJson throw, and nothing here catches it.
		return new Gson().fromJson(dataContentWidthLocalhostFlag, MsgBody4Guest.class);
	}
	
	public static void sendPlainTextMessageAsync(final Activity context, String toUserUid, String toUserName, String text, Observer obs)
	{
		// Only the text wrapper generates its fingerprint; image and voice callers must supply
		// one.
		sendMessageAsync(context, 0, toUserUid, toUserName, text, Protocal.genFingerPrint(), obs);
	}
	
	public static void sendImageMessageAsync(final Activity context, String toUserUid, String toUserName, String imageFileName, String fp, Observer obs)
	{
		sendMessageAsync(context, 1, toUserUid, toUserName, imageFileName, fp, obs);
	}
	
	public static void sendVoiceMessageAsync(final Activity context, String toUserUid, String toUserName, String voiceFileName, String fp, Observer obs)
	{
		sendMessageAsync(context, 2, toUserUid, toUserName, voiceFileName, fp, obs);
	}
	
	/**
	 * 异步发送一条临时聊天消息。
	 * <p>
	 * 接收方已是好友时不发送，只给出提示。发送成功后回调<code>obs</code>并添加本地消息记录。
	 * 
	 * @param context
	 * @param tchatContentType 聊天消息内容类型
	 * @param toUserUid 消息接收方的UID
	 * @param toUserNickName 消息接收方的暱称
	 * @param message 本次消息的数据内容
	 * @param fp 本次消息的指纹
	 * @param obs 发送成功后的回调
	 */
	public static void sendMessageAsync(final Activity context, int tchatContentType, final String toUserUid, final String toUserNickName, final String message, final String fp, final Observer obs)
	{
		// A null or empty message does nothing at all: no toast, no task, and obs is never called.
		if(message != null && message.length() > 0)
		{
			// 此次发送的目标是已IM好友时不允许
			if (IMClientConfig.instance().getIMClientManager().getRosterProvider().isUserInRoster(toUserUid))
			{
				// A recipient already in the roster gets a warning toast instead of a send; a null
				// nickname is shown as "He/She".
				WidgetUtils.showToastLong(context
						, MessageFormat.format(context.getString(R.string.temp_chat_list_view_hint_addFriendBtn_txt), toUserNickName == null? "He/She": toUserNickName)
						, WidgetUtils.ToastType.WARN);
			}
			else 
			{
				final int messageType = tchatContentType;
				
				// 异步消息发送线程（不阻塞主线程）
				AsyncTask<Object, Integer, Integer> sendTask = new AsyncTask<Object, Integer, Integer>()
				{
					// Set from the first execute() argument in the background step and read in
					// onPostExecute, which AsyncTask runs after doInBackground.
					private Observer sucessObs = null;
					
					@Override
					protected Integer doInBackground(Object... params)
					{
						if(params != null)
							sucessObs = (Observer)params[0];
						
						// Runs off the main thread; the returned code is delivered to
						// onPostExecute on the main thread.
						return sendChatMessage(context, messageType, toUserUid, message, fp);
					}
					
					@Override
					protected void onPostExecute(Integer code)
					{
						// SendDataHelper returns 0 both when sendCommonData returns 0 and when it
						// gets no sender, so both cases reach this branch.
						if(code == 0)
						{
							// 【1】更新UI
							//--------------------------------------------------------------------
							switch (messageType)
							{
								// 这些类型不在此处添加文本消息
								case 1:
								// Types 1, 2 and 17 add no text entry here; every other type,
								// including 0 from the text wrapper, is stored as text through
								// TChatDataHelper.
								case 2:
								case 17:
									break;
								default:
									// 更新界面
									TChatDataHelper.addMsgItemToChat_TO_TEXT(context, toUserUid, message, fp);
							}
							
							// 结束后的回调
							if (sucessObs != null)
							{
								// The observer gets null for both the observable and the argument,
								// so it only signals completion.
								sucessObs.update(null, null);
							}
							
							// 【2】添加到本地消息记录表
							//--------------------------------------------------------------------
							AlarmsProvider.addATempChatMsgAlarmForLocal(context, messageType, toUserUid
									, toUserNickName, message);
						}
						else
						{
							Log.e(TAG, "网络发送数据失败，错误码：code=" + code);
							WidgetUtils.showToast(context, context.getString(R.string.chat_message_send_error), WidgetUtils.ToastType.ERROR);
						}
					}
				};
				// obs is passed as the task argument rather than captured, and ends up in
				// sucessObs.
				sendTask.execute(obs);
			}
		}
	}
	
	/**
	 * Always requests QoS for the given fingerprint.
	 */
	public static int sendChatMessage(Context context, int tchatContentType, String toUserUid, String message, String fp)
	{
		return sendTempChatMsg_A$TO$SERVER_Message(context, tchatContentType, toUserUid, message, true, fp);
	}
	
	private static int sendTempChatMsg_A$TO$SERVER_Message(Context context, int tchatContentType, String toUserUid, String message, boolean QoS, String fp)
	{
		return sendTempChatMsg_A$TO$SERVER_Message(context, constructTempChatMsgDTOForSend(context, tchatContentType, toUserUid, message), QoS, fp);
	}
	
	private static int sendTempChatMsg_A$TO$SERVER_Message(Context context, MsgBody4Guest ttd, boolean QoS, String fp)
	{
		// The body is the Gson JSON of the DTO, and fp is forwarded unchanged.
		return SendDataHelper.sendMessageImpl(context, "0"//消息发给服务端中转，接收方固定填0
				, new Gson().toJson(ttd)
				, QoS, fp
				, 42);
	}
	
	private static MsgBody4Guest constructTempChatMsgDTOForSend(Context context, int tchatContentType, String toUserUid, String message)
	{
		// Sender uid and nickname are read from the local user info at send time.
		return MsgBody4Guest.constructGuestChatMsgBody(tchatContentType
				, IMClientConfig.instance().getIMClientManager().getLocalUserInfo().getUser_uid()
				, IMClientConfig.instance().getIMClientManager().getLocalUserInfo().getNickname()
				, toUserUid
				, message);
	}
	
	/**
	 * 根据临时聊天消息的属性参数构建出DTO对象。
	 * 
	 * @param chatContentType 本次消息的内容类型
	 * @param fromUserUid 消息发送者uid
	 * @param fromUserNickName 消息发送者nickName
	 * @param toUserUID 消息接收者uid
	 * @param data 消息数据内容
	 */
	public static MsgBody4Guest constructTempChatMsgDTO(int chatContentType, String fromUserUid, String fromUserNickName, String toUserUID, String data)
	{
		// Unlike constructTempChatMsgDTOForSend, this has the caller supply the sender fields.
		return MsgBody4Guest.constructGuestChatMsgBody(chatContentType, fromUserUid, fromUserNickName, toUserUID, data);
	}
}
