/*
 * Screen for a temporary chat with one user. It reads the peer's UID and name from the launch
 * intent, shows that conversation from the shared messages provider, and sends text, images, voice
 * and locations. initViews builds the adapter before initToGuest fills it and subscribes an
 * observer to the provider's list, so each change refreshes the rows and then scrolls or bumps the
 * unread balloon; onDestroy unsubscribes again. While resumed, the screen marks this UID as the
 * front temp chat, resets its alarm count and holds a wake lock. The nested adapter sends and
 * re-sends images and voice through TMessageHelper and TReSendHelper.
 */
package com.quatetra.imchart.chat.msg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eva.framework.dto.DataFromServer;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.R;
import com.quatetra.imchart.adapter.ChatListAdapter;
import com.quatetra.imchart.base.ArrayListObservable;
import com.quatetra.imchart.chat.img.sendimg.SendImageWrapper;
import com.quatetra.imchart.chat.location.LocationPoiActivity;
import com.quatetra.imchart.chat.location.LocationShowActivity;
import com.quatetra.imchart.chat.voice.SendVoiceDialog;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.quatetra.imchart.impl.DataLoadableActivity;
import com.quatetra.imchart.utils.IntentFactory;
import com.calrivan.mapandrongyunlib.utils.PermissionsUtils;
import com.quatetra.imchart.utils.ToolKits;
import com.quatetra.imchart.utils.UnreadMessageBallonWrapper;
import com.quatetra.imchart.utils.avatar.AvatarGetWrapper;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class TempChatActivity extends DataLoadableActivity {
	private final static String TAG = TempChatActivity.class.getSimpleName();
	private final int CONTEXT_MENU_ID_COPY = 1;
	
	private ListView listView;
	private ChattingListAdapter listAdapter;
	
	private EditText txtMsg;
	private Button btnSendImage;
	private Button btnSendVoice;
	private Button btnSend;
	private Button btnOpenPlusFunctions;

	private TextView viewNickName;
	private TextView viewTitleHint;
	private Button btnBack;
	private LinearLayout llBack;
	private Button btnSeeGuestInfo;
	private UnreadMessageBallonWrapper unreadMessageBallonWrapper;
	
	/**
	 * Screen position of the most recent press, written in dispatchTouchEvent.
	 */
	private Point floatMenuShowPoint = new Point();
	
	private LinearLayout layoutChattingRoot;

	private SendImageWrapper menuWindowForSendPic;

	private SendVoiceDialog sendVoiceDialog;

	private FrameLayout layoutbottomContent;

	private TMoreUIWrapper tempMoreUIWrapper;
	private PowerManager powerManager = null;  
    private PowerManager.WakeLock wakeLock = null;  

    /**
     * Starts as an empty placeholder and is replaced in initToGuest by the provider's list for
     * this UID. The adapter's getChattingDatas returns this field, so it follows that replacement.
     */
    private ArrayListObservable<ChatMsgEntity> chattingDatas = null;

	private Observer chattingDatasObserver = null;
	
	/**
	 * Filled from the intent; the UID keys every provider lookup, send and re-send on this screen.
	 */
	private String tempChatUIDForInit = null;
	private String tempChatFriendName = null;
	private int tempChatMaxFriendForInit = 0;

	private AvatarGetWrapper avatarGetWrapper = null;

	@Override
	protected void initDataFromIntent() {
		// The list is positional: index 0 is the UID, 1 the display name and 2 an int. Casting
		// index 2 to int unboxes it, so a null there throws.
		ArrayList<Object> list = IntentFactory.parseTempChatIntent(getIntent());
		tempChatUIDForInit = (String) list.get(0);
		tempChatFriendName = (String) list.get(1);
		tempChatMaxFriendForInit = (int) list.get(2);
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		
		// The UID is recorded only while resumed, and onPause sets it back to null. The wake lock
		// acquired next is created in initViews, so that must have run first; it is released in
		// onPause.
		IMClientConfig.instance().getIMClientManager().setCurrentFrontTempChattingUserUID(tempChatUIDForInit);
		
		// 保存屏幕常亮
		wakeLock.acquire();

		IMClientConfig.instance().getIMClientManager().getAlarmsProvider().resetTempChatMessageFlagNum(tempChatUIDForInit);
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		
		IMClientConfig.instance().getIMClientManager().setCurrentFrontTempChattingUserUID(null);

		// This balances the acquire in onResume, so the screen stops being held on once the chat
		// leaves the front.
		wakeLock.release();
		
		if(sendVoiceDialog != null)
			sendVoiceDialog.hide();
	}
	
	@Override
	protected void onDestroy() 
	{
		// 显式释放bitmap资源
		avatarGetWrapper.releaseAvatarBitmap();
		// The voice dialog is dismissed here, while onPause only hides it.
		if(sendVoiceDialog != null)
		{
			sendVoiceDialog.dismiss();
		}
		
		if(listAdapter != null)
		{
			// 显式释放listview的adapter资源
			listAdapter.forParentDestraoy();
		}

		// The observer is unsubscribed before super.onDestroy, so the provider's list no longer
		// calls into a destroyed screen.
		deInitToGuest(tempChatUIDForInit);
		super.onDestroy();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// 发送图片时选图或拍照返回的结果
		if(requestCode == IMClientConfig.instance()._const.REQUEST_CODE_CHOOSE_PHOTO 
				|| requestCode == IMClientConfig.instance()._const.REQUEST_CODE_TAKE_PHOTO)
		{
			// Only the choose-photo and take-photo request codes are forwarded to the image
			// wrapper; any other result is ignored.
			menuWindowForSendPic.onParantActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void initViews() 
	{
		setContentView(R.layout.temp_chatting_list_view);
		
		txtMsg = (EditText)findViewById(R.id.temp_chatting_list_view_msgEdit);
		btnSendImage = (Button)findViewById(R.id.temp_chatting_list_view_sendImgBtn);
		btnSendVoice = (Button)findViewById(R.id.temp_chatting_list_view_sendVoiceBtn);
		btnSend = (Button)findViewById(R.id.temp_chatting_list_view_sendBtn);
		btnOpenPlusFunctions = (Button)findViewById(R.id.temp_chatting_list_view_plusBtn);
		viewNickName = (TextView)findViewById(R.id.temp_chatting_list_view_nickNameView);
		btnBack = (Button)findViewById(R.id.temp_chatting_list_view_backBtn);
		llBack = (LinearLayout)findViewById(R.id.widget_title_leftBtnLayout);
		btnSeeGuestInfo = (Button)findViewById(R.id.temp_chatting_list_view_seeMoreBtn);
		viewTitleHint = (TextView)findViewById(R.id.temp_chatting_list_view_titleHintView);
		
		// Avatar bitmaps for this chat are fetched here; the adapter reads them through
		// getLocalAvatarBitmap and getFriendAvatarBitmap.
		avatarGetWrapper = new AvatarGetWrapper(this, tempChatUIDForInit);
		avatarGetWrapper.refreshAvatar(true);
		
		listView = (ListView)findViewById(R.id.temp_chatting_list_view_listView);
		// This must run before initToGuest, which calls setListData and showLastItem on
		// listAdapter.
		initListViewAndAdapter();

		layoutChattingRoot = (LinearLayout)findViewById(R.id.chatting_list_view_rootLL);
		layoutbottomContent = (FrameLayout)findViewById(R.id.temp_chatting_list_view_bottomContentFL);

		// 创建发送图片的的对话框实例并初始化发送图片的处理逻辑
		menuWindowForSendPic = new SendImageWrapper(this
				, layoutChattingRoot, tempChatUIDForInit, "1");
		
		// The plus panel wrapper is created before initToGuest and before initListeners attaches
		// the buttons that open it.
		initChatFunctionsUI();

		initToGuest();
		
		// 初始化wakeLock，保持屏幕常亮
		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		// 下面的参数表示：保持屏幕和键盘背光全亮
		wakeLock = powerManager.newWakeLock( 
			PowerManager.FULL_WAKE_LOCK, "RainbowChat:MyLockTempchat"); 
		
		// 创建时不自动加载数据
		setLoadDataOnCreate(false);
	}

	@Override
	protected void initListeners() {

		btnSendImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list scrolls to the newest message before the picker opens.
				listAdapter.showLastItem();
				menuWindowForSendPic.showChoice();
			}
		});
		btnSendVoice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] permissions = new String[]{
                        Manifest.permission.RECORD_AUDIO
                };
                // RECORD_AUDIO is checked first. The dialog is built on the first grant and reused
                // after that. When permission is denied, nothing happens.
                PermissionsUtils.getInstance().chekPermissions(TempChatActivity.this, permissions, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {
                        listAdapter.showLastItem();
        				if(sendVoiceDialog == null)
        				{
        					sendVoiceDialog = new SendVoiceDialog(TempChatActivity.this
        							, tempChatUIDForInit, "1");
        				}
        				sendVoiceDialog.show();
                    }

                    @Override
                    public void forbitPermissons() {

                    }
                });
			}
		});
		btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This observer clears the input box; when it is called is decided inside
				// TMessageHelper.
				sendPlainTextMessage(new Observer() {
					@Override
					public void update(Observable observable, Object data) {
						// 清空输入框
						txtMsg.setText("");
					}
				});
			}
		});
		
		llBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();				
			}
		});
		
		initChatFunctionsLisnter();
	}
	
	private void initListViewAndAdapter()
	{
		// The placeholder keeps chattingDatas non-null for the adapter until initToGuest swaps in
		// the provider's list.
		if(chattingDatas == null)
		{
			chattingDatas = new ArrayListObservable<>();
		}
		
		// 初始化未读消息的“气泡”
		unreadMessageBallonWrapper = new UnreadMessageBallonWrapper(this
				, R.id.temp_chatting_list_view_unreadBallonBtn)
		{
			@Override
			protected void fireOnClickBallon()
			{
				if(listAdapter != null)
					listAdapter.showLastItem();
			}
		};
		// A map click on an adapter row opens LocationShowActivity with the same type and content
		// extras that the item click listener below uses.
		listAdapter = new ChattingListAdapter(this, listView, tempChatUIDForInit);
		listAdapter.setMapItemClickedListener(new ChatListAdapter.OnMapItemClickedListener() {
			@Override
			public void onMapItemClicked(final int msgType, final String content) {
				Intent intent = new Intent(TempChatActivity.this, LocationShowActivity.class);
				intent.putExtra("__Type__",msgType);
				intent.putExtra("__Content__",content);
				startActivity(intent);
			}
		});
		listView.setAdapter(listAdapter);
	}
	
	private void initChatFunctionsUI()
	{
		// Actions 1 to 3 each hide the panel after starting their work; any other action value
		// does nothing.
		tempMoreUIWrapper = new TMoreUIWrapper(this, layoutbottomContent) {
			@Override
			protected void fireChatFunctionsAction(int action) {
				switch(action){
				// 从相册选图
				case 1:{
					menuWindowForSendPic.doChoosePhoto();
					hide();
				}break;
				// 拍照
				case 2:{
					menuWindowForSendPic.doTakePhoto();
					hide();
				}break;
				// 发送位置
				case 3:{
					Intent intent = new Intent(TempChatActivity.this, LocationPoiActivity.class);
					// The location screen gets the peer's UID and name, so it can send the chosen
					// place to this chat.
					intent.putExtra("__tempChatUIDForInit__", tempChatUIDForInit);
					intent.putExtra("__tempChatFriendName__",tempChatFriendName);
					startActivity(intent);
					hide();
				}break;
				}
			}
		};
	}

	private void initChatFunctionsLisnter() 
	{
		btnOpenPlusFunctions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyboard is hidden before the panel is toggled, so the two never cover the
				// list together.
				ToolKits.hideInputMethod(TempChatActivity.this , txtMsg);
				tempMoreUIWrapper.auto();
				listAdapter.showLastItem();
			}
		});
		
		txtMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listAdapter.showLastItem();
				tempMoreUIWrapper.hide();
			}
		});
		
		// 聊天文本框监听
		txtMsg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					tempMoreUIWrapper.hide();
				}
			}
		});
		
		// All three callbacks re-run the same check. For example, typing "a" shows Send and hides
		// the plus button, and deleting back to empty reverses it.
		txtMsg.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				autoSwitchSendAndPlusBtn();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				autoSwitchSendAndPlusBtn();
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				autoSwitchSendAndPlusBtn();
			}
			
			private void autoSwitchSendAndPlusBtn()
			{
				String s = txtMsg.getText().toString();
				if(s != null && s.length() > 0)
				{
					btnSend.setVisibility(View.VISIBLE);
					btnOpenPlusFunctions.setVisibility(View.GONE);
				}
				else
				{
					btnSend.setVisibility(View.GONE);
					btnOpenPlusFunctions.setVisibility(View.VISIBLE);
				}
			}
		});

		// 滚动列表范围隐藏键盘或更多功能块
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A press, drag or release on the list each hide both the keyboard and the plus
				// panel.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
					case MotionEvent.ACTION_UP: {
						ToolKits.hideInputMethod(TempChatActivity.this, txtMsg);
						tempMoreUIWrapper.hide();
						break;
					}
					default:
						break;
				}
				// 返回之后还能触发listitem单击和长按事件
				return false;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) 
			{
				// The non-empty guard comes before indexing the list by the clicked position.
				// Types 17 and 18 are the only ones that open the map view.
				if(chattingDatas.getDataList() != null && chattingDatas.getDataList().size() > 0) 
				{
					// 地图点击事件（17、18为位置消息类型）
					int msgType = chattingDatas.getDataList().get(position).getMsgType();
					if(msgType == 17 || msgType == 18){
						Intent intent = new Intent(TempChatActivity.this, LocationShowActivity.class);
						intent.putExtra("__Type__", msgType);
						intent.putExtra("__Content__", chattingDatas.getDataList().get(position).getText());
						startActivity(intent);
					}
				}
			}
		});
	}
	
	private void initToGuest()
	{
		// 设置昵称
		viewNickName.setText(tempChatFriendName);
		
		// 读取&显示数据库记录
		/* 订阅聊天信息变化，用于新消息到来时刷新界面 */
		// 将自身注册为聊天信息的订阅者
		chattingDatasObserver = new Observer() 
		{
			@Override
			public void update(Observable observable, Object data) 
			{
				// The rows refresh on every change. Messages the user sent always jump to the
				// bottom. Others jump only if the last row was already visible; otherwise only
				// additions count as unread.
				listAdapter.notifyDataSetChanged();
				
				ArrayListObservable.UpdateDataToObserver dataObj = ((ArrayListObservable.UpdateDataToObserver)data);
				if(dataObj != null)
				{
					// 如果是自已发送的数据就强制滚动至最后一条
					if(dataObj.getExtraData() != null 
							&& ((ChatMsgEntity)dataObj.getExtraData()).isOutgoing())
					{
						if(listAdapter != null)
							listAdapter.showLastItem();
					}
					// 否则检查列表是否未停留在最后一行
					else
					{
						// For example, if the user has scrolled up and two incoming messages are
						// added, addUnreadCount(1) runs twice. Removals and other update types add
						// nothing.
						if(!listAdapter.isLastItemVisible())
						{
							// 累计并显示未读消息条数
							if(dataObj.getUpdateType() == ArrayListObservable.UpdateTypeToObserver.add)
							{
								if(unreadMessageBallonWrapper != null)
									unreadMessageBallonWrapper.addUnreadCount(1);
							}
						}
						else
						{
							if(listAdapter != null)
								listAdapter.showLastItem();
						}
					}
				}
			}
		};
		// This replaces the placeholder from initListViewAndAdapter. The adapter is then pointed
		// at this list's data and scrolled to the end.
		chattingDatas = IMClientConfig.instance().getIMClientManager().getMessagesProvider().getMessages(this, tempChatUIDForInit);
		// 注册观察者
		chattingDatas.addObserver(chattingDatasObserver);
		listAdapter.setListData(chattingDatas.getDataList());
		listAdapter.notifyDataSetChanged();
		listAdapter.showLastItem();
	}
	
	private void deInitToGuest(String tempChatUIDForInit)
	{
		// The list is looked up again by UID, and the saved observer is removed from the list the
		// provider returns.
		chattingDatas = IMClientConfig.instance().getIMClientManager().getMessagesProvider().getMessages(this, tempChatUIDForInit);
		if(chattingDatas != null && chattingDatasObserver != null)
		{
			chattingDatas.removeObserver(chattingDatasObserver);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN updates the point; every event is then dispatched normally.
		if( event.getAction() == MotionEvent.ACTION_DOWN ) {
			floatMenuShowPoint.x = (int)event.getRawX();
			floatMenuShowPoint.y = (int)event.getRawY();
		}
	    return super.dispatchTouchEvent( event );
	}

	@Override
	protected void refreshToView(Object result) {
		
	}

	/**
	 * No server query is made here, since messages come from the provider and initViews turns off
	 * load-on-create.
	 */
	@Override
	protected DataFromServer queryData(String... pams) {
		return null;
	}

	protected void sendPlainTextMessage(Observer observer)
	{
		// 调取真正的发送聊天文本消息动作（耗时操作放后台线程里）
		sendPlainTextMessage(txtMsg.getText().toString(), observer);
	}
	
	/**
	 * The text is sent as given, with no empty check here; the Send button is only visible while
	 * the box has text.
	 */
	public void sendPlainTextMessage(String text, final Observer observer)
	{
		TMessageHelper.sendPlainTextMessageAsync(TempChatActivity.this, tempChatUIDForInit, tempChatFriendName, text, observer);
	}

	private class ChattingListAdapter extends ChatListAdapter
	{
		public ChattingListAdapter(Activity context, ListView referenceView, String friendUid)
		{
			super(context, referenceView, friendUid, true);
		}
		
		/**
		 * Type 4 is sent as an image and 6 as voice; any other type is dropped. No observer is
		 * passed, while the tag is forwarded unchanged.
		 */
		@Override
		protected void sendImageOrVoiceMessageAsyncImpl(int contentType, String localFile, String obverserTag)
		{
			// 图片消息
			if(contentType == 4)
			{
				TMessageHelper.sendImageMessageAsync((Activity)context, tempChatUIDForInit, tempChatFriendName, localFile, obverserTag, null);
			}
			// 语音消息
			else if(contentType == 6)
			{
				TMessageHelper.sendVoiceMessageAsync((Activity)context, tempChatUIDForInit, tempChatFriendName, localFile, obverserTag, null);
			}
		}

		@Override
		protected ArrayListObservable<ChatMsgEntity> getChattingDatas()
		{
			return chattingDatas;
		}

		@Override
		protected Bitmap getLocalAvatarBitmap() {
			return avatarGetWrapper.getLocalAvatarBitmap();
		}

		@Override
		protected Bitmap getFriendAvatarBitmap() {
			return avatarGetWrapper.getFriendAvatarBitmap();
		}

		/**
		 * Reaching the bottom clears the balloon count that the observer in initToGuest
		 * accumulated.
		 */
		@Override
		protected void onScrollToBottom() {
			// 到底时就重置提示数
			if(unreadMessageBallonWrapper != null)
				unreadMessageBallonWrapper.resetUnreadCount();
		}

		/**
		 * A re-send goes through TReSendHelper with this chat's UID and name.
		 */
		@Override
		protected void reSendImpl(ChatMsgEntity chatMsgEntityToResend) {
			TReSendHelper.reSend((Activity)context, chatMsgEntityToResend, tempChatUIDForInit, tempChatFriendName);
		}
	}
}
