package com.quatetra.imchart.chat.msg;

import android.content.Context;
import android.util.Log;

import net.openmob.mobileimsdk.android.core.LocalUDPDataSender;
import net.openmob.mobileimsdk.server.protocal.Protocal;

public class SendDataHelper {
	private static final String TAG = SendDataHelper.class.getSimpleName();
	
	/**
	 * 向服务器发送一条普通聊天消息。
	 * <br>
	 * 需要QoS时自动生成消息指纹。
	 * 
	 * @param context 上下文对象
	 * @param to
	 *            接收方
	 * @param dataContent
	 *            数据内容
	 * @param QoS
	 *            是否需要QoS保证
	 * @param showType
	 *            消息类型
	 * @return 发送结果码，内容为空或无法获取发送器时为0
	 */
	public static int sendMessageImpl(Context context, String to, String dataContent , boolean QoS , int showType) {
		// With QoS a fresh fingerprint is generated on every call. Without QoS the fingerprint is
		// null.
		return sendMessageImpl(context, to, dataContent, QoS, QoS?Protocal.genFingerPrint():null, showType);
	}
	
	/**
	 * 向服务器发送一条普通聊天消息。
	 * 
	 * @param context 上下文对象
	 * @param to
	 *            接收方
	 * @param dataContent
	 *            数据内容
	 * @param QoS
	 *            是否需要QoS保证
	 * @param msgPrintPrint
	 *            本消息的唯一指纹
	 * @param showType
	 *            消息类型
	 * @return 发送结果码，内容为空或无法获取发送器时为0
	 */
	public static int sendMessageImpl(Context context, String to, String dataContent , boolean QoS , String msgPrintPrint 
			, int showType) {
		// Stays 0 when the content is null or empty, or when no sender instance is returned.
		// Otherwise it carries the sender's result code.
		int code = 0;
		if(dataContent == null || (dataContent.length() <= 0))
		{
			Log.w(TAG, "message为null或length<=0，请检查参数.");
		}
		else
		{
			//与服务器长连接 --> 给服务端发信息
			LocalUDPDataSender sender = LocalUDPDataSender.getInstance(context);
			if(sender != null)
			{
				// msgPrintPrint is passed through unchanged and is null when QoS is off via the
				// overload above.
				code = sender.sendCommonData(dataContent, to, QoS, msgPrintPrint , showType);
			}
		}
		
		return code;
	}
}
