/*
 * Reconciles the IM SDK's QoS outcomes with outgoing messages held locally, in two parallel
 * variants: one against the one-to-one messages provider and one against the group messages
 * provider. Lost packets are matched by fingerprint against each provider's pending ghost map.
 * Matched entities get send status 2, sendToFriendFaild is called for them, and the packets are
 * removed from the caller's list in place, so a later pass sees only what is left. Receipt acks
 * are matched the same way, set status 1, and report whether they found a match, so the caller can
 * fall through to the group variant.
 */
package com.quatetra.imchart.chat.msg;

import android.content.Context;
import android.util.Log;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.quatetra.imchart.impl.MessagesProvider;

import java.util.ArrayList;

import net.openmob.mobileimsdk.server.protocal.Protocal;

public class MessageQoSHelper {
	private static final String TAG = MessageQoSHelper.class.getSimpleName();
	
	/**
	 * Mutates lostMessages: each matched type-2 packet is removed, so on return the list holds
	 * only null entries, packets of other types and unmatched fingerprints; the group variant is
	 * then handed this remainder.
	 */
	public static void processMessagesLost_forLoverChat(Context context, ArrayList<Protocal> lostMessages){

		boolean needNotify = false;
		
		// Walking from the end keeps remove(i) from shifting indexes not yet visited; e.g. with
		// three packets, removing index 2 leaves indexes 1 and 0 where they were.
		for(int i = lostMessages.size() - 1 ; i >= 0 ; i --) {
			Protocal p = lostMessages.get(i);
			
			if(p != null) {
				boolean cutMessageToRemoveFromList = false;
				// 协议包类型为聊天信息时才有必要处理此段代码
				if(p.getType() == 2) {
					Log.d(TAG, "【QoS】[正式聊天]====当前待决消息ghost列表中共有"+IMClientConfig.instance().getIMClientManager().getMessagesProvider().getAllFriendsMessagesGhostForNoReceived().size()+"条未决的消息=====");
					
					// A null result means the fingerprint is not pending in the one-to-one
					// provider, so the packet stays in the list for the group pass.
					ChatMsgEntity atm = IMClientConfig.instance().getIMClientManager().getMessagesProvider().getAllFriendsMessagesGhostForNoReceived().get(p.getFp());
					if(atm != null) {
						needNotify = true;
						// 把丢包在"等待确认"ghost列表中置为"发送失败"的消息状态码
						atm.setSendStatus(2);
						cutMessageToRemoveFromList = true;
					
						Log.d(TAG, "【QoS】[正式聊天]指纹是"+p.getFp()+"的丢包在待决消息ghost列表里，本次成功匹配到丢包目标哦.");
					} 
					else {
						Log.w(TAG, "【QoS】[正式聊天][正式聊天]指纹是"+p.getFp()+"的丢包不在AllFriendsMessagesGhostForNoReceived的消息记录里.");
					}
				}
				else {
					Log.w(TAG, "【QoS】[正式聊天]目前不能支持协议类型="+p.getType()+"的丢包处理哦~！！");
				}
				
				// 已处理的丢包从列表中移除，并标记为发送失败
				if(cutMessageToRemoveFromList) {
					lostMessages.remove(i);
					
					// Reached only for matched packets, after the entity's status has already been
					// set.
					IMClientConfig.instance().getIMClientManager().getMessagesProvider().sendToFriendFaild(p.getFp());
				}
			}
		}
		
		// 只在确实有消息状态要更新时才通知观察者
		if(needNotify) {
			IMClientConfig.instance().getIMClientManager().getMessagesProvider().notifyAllObserver();
		}
	}
	
	public static void processMessagesLost_forGroupChat(Context context, ArrayList<Protocal> lostMessages){
		// Without a group provider this pass does nothing and leaves lostMessages untouched.
		MessagesProvider provider = IMClientConfig.instance().getIMClientManager().getGroupsMessagesProvider();
		if(provider == null)
			return;
		
		boolean needNotify = false;
		
		for(int i = lostMessages.size() - 1 ; i >= 0 ; i --) {
			Protocal p = lostMessages.get(i);
			
			if(p != null) {
				boolean cutMessageToRemoveFromList = false;
				// 协议包类型为聊天信息时才有必要处理此段代码
				if(p.getType() == 2) {
					Log.d(TAG, "【QoS】[BBS/群聊]====当前待决消息ghost列表中共有"+provider.getAllFriendsMessagesGhostForNoReceived().size()+"条未决的消息=====");
					
					ChatMsgEntity atm = provider.getAllFriendsMessagesGhostForNoReceived().get(p.getFp());
					if(atm != null) {
						needNotify = true;
						// 把丢包在"等待确认"ghost列表中置为"发送失败"的消息状态码
						atm.setSendStatus(2);
						cutMessageToRemoveFromList = true;
					
						Log.d(TAG, "【QoS】[BBS/群聊]指纹是"+p.getFp()+"的丢包在待决消息ghost列表里，本次成功匹配到丢包目标哦.");
					} 
					else {
						Log.w(TAG, "【QoS】[BBS/群聊]指纹是"+p.getFp()+"的丢包不在AllFriendsMessagesGhostForNoReceived的消息记录里.");
					}
				}
				else {
					Log.w(TAG, "【QoS】[BBS/群聊]目前不能支持协议类型="+p.getType()+"的丢包处理哦~！！");
				}
				
				// 已处理的丢包从列表中移除，并标记为发送失败
				if(cutMessageToRemoveFromList) {
					lostMessages.remove(i);
					
					provider.sendToFriendFaild(p.getFp());
				}
			}
		}
		
		// 只在确实有消息状态要更新时才通知观察者
		if(needNotify) {
			provider.notifyAllObserver();
		}
	}
	
	/**
	 * Returns true only when the fingerprint is pending in the one-to-one provider; in that case
	 * the entity gets status 1, observers are notified, and then friendReceivedMessage is called,
	 * in that order. The listener only calls this with a non-null fingerprint.
	 */
	public static boolean processMessagesBeReceived_forLoverChat(Context context, String theFingerPring) {
		ChatMsgEntity atm = IMClientConfig.instance().getIMClientManager().getMessagesProvider().getAllFriendsMessagesGhostForNoReceived().get(theFingerPring);
		if(atm != null) {
			atm.setSendStatus(1);
			
			IMClientConfig.instance().getIMClientManager().getMessagesProvider().notifyAllObserver();
			
			Log.d(TAG, "【QoS】[正式聊天]指纹是"+theFingerPring+"的应答包在待决聊天消息ghost列表里，本次成功匹配到应答包目标哦.");
		}
		else {
			Log.w(TAG, "【QoS】[正式聊天]指纹是"+theFingerPring+"的应答包不在待决聊天消息ghost列表里.");
		}
		
		boolean processed = atm != null;
		
		// 返回值供调用方判定是否还需交给其它处理逻辑（如群聊）继续处理此应答包
		if(processed) {
			IMClientConfig.instance().getIMClientManager().getMessagesProvider().friendReceivedMessage(theFingerPring);
		}
		
		return processed;
	}
	
	/**
	 * Same matching as the one-to-one variant but against the group provider; returns false
	 * without any lookup when that provider is null.
	 */
	public static boolean processMessagesBeReceived_forGroupChat(Context context, String theFingerPring) {
		MessagesProvider provider = IMClientConfig.instance().getIMClientManager().getGroupsMessagesProvider();
		if(provider == null)
			return false;
		
		ChatMsgEntity atm = provider.getAllFriendsMessagesGhostForNoReceived().get(theFingerPring);
		if(atm != null) {
			atm.setSendStatus(1);
			
			provider.notifyAllObserver();
			
			Log.d(TAG, "【QoS】[BBS/群聊]指纹是"+theFingerPring+"的应答包在待决聊天消息ghost列表里，本次成功匹配到应答包目标哦.");
		}
		else {
			Log.w(TAG, "【QoS】[BBS/群聊]指纹是"+theFingerPring+"的应答包不在待决聊天消息ghost列表里.");
		}
		
		boolean processed = atm != null;
		
		// 返回值供调用方判定此应答包是否已被处理
		if(processed) {
			provider.friendReceivedMessage(theFingerPring);
		}
		
		return processed;
	}
}
