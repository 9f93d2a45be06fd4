/*
 * Shows the alarm list held by the client manager's alarms provider. An observer on that list
 * calls the adapter's notifyDataSetChanged to keep the screen current, and that method also swaps
 * between the list and the empty hint. initViews builds everything in a fixed order: first the
 * list and adapter, then the data load, the network-failure bar and the broadcast receiver,
 * because later steps use the adapter. Row taps are routed by message type, and for senders who
 * are not in the roster they open a temporary chat. Both observers registered here are detached
 * again in onDestroy.
 */
package com.quatetra.imchart.chat.alarm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eva.epc.common.util.CommonUtils;
import com.eva.framework.dto.DataFromServer;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.R;
import com.quatetra.imchart.adapter.AListAdapter2;
import com.quatetra.imchart.base.ArrayListObservable;
import com.quatetra.imchart.chat.img.AsyncBitmapLoader;
import com.quatetra.imchart.impl.AlarmsProvider;
import com.quatetra.imchart.impl.DataLoadableActivity;
import com.quatetra.imchart.utils.IntentFactory;
import com.quatetra.imchart.utils.PreferencesToolkits;
import com.quatetra.imchart.utils.WidgetUtils;
import com.quatetra.imchart.utils.avatar.AvatarHelper;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;
import com.x52im.rainbowchat.im.dto.MsgBody4Guest;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import net.openmob.mobileimsdk.android.ClientCoreSDK;

public class AlarmsActivity extends DataLoadableActivity
{
	private static final String TAG = AlarmsActivity.class.getSimpleName();

	/** 头部左边的“返回”按钮 */
	private ImageView ivBack;
	/**
	 * Raw screen coordinates of the latest touch-down, updated in dispatchTouchEvent before the
	 * event is passed on.
	 */
	private Point floatMenuShowPoint_forListView = new Point();

	/**
	 * 列表数据在本地有更新时（包括列表增删改）时将自动触发此观察者来即时更新列表界面
	 */
	private Observer listDatasObserver = null;

	/**
	 * 列表为空时的提示布局
	 */
	private LinearLayout llNoAlarms = null;

	private ListView listView;
	private AlarmsListAdapter listAdapter;
	private Button btnAdd;
	/**
	 * Controls the network-failure bar; it is assigned in _initOtherUI and read by the network
	 * status observer, which checks it for null first.
	 */
	private NetConnectionFaildHintWrapper netConnectionFaildHintWrapper = null;

	/** 记录列表被点击时的position值 */
	private int current_position_index = -1;

	/**
	 * 清除群聊头像缓存的广播接收器对象
	 */
	private BroadcastReceiver resetGroupAvatarCacheBR = null;


	@Override
	public void onBackPressed()
	{
		// Ends the activity, the same action the ivBack icon in the title bar performs.
		finish();
	}

	@Override
	protected void initViews()
	{
		// 自定义标题
		customeTitleBarResId = R.id.main_alarms_list_titleBar;

		// 布局
		setContentView(R.layout.main_alarms_list_view);

		// 顶部标题栏
		ivBack = (ImageView) findViewById(R.id.im_iv_back);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		setTitle("你好");
		// ivBack already finishes the activity, so the title bar's own back button is hidden; the
		// right general button is shown with empty text and is later picked up as btnAdd.
		getCustomeTitleBar().setLeftBackButtonVisible(false);
		getCustomeTitleBar().getRightGeneralButton().setVisibility(View.VISIBLE);
		getCustomeTitleBar().getRightGeneralButton().setText("");

		// 列表页无数据时的提示布局
		llNoAlarms = (LinearLayout) findViewById(R.id.main_alarms_list_noAlarmsLL);

		// Order matters: _initListView runs after llNoAlarms is found, because the adapter's
		// notifyDataSetChanged toggles it, and before _initBroadCastReciever, whose receiver calls
		// into listAdapter.
		_initListView();
		_initExtraDatas();
		_initOtherUI();
		_initFLoatMenu_forAddButton();
		_initBroadCastReciever();
	}

	private void _initListView()
	{
		// 将列表数据加入到被观察中，一旦消息列表数据有变化时将自动触发本观察者刷新界面
		listDatasObserver = new Observer()
		{
			@Override
			public void update(Observable o, Object e)
			{
				listAdapter.notifyDataSetChanged();
			}
		};
		// Registered before the adapter is built; the callback reads the listAdapter field at run
		// time, so it only works once the adapter is assigned below.
		IMClientConfig.instance().getIMClientManager().getAlarmsProvider().getAlarmsData().addObserver(listDatasObserver);

		btnAdd = getCustomeTitleBar().getRightGeneralButton();
		listView = (ListView)this.findViewById(R.id.main_alarms_list_listView);
		listAdapter = new AlarmsListAdapter(this);
		listView.setAdapter(listAdapter);
		// Runs the overridden notifyDataSetChanged once so the right view shows from the start,
		// e.g. with zero alarms llNoAlarms becomes visible and listView is hidden.
		listAdapter.notifyDataSetChanged();
	}


	/**
	 * 初始化其它UI控件。
	 * <p>
	 * 比如：网络连接断开提示栏的初始化等等。
	 * 
	 * @see #_initListView()
	 */
	private void _initOtherUI()
	{
		// 网络连接断开提示栏的初始化
		netConnectionFaildHintWrapper = new NetConnectionFaildHintWrapper(this);

		// 网络连接状态变化时刷新提示栏
		Observer networkUnReachObserver = new Observer()
		{
			@Override
			public void update(Observable o, Object arg)
			{
				if(netConnectionFaildHintWrapper != null)
					netConnectionFaildHintWrapper.refreshUI();
			}
		};
		// Set as the base event listener's network status observer; onDestroy sets it back to
		// null.
		IMClientConfig.instance().getIMClientManager().getBaseEventListener()
			.setNetworkStatusObserver(networkUnReachObserver);
	}

	@Override
	protected void initListeners()
	{
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {

				// The tapped position is stored first and then read back to fetch the item, so
				// selectedListViewIndex matches the last tapped row.
				listAdapter.setSelectedListViewIndex(position);
				AlarmsProvider.AlarmMessageDto dto = (AlarmsProvider.AlarmMessageDto) listAdapter.getItem(listAdapter.getSelectedListViewIndex());

				// Clearing flagNum hides the unread badge on the next redraw, because getView
				// shows it only for a positive number.
				dto.setFlagNum(null);
				listAdapter.notifyDataSetChanged();

				if (dto == null) {
					return;
				}

				if (dto.getMessageType() == AlarmMessageType.tempChatMessage) {

					MsgBody4Guest tcmd = dto.getExtraObj_for_tempChatMessage();

					if (tcmd != null) {
						String userUID = tcmd.getF();
						// A temporary chat opens only for senders outside the roster; tapping a
						// message from a roster user does nothing here.
						if(!IMClientConfig.instance().getIMClientManager().getRosterProvider().isUserInRoster(userUID))
							startActivity(IntentFactory.createTempChatIntent(AlarmsActivity.this, userUID, tcmd.getNickName()));
					}

				}
				//对于到信息的处理
				else if (dto.getMessageType() == AlarmMessageType.reviceMessage) {

					RosterElementEntity ree = dto.getExtraObj_for_reviceMessage();

					if (ree != null) {
						// Same rule as for temporary chat messages, using the uid and nickname of
						// the attached roster entry.
						if(!IMClientConfig.instance().getIMClientManager().getRosterProvider().isUserInRoster(ree.getUser_uid()))
							startActivity(IntentFactory.createTempChatIntent(AlarmsActivity.this, ree.getUser_uid(), ree.getNickname()));
					}
				}
				//好友请求被拒绝
				else if (dto.getMessageType() == AlarmMessageType.addFriendBeReject) {
					dto.getExtraObj_for_addFriendBeReject();
				}

				//其它类型的消息暂不支持
				else {
					// Every type not handled above, such as addFriendRequest or the system types,
					// gets only this toast.
					WidgetUtils.showToast(AlarmsActivity.this, "Temporarily do not have this function.");
				}
			}
		});

		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
	}




	/**
	 * 静默加载“消息列表”界面上需要用到的业务数据（仅加载一次）。
	 */
	protected void _initExtraDatas()
	{
		// Loading is left to the provider; new data reaches the screen through the list observer
		// registered in _initListView.
		IMClientConfig.instance().getIMClientManager().getAlarmsProvider().loadDatasOnce();
	}

	protected void _initBroadCastReciever()
	{
		// The receiver reads the gid extra of an incoming intent and passes it to the adapter's
		// clearGroupAvatarCache.
		this.resetGroupAvatarCacheBR = new BroadcastReceiver(){

			@Override
			public void onReceive(Context context, Intent intent) {
				String gid = intent.getStringExtra("gid");
				Log.i(TAG, "【首页\"消息\"-收到重置群聊"+gid+"头像缓存的广播！】");

				listAdapter.clearGroupAvatarCache(gid);
			}};
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Redraws on each return to the screen so rows reflect changes made while another activity
		// was in front.
		listAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		// 取消对“网络中断”的观察（因为界面要销毁了，所即使还观察也没有可更新的东西了）
		IMClientConfig.instance().getIMClientManager().getBaseEventListener()
			.setNetworkStatusObserver(null);
		// 取消对“消息列表数据变化”的观察（因为界面要销毁了，所即使还观察也没有可更新的东西了）
		ArrayListObservable<AlarmsProvider.AlarmMessageDto> alarmsData = IMClientConfig.instance().getIMClientManager()
			.getAlarmsProvider().getAlarmsData();
		// Skips the removal when the provider has no data list or the observer was never created.
		if(alarmsData != null && listDatasObserver != null)
			alarmsData.removeObserver(listDatasObserver);

		super.onDestroy();
	}

	/**
	 * 检测网络连接状态，如没有连接则显示提示栏，否则隐藏它。
	 * <p>
	 * 此方法一般会作为监听器用在系统中需要知道网络连接状态的地方。
	 */
	private static class NetConnectionFaildHintWrapper
	{
		private Activity parentActivity = null;

		/** 网络不可用时的提示长条布局容器 */
		private ViewGroup layoutOfNetFaild = null;

		public NetConnectionFaildHintWrapper(Activity parentActivity)
		{
			this.parentActivity = parentActivity;

			// initViews must come first, because initListeners attaches the click listener to the
			// layout it finds and refreshUI sets that layout's visibility.
			initViews();
			initListeners();
			refreshUI();
		}

		private void initViews() {
			// Looked up in the parent activity's content view, so the wrapper has to be built
			// after setContentView.
			layoutOfNetFaild = (ViewGroup)parentActivity
					.findViewById(R.id.main_alarms_list_netFaildRL);
		}

		private void initListeners() {
			// 点击提示栏时打开系统“设置”界面
			layoutOfNetFaild.setOnClickListener(new View.OnClickListener() 
		    {
				@Override
		        public void onClick(View v)
		        { 
					// ACTION_SETTINGS opens the top-level system settings screen rather than a
					// network-specific page.
					Intent wifiSettingsIntent = new Intent(Settings.ACTION_SETTINGS);
					parentActivity.startActivity(wifiSettingsIntent);
		        }
		    });
		}

		public void refreshUI()
		{
			// Visibility follows ClientCoreSDK's server connection state: while disconnected the
			// bar is VISIBLE, after reconnecting it is GONE.
			if(!ClientCoreSDK.getInstance().isConnectedToServer())
			{
				layoutOfNetFaild.setVisibility(View.VISIBLE);
			}
			else
			{
				layoutOfNetFaild.setVisibility(View.GONE);
			}
		}
	}
	
	private void _initFLoatMenu_forAddButton()
	{
	}

	protected void addContextMenuItems_forListView(ArrayList<MenuItem> menuSerialReceiver, AlarmsProvider.AlarmMessageDto rte)
	{
	}


	/**
	 * “消息列表”界面的列表数据容器适配器对象，提供界面UI和数据的适配。
	 */
	private class AlarmsListAdapter extends AListAdapter2<AlarmsProvider.AlarmMessageDto>
	{
		/**
		 * Index of the last tapped row, -1 until a row is tapped; the item click listener sets it
		 * and reads it back.
		 */
		protected int selectedListViewIndex = -1;
		/**
		 * Built with the user avatar save directory from AvatarHelper.
		 */
		private AsyncBitmapLoader asyncLoader = null;

		public AlarmsListAdapter(Activity context)
		{
			super(context, R.layout.main_alarms_list_item2);

			//初始化异步头像加载类
			asyncLoader = new AsyncBitmapLoader(AvatarHelper.getUserAvatarSavedDirHasSlash(context));
		}

		@Override
		protected ArrayList<AlarmsProvider.AlarmMessageDto> createListData()
		{
			// Rows come from the provider's alarms data list, the same ArrayListObservable the
			// activity observes, so a change there followed by notifyDataSetChanged shows in the
			// list.
			return IMClientConfig.instance().getIMClientManager().getAlarmsProvider().getAlarmsData().getDataList();
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent)
		{
			// Rows are recycled: a new view is inflated only when convertView is null, so every
			// visibility below has to be set on each call or a reused row keeps the previous row's
			// state.
			boolean isNew = convertView == null;

			final AlarmsProvider.AlarmMessageDto dto = listData.get(pos);

			if (isNew) {
				convertView = layoutInflater.inflate(this.itemResId, null);
			}

			TextView titleView = (TextView)convertView.findViewById(R.id.main_alarms_list_item_titleView);
			TextView msgView = (TextView)convertView.findViewById(R.id.main_alarms_list_item_msgView);
			TextView dateView = (TextView)convertView.findViewById(R.id.main_alarms_list_item_dateView);
			TextView flagNumViewTV = (TextView)convertView.findViewById(R.id.main_alarms_list_item_flagNumView);
			ImageView iconView = (ImageView)convertView.findViewById(R.id.main_alarms_list_item_iconView);
			ImageView silentIconView = (ImageView)convertView.findViewById(R.id.main_alarms_list_item_silentIconView);
			ImageView alwayTopIconView = (ImageView)convertView.findViewById(R.id.main_alarms_list_item_alwayTopIconView);
			TextView titleLeftFlag = (TextView)convertView.findViewById(R.id.main_alarms_list_item_titleLeftFlagView);

			titleView.setText(dto.getTitle());
			msgView.setText(dto.getMsgContent());
			dateView.setText(dto.getDateHuman());

			// 未读数大于0时才显示未读数标识
			if(dto.getFlagNum() != null && dto.getFlagNum().length() > 0 && Integer.parseInt(dto.getFlagNum()) > 0)
			{
				flagNumViewTV.setVisibility(View.VISIBLE);
				flagNumViewTV.setText(dto.getFlagNum());
			}
			else
			{
				flagNumViewTV.setVisibility(View.GONE);
			}

			// 是否显示“置顶”标识图标
			alwayTopIconView.setVisibility(dto.isAlwaysTop() ? View.VISIBLE : View.GONE);
			// Reset for every row before the per-type branches, since only the group chat branch
			// may show silentIconView again.
			titleLeftFlag.setVisibility( View.GONE);
			silentIconView.setVisibility(View.GONE);

			//【被拒绝】好友被拒绝（请求方）
			if(dto.getMessageType() == AlarmMessageType.addFriendBeReject)
			{
				iconView.setImageResource(R.mipmap.chat_plus_func_image_normal);

				RosterElementEntity rteAddBeReject = dto.getExtraObj_for_reviceMessage();
				if(rteAddBeReject != null && !CommonUtils.isStringEmpty(rteAddBeReject.getUserAvatarFileName(),true))
				{
					String uid=rteAddBeReject.getUser_uid();
				}
			}
			else if(dto.getMessageType() == AlarmMessageType.reviceMessage)
			{
				iconView.setImageResource(R.mipmap.chat_plus_func_image_normal);

				RosterElementEntity reMessage = dto.getExtraObj_for_reviceMessage();
				if(reMessage != null && !CommonUtils.isStringEmpty(reMessage.getUserAvatarFileName(),true)){
					reMessage.getUser_uid();
				}
			}
			//【TCMD】临时聊天消息的到达提示
			else if(dto.getMessageType() == AlarmMessageType.tempChatMessage)
			{
				Log.d("AlarmsAvtivity_temp","---------------");
				titleLeftFlag.setVisibility( View.GONE);
				iconView.setImageResource(R.mipmap.chat_plus_func_image_normal);

				final MsgBody4Guest tcmd = dto.getExtraObj_for_tempChatMessage();

				Log.d("AlarmsAvtivity_temp","-------tcmd--------");
				if(tcmd != null){
					Log.d("AlarmsAvtivity_temp","-------tcmdIn--------");
					tcmd.getF();
					tcmd.getUserAvatarFileName();

					// 头像文件名更新时同步到临时聊天消息体中
					new Observer()
					{
						@Override
						public void update(Observable o, Object arg) {
							String avatarFileName = (String)arg;
							if(avatarFileName != null)
								tcmd.setUserAvatarFileName(avatarFileName);
						}
					};
				}
			}
			//【群聊】群聊消息的到达提示
			else if(dto.getMessageType() == AlarmMessageType.groupChatMessage)
			{
				String groupMsgObj = dto.getExtraObj_for_groupChatMessage();

				iconView.setImageResource(R.mipmap.chat_plus_func_image_normal);

				if(groupMsgObj != null){
					// 如果“群消息提示音”设置是关闭的就显示静音图标，否则就隐藏它
					if(!PreferencesToolkits.isGroupMsgToneOpen(AlarmsActivity.this, groupMsgObj))
						silentIconView.setVisibility(View.VISIBLE);
					else
						silentIconView.setVisibility(View.GONE);
				}
			}
			else
			{
				iconView.setImageResource(R.mipmap.chat_plus_func_image_normal);
			}

			return convertView;
		}

		public int getSelectedListViewIndex() {
			return selectedListViewIndex;
		}

		public void setSelectedListViewIndex(int selectedListViewIndex) {
			this.selectedListViewIndex = selectedListViewIndex;
		}

		@Override
		public void notifyDataSetChanged() 
		{
			// The base refresh runs first, so getCount below sees the current data size.
			super.notifyDataSetChanged();

			//--------------------------------------------------------------
			// 当且仅当列表为空时才显示无数据提示，否则就隐藏此提示
			if(getCount() <= 0){
				llNoAlarms.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
			else{
				llNoAlarms.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
			//--------------------------------------------------------------
		}

		public void clearGroupAvatarCache(String gid) {
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the options menu from being shown.
		return false;
	}

	@Override
	protected DataFromServer queryData(String... params) {
		return null;
	}

	@Override
	protected void refreshToView(Object o) {

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN updates the point; moves and ups leave the recorded position unchanged,
		// and every event is still dispatched normally.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			floatMenuShowPoint_forListView.x = (int) ev.getRawX();
			floatMenuShowPoint_forListView.y = (int) ev.getRawY();
		}
		return super.dispatchTouchEvent(ev);
	}
}
