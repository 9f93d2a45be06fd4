/*
 * Receives the SDK's QoS callbacks and routes them through MessageQoSHelper, trying the one-to-one
 * chat handlers before the group chat handlers.
 */
package com.quatetra.imchart.chat.msg;

import android.content.Context;
import android.util.Log;

import com.quatetra.imchart.chat.voice.PromtHelper;

import java.util.ArrayList;

import net.openmob.mobileimsdk.android.event.MessageQoSEvent;
import net.openmob.mobileimsdk.server.protocal.Protocal;

public class MessageQoSListener implements MessageQoSEvent {
	private static final String TAG = MessageQoSListener.class.getSimpleName();
	/**
	 * Used for the prompt sound and passed through to every helper call.
	 */
	private Context context = null;
	
	public MessageQoSListener(Context context) {
		this.context = context;
	}

	@Override
	public void messagesLost(ArrayList<Protocal> lostMessages) {
		Log.d(TAG, "【QoS丢包通知】收到系统的未实时送达消息通知，当前共有"+lostMessages.size()+"个包QoS保证机制结束，判定为【无法实时送达】！");
		
		// 播放提示音
		PromtHelper.tixintPromt(context);
		
		// The second size check matters because the one-to-one pass removes the packets it
		// matched; if it consumed all of them, the group pass is skipped.
		if(lostMessages != null) {
			// 正式聊天的丢包消息处理逻辑
	        if(lostMessages.size() > 0)
			    MessageQoSHelper.processMessagesLost_forLoverChat(context, lostMessages);
	        
	        // 群聊的丢包消息处理逻辑
	        if(lostMessages.size() > 0)
			    MessageQoSHelper.processMessagesLost_forGroupChat(context, lostMessages);
		}
	}

	@Override
	public void messagesBeReceived(String theFingerPring) {
		// Order matters: a fingerprint matched by the one-to-one provider is never offered to the
		// group provider.
		if(theFingerPring != null) {
			// 先调用正式聊天的处理逻辑处理
			boolean processed = MessageQoSHelper.processMessagesBeReceived_forLoverChat(context, theFingerPring);
			
			// 如果正式聊天没有处理，那就再试试群聊
			if(!processed) {
				processed = MessageQoSHelper.processMessagesBeReceived_forGroupChat(context, theFingerPring);
			}
			
			// 都没有处理时只记录日志，忽略此应答包
			if(!processed) {
				Log.d(TAG, "【QoS】指纹是"+theFingerPring+"的应答包没有找到匹配目标，意味着目前应用层不用理会此类应答包，忽略之...");
			}
		}
	}

}
