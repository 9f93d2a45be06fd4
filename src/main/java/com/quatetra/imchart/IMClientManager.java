/*
 * Wraps the UDP IM SDK for one session. The constructor copies the server address from
 * IMClientConfig into the SDK's static ConfigEntity. initMobileIMSDK then creates the three event
 * listeners, registers them with ClientCoreSDK, and creates the roster, message, group-message and
 * alarm providers. releaseMobileIMSDK undoes this and clears the local user and current-chat IDs,
 * so the provider getters return null until initMobileIMSDK runs again. doLogoutIMServer sends a
 * logout packet off the main thread and then releases the SDK through the instance held by
 * IMClientConfig.
 */
package com.quatetra.imchart;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.quatetra.imchart.base.ChatBaseEventListener;
import com.quatetra.imchart.chat.msg.MessageQoSListener;
import com.quatetra.imchart.http.ChatTransDataEventListener;
import com.quatetra.imchart.impl.AlarmsProvider;
import com.quatetra.imchart.impl.MessagesProvider;
import com.quatetra.imchart.impl.RosterProvider;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;

import java.util.Observer;

import net.openmob.mobileimsdk.android.ClientCoreSDK;
import net.openmob.mobileimsdk.android.conf.ConfigEntity;
import net.openmob.mobileimsdk.android.core.LocalUDPDataSender;

/** 即时通讯核心层的管理类 */
public class IMClientManager
{
	private static String TAG = "IMClientManager";
	/**
	 * Guards initMobileIMSDK against running twice; only releaseMobileIMSDK clears it.
	 */
	private boolean _init;
	private Context context;

	private ChatBaseEventListener baseEventListener = null;
	private ChatTransDataEventListener transDataListener = null;
	private MessageQoSListener messageQoSListener = null;

	/**
	 * Set by IMLoginBuilder.Builder; doLogoutIMServer sends a logout only while this is non-null.
	 */
	private RosterElementEntity localUserInfo = null;
	private MessagesProvider messagesProvider = null;
	private MessagesProvider groupsMessagesProvider = null;
	private AlarmsProvider alarmsProvider = null;
	private RosterProvider rosterProvider = null;

	private String currentFrontChattingUserUID = null;
	private String currentFrontTempChattingUserUID = null;
	private String currentFrontGroupChattingGroupID = null;
	
	public IMClientManager(Context context)
	{
		this.context = context;
		this.init();
	}
	
	private void init()
	{
		// The values are copied once, here in the constructor path; later changes to
		// IMClientConfig's IP or port are not copied again for this instance.
		ConfigEntity.serverIP = IMClientConfig.instance().getIM_SERVER_IP();
		ConfigEntity.serverUDPPort = IMClientConfig.instance().getIM_SERVER_PORT();

		// ** 开始初始化IM SDK
		this.initMobileIMSDK();
	}
	
	public void initMobileIMSDK()
	{
		//如果相关实例已初始化了就不再重复执行了
		if(!_init)
		{
			baseEventListener = new ChatBaseEventListener(context);
			transDataListener = new ChatTransDataEventListener(context);
			messageQoSListener = new MessageQoSListener(context);
			
			//** UDPSDK的初始化并启动
			ClientCoreSDK.getInstance().init(context);
			ClientCoreSDK.getInstance().setChatBaseEvent(baseEventListener);
			ClientCoreSDK.getInstance().setChatTransDataEvent(transDataListener);
			ClientCoreSDK.getInstance().setMessageQoSEvent(messageQoSListener);
			
			rosterProvider = new RosterProvider();
			messagesProvider = new MessagesProvider();
			groupsMessagesProvider = new MessagesProvider();
			alarmsProvider = new AlarmsProvider(context);
			
			_init = true;
		}
	}
	
	public void releaseMobileIMSDK()
	{
		//** UDPSDK的停止
		ClientCoreSDK.getInstance().release();
		// The flag is cleared right after the SDK release, so a following initMobileIMSDK rebuilds
		// everything.
		resetInitFlag();
		
		// The listener fields themselves are kept, so the listener getters still return the
		// released objects until initMobileIMSDK replaces them.
		ClientCoreSDK.getInstance().setChatBaseEvent(null);
		ClientCoreSDK.getInstance().setChatTransDataEvent(null);
		ClientCoreSDK.getInstance().setMessageQoSEvent(null);
		
		localUserInfo = null;
		
		currentFrontGroupChattingGroupID = null;
		currentFrontTempChattingUserUID = null;
		currentFrontChattingUserUID = null;
		rosterProvider = null;
		messagesProvider = null;
		groupsMessagesProvider = null;
		alarmsProvider = null;
	}
	
	private void resetInitFlag()
	{
		_init = false;
	}

	public ChatTransDataEventListener getTransDataListener()
	{
		return transDataListener;
	}

	public ChatBaseEventListener getBaseEventListener()
	{
		return baseEventListener;
	}

	public MessageQoSListener getMessageQoSListener()
	{
		return messageQoSListener;
	}
	
	public String getCurrentFrontChattingUserUID()
	{
		return currentFrontChattingUserUID;
	}

	public void setCurrentFrontChattingUserUID(String currentFrontChattingUserUID)
	{
		this.currentFrontChattingUserUID = currentFrontChattingUserUID;
	}

	public String getCurrentFrontTempChattingUserUID()
	{
		return currentFrontTempChattingUserUID;
	}

	public void setCurrentFrontTempChattingUserUID(String currentFrontTempChattingUserUID)
	{
		this.currentFrontTempChattingUserUID = currentFrontTempChattingUserUID;
	}

	public String getCurrentFrontGroupChattingGroupID()
	{
		return currentFrontGroupChattingGroupID;
	}

	public void setCurrentFrontGroupChattingGroupID(String currentFrontGroupChattingGroupID)
	{
		this.currentFrontGroupChattingGroupID = currentFrontGroupChattingGroupID;
	}

	public RosterElementEntity getLocalUserInfo()
	{
		return localUserInfo;
	}

	public void setLocalUserInfo(RosterElementEntity localUserInfo)
	{
		this.localUserInfo = localUserInfo;
	}

	public RosterProvider getRosterProvider()
	{
		return rosterProvider;
	}

	public AlarmsProvider getAlarmsProvider()
	{
		return alarmsProvider;
	}
	
	public MessagesProvider getMessagesProvider()
	{
		return messagesProvider;
	}

	public MessagesProvider getGroupsMessagesProvider()
	{
		return groupsMessagesProvider;
	}

	/**
	 * 执行退出登陆
	 *
	 * @param context
	 * @param observerForSendLonginout
	 */
	public static void doLogoutIMServer(Context context, Observer observerForSendLonginout)
	{
		// 异步方式发送“退出登陆”的指令，发送成功或失败都会执行Observer
		new AsyncTask<java.lang.Object, Integer, Integer>()
		{
			// Filled from params[0] in doInBackground; execute passes the single observer, which
			// may be null.
			private Observer obsForSucess = null;
			protected java.lang.Integer doInBackground(java.lang.Object[] params)
			{
				// Stays -1 when no local user is set or when sendLoginout throws; otherwise it
				// holds the SDK's return code.
				int code = -1;
				try
				{
					if(params != null ) obsForSucess = (Observer)params[0];

					// Uses the manager held by IMClientConfig, because this method is static; if
					// init never ran, the resulting exception lands in the catch below.
					if(IMClientConfig.instance().getIMClientManager().getLocalUserInfo() != null)
					{
						code = LocalUDPDataSender.getInstance(context).sendLoginout();
					}
				}
				catch (Exception eee)
				{
					Log.e(TAG, "错误发生于doLogout:sendLoginout时："+eee.getMessage(), eee);
				}

				return code;
			};

			protected void onPostExecute(Integer result)
			{
				RosterElementEntity loginOutImUserInfo = IMClientConfig.instance()
						.getIMClientManager().getLocalUserInfo();

				// 执行本地SDK的清理工作
				try
				{
					// Runs on the main thread after the send and releases the SDK whatever the
					// code was, so a failed logout packet still ends the local session.
					IMClientConfig.instance().getIMClientManager().releaseMobileIMSDK();
				}
				catch (Exception e)
				{
					Log.e(TAG, "错误发生于logoutMobileIMSDK:onPostExecute:releaseMobileIMSDK()时："+e.getMessage(), e);
				}

				if (obsForSucess != null)
				{
					// Both arguments are null, so the observer learns only that logout finished,
					// not the send result.
					obsForSucess.update(null, null);
				}
			};
		}.execute(observerForSendLonginout);
	}
}
