/*
 * Re-sends a temporary-chat message by choosing a send path from its message type. Text goes
 * through TMessageHelper with the recipient's name, while voice and image pass the entity's text
 * field to their own send logic. A null entity or any other type only shows a prompt dialog.
 */
package com.quatetra.imchart.chat.msg;

import android.app.Activity;
import android.content.Context;

import com.quatetra.imchart.R;
import com.quatetra.imchart.chat.img.sendimg.PreviewAndSendActivity;
import com.quatetra.imchart.chat.voice.SendVoiceProcessor;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.quatetra.imchart.utils.WidgetUtils;

/**
 * IM临时聊天消息重发助手。
 */
public class TReSendHelper {
	public static void reSend(Activity context, ChatMsgEntity chatMsgEntityToResend, String toUid, String toUserName)
	{
		if(chatMsgEntityToResend != null)
		{
			// Type 0 is text, 6 voice and 4 image. For example, an entity of type 17 falls to
			// default, and the dialog names 17.
			switch(chatMsgEntityToResend.getMsgType())
			{
				// 文本消息
				case 0:
				{
					reSendTextMessage(context, toUid, toUserName, chatMsgEntityToResend.getText());
					break;
				}
				// 语音消息
				case 6:
				{
					reSendVoiceMessage(context, toUid, chatMsgEntityToResend.getText());
					break;
				}
				// 图片消息
				case 4:
				{
					reSendImageMessage(context, toUid, chatMsgEntityToResend.getText());
					break;
				}
				default:
				{
					WidgetUtils.showWithDialog(context, context.getResources().getString(R.string.general_prompt), "暂时不支持重发类型为"+chatMsgEntityToResend.getMsgType()+"的消息！");
				}
			}
		}
		else
		{
			WidgetUtils.showWithDialog(context, context.getResources().getString(R.string.general_prompt), "数据不完整，无法进行消息重发！");
		}
	}
	
	/**
	 * No observer is passed here, unlike the activity's send button, which uses one to clear its
	 * input box.
	 */
	private static void reSendTextMessage(Activity context, String toUid, String toUserName, String content) 
	{
		// 真正的发送消息动作
		TMessageHelper.sendPlainTextMessageAsync(context, toUid, toUserName, content, null);
	}
	
	/**
	 * For images and voice the stored text is handed over unchanged, as the file or content to
	 * send.
	 */
	private static void reSendImageMessage(Context context, String toUid, String content) 
	{
		PreviewAndSendActivity.doSendLogic(context, toUid, "1", content);
	}
	
	private static void reSendVoiceMessage(Context context, String toUid, String fileName) 
	{
		SendVoiceProcessor.doSendLogic(context, toUid, "1", fileName);
	}
}
