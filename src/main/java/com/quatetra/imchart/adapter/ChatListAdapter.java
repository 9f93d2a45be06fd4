/*
 * Adapts a chat message list for display in a ListView: it chooses one of 19 row layouts from each
 * message's type, builds a view holder with its click listeners once per inflated row, and rebinds
 * text, send status, voice playback, download and upload progress on every getView call.
 * Subclasses supply the backing list and the actual sending and resending. A private voice-player
 * wrapper keeps the single currently playing message in a shared field, and getView reads that
 * field to pick each voice row's icon. Upload callbacks for images and voice change the message's
 * secondary status, and a completed upload is passed back to the subclass through an Observer.
 */
package com.quatetra.imchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.R;
import com.quatetra.imchart.base.ArrayListObservable;
import com.quatetra.imchart.chat.file.BigFileViewerActivity;
import com.quatetra.imchart.chat.file.FileMeta;
import com.quatetra.imchart.chat.file.HttpFileDownloadHelper;
import com.quatetra.imchart.chat.file.ReceivedShortVideoHelper;
import com.quatetra.imchart.chat.img.AsyncBitmapLoader;
import com.quatetra.imchart.chat.img.sendimg.SendImageHelper;
import com.quatetra.imchart.chat.location.LocationUtil;
import com.quatetra.imchart.chat.location.PoiResultEnty;
import com.quatetra.imchart.chat.voice.SendVoiceHelper;
import com.quatetra.imchart.chat.voice.VoicePlayer;
import com.quatetra.imchart.chat.voice.VoicePlayerEx;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.quatetra.imchart.utils.ChatDataHelper;
import com.quatetra.imchart.utils.GsonHelper;
import com.quatetra.imchart.utils.HeaderUtils;
import com.quatetra.imchart.utils.IntentFactory;
import com.quatetra.imchart.utils.WidgetUtils;
import com.quatetra.imchart.widget.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Abstract base adapter; subclasses must provide getChattingDatas,
 * sendImageOrVoiceMessageAsyncImpl and reSendImpl.
 */
public abstract class ChatListAdapter extends AListAdapter2<ChatMsgEntity> {
	private final static String TAG = "ChatListAdapter";

	/**
	 * 对话框listview引用
	 */
	protected ListView theListViewBtContact = null;

	/**
	 * Written only by the scroll listener; it starts as true so selectionLastLine scrolls before
	 * the user has scrolled at all.
	 */
	private boolean lastItemVisible = true;

	protected String friendUID = null;

	// async bitmap loader for sended send
	protected AsyncBitmapLoader asyncLoader = null;
	// async bitmap loader for send short video
	protected AsyncBitmapLoader asyncLoaderForShortVideo = null;
	// and the voice player.
	private VoicePlayerImpl voicePlayerWrapper = null;
	/**
	 * The one message whose voice is playing, compared by reference. Null means nothing is
	 * playing, and setting a new value implicitly ends the previous row's playing icon on the next
	 * refresh.
	 */
	private ChatMsgEntity _currentVoicePlayingCME = null;

	/**
	 * Passed to every ContentOnClickListener and from there into the image and voice download URL
	 * builders.
	 */
	private boolean needDump = true;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param theListViewBtContact
	 * @param friendUID
	 *            may be null if the adapter don't is a firned single chat adapter.
	 * @param needDump
	 */
	public ChatListAdapter(Activity context, ListView theListViewBtContact
			, String friendUID, boolean needDump) {
		super(context, -1);

		this.theListViewBtContact = theListViewBtContact;

		this.friendUID = friendUID;

		this.needDump = needDump;

		//用于发送图片时展示图片用
		this.asyncLoader = new AsyncBitmapLoader(SendImageHelper.getSendPicSavedDirHasSlash(context));

		//用于发送短视频时展示短视频用
		this.asyncLoaderForShortVideo = new AsyncBitmapLoader(ReceivedShortVideoHelper.getReceivedShortVideoSavedDirHasSlash());

		// One player per adapter; forParentDestraoy must be called by the owner to release it.
		this.voicePlayerWrapper = new VoicePlayerImpl();

		// for scorll to buttom
		if (theListViewBtContact != null) {
			// 聊天列表注册滑动事件，记录最后一条数据是否可见
			theListViewBtContact.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
					// The bottom is reached when the visible window ends at the last row, e.g.
					// first 10 + visible 5 == total 15. onScroll also fires on layout changes, so
					// onScrollToBottom may run repeatedly while the list rests at the bottom.
					if (firstVisibleItem + visibleItemCount == totalItemCount) {
						setLastItemVisible(true);
						onScrollToBottom();// scroll to bottom.
					}
					else {
						setLastItemVisible(false);
					}
				}
			});
		}
	}

	/**
	 * 些方法供子类重写，在列表滚动到最底部时被调用。
	 */
	protected void onScrollToBottom() {

	}

	/**
	 * 监听listview滚动状态，判断latestView是否可见
	 * 
	 * @return true 可见，false 不可见
	 */
	public boolean isLastItemVisible() {
		return lastItemVisible;
	}

	/**
	 * @param lastItemVisible
	 *            the lastItemVisible to set
	 */
	private void setLastItemVisible(boolean lastItemVisible) {
		this.lastItemVisible = lastItemVisible;
	}

	public void setMapItemClickedListener(OnMapItemClickedListener l) {
		this.mapItemClickedListener = l;
	}

	public interface OnMapItemClickedListener {

		/**
		 * 地理位置聊天项被点击.
		 * 
		 * @param mapItemType
		 *            地理位置聊天项的聊天类型
		 * @param jsonString
		 *            地理位置聊天项聊天的Text信息
		 */
		void onMapItemClicked(int mapItemType, String jsonString);

	}

	private OnMapItemClickedListener mapItemClickedListener;

	@Override
	public int getItemViewType(int position) {
		// The message type is used directly as the view type, so ListView only hands back a
		// convertView inflated for the same type; every type must fall in 0..18 to stay below
		// getViewTypeCount.
		ChatMsgEntity entity = getChattingDatas().get(position);
		return entity.getMsgType();
	}

	// direct use the "chatDatas" is a native solution.
	@Override
	protected ArrayList<ChatMsgEntity> createListData() {
		// Returns the same list that getChattingDatas wraps, so the adapter sees changes to the
		// chat data without copying.
		return getChattingDatas().getDataList();
	}

	/**
	 * 聊天类型总类数 (19种).
	 */
	@Override
	public int getViewTypeCount() {
		// 枚举项为0到18 (详见ChatDataHelper里的inflateChattingListItemView方法)
		return 19;
	}

	/**
	 * 取得当前对话框的ListView的list数据对象
	 * 
	 * @return
	 */
	protected abstract ArrayListObservable<ChatMsgEntity> getChattingDatas();

	// just like ListView's view(can better view the detail internal impl.)
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Filled either freshly below or from the recycled view's tag; the holder layout differs
		// by type, so the binding branches further down mirror the creation branches.
		ChatDataHelper.ViewHolder holder = null;
		// 先找到这条消息
		final ChatMsgEntity entity = getChattingDatas().get(position);

		int type = entity.getMsgType();

		// 由于这个adapter的item种类有点多,先按type找到不同的viewholder结构
		if (convertView == null) {

			// Layout selection lives in ChatDataHelper; an unknown type gives null and this method
			// returns null for that row.
			convertView = ChatDataHelper.inflateChattingListItemView(layoutInflater, type);

			if (convertView == null) {
				return null;
			}

			holder = new ChatDataHelper.ViewHolder();

			// Type 14 rows hold only a time and a text view, with no listeners or status views.
			if (type == 14) {
				holder.tvSendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.tvContent = convertView.findViewById(R.id.tv_chatcontent);
			} else if (type == 17
					|| type == 18) {
				// this branch is only location message display!

				holder.tvSendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.tvContent = convertView.findViewById(R.id.tv_chatcontent);
				holder.wvLocationPic = (WebView) convertView.findViewById(R.id.wv_location);
				holder.flLocation = (FrameLayout) convertView.findViewById(R.id.imfl_location_item);
				// Created once per inflated view, so it cannot capture the message; instead it
				// reads the location JSON from the tag that each bind sets on flLocation.
				holder.flLocation.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if (type == 17
								|| type == 18) {
							if (mapItemClickedListener != null) {
								mapItemClickedListener.onMapItemClicked(type, (String) arg0.getTag(R.id.imfl_location_item));
							}
						}
					}
				});

			} else {
				// else branch is all is message display!

				holder.tvSendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.tvContentMainLayout = (ViewGroup) convertView
						.findViewById(R.id.tv_chatcontent_main_layout);
				holder.tvContent = convertView.findViewById(R.id.tv_chatcontent);
				holder.tvChatSendFaild = (ImageView) convertView
						.findViewById(R.id.tv_chat_send_faild);
				// The message type is stored in the holder for ChatDataHelper's content binding.
				holder.isComMsg = type;
				holder.tvUserHead = (ImageView) convertView.findViewById(R.id.iv_userhead);

				holder.tvSendstatusSencondaryLayout = convertView
						.findViewById(R.id.tv_sendstatus_sencondary_ll);
				holder.tvSendstatusSencondaryHintView = (TextView) convertView
						.findViewById(R.id.tv_sendstatus_sencondary_viewHint);
				holder.tvContent_playStatus = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent_playStatus_for_voice);
				holder.tv_chatcontent_previewimg_forShorVideo = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent_previewimg_forShortVideo);
				holder.tvProgressBar = (ProgressBar) convertView
						.findViewById(R.id.tv_chatcontent_Progress);
				holder.tv_chatcontent_filesize_forFile = (TextView) convertView
						.findViewById(R.id.tv_chatcontent_filesize_forFile);
				holder.tv_chatcontent_fileicon_forFile = (ImageView) convertView
						.findViewById(R.id.tv_chatcontent_fileicon_forFile);

				// 监听对象随holder一起缓存，避免每次都new出来
				ContentOnClickListener cocl = new ContentOnClickListener(this.needDump);
				holder.tvContentMainLayout.setOnClickListener(cocl);
				holder.contentOnClickListener = cocl;

				HeadIconOnClickListener hiocl = new HeadIconOnClickListener();
				holder.tvUserHead.setOnClickListener(hiocl);
				holder.headIconOnClickListener = hiocl;
				//
				if (holder.tvChatSendFaild != null) {
					SendFailedImageOnClickListener sfiocl = new SendFailedImageOnClickListener();
					holder.tvChatSendFaild.setOnClickListener(sfiocl);
					holder.sendFialedOnClickListener = sfiocl;
				}

			}

			// The holder is stored on the view so the else branch below can recover it when
			// ListView recycles the row.
			convertView.setTag(holder);
		} else {
			holder = (ChatDataHelper.ViewHolder) convertView.getTag();
		}

		if (type == 14) {

			// Time rows just show the formatted date and the raw text.
			holder.tvSendTime.setText(entity.getDateHuman());
			((TextView) holder.tvContent).setText(entity.getText());

		} else if (type == 17
				|| type == 18) {

			// 初始化时间数据
			holder.tvSendTime.setText(entity.getDateHuman());

			// 初始化地理坐标数据
			PoiResultEnty poi = GsonHelper.JSONToObj(entity.getText(), PoiResultEnty.class);
			((TextView) holder.tvContent).setText(poi.getAddress());
			// The map image is a web page built from the coordinates parsed out of the message's
			// JSON text.
			holder.wvLocationPic.loadUrl(LocationUtil.getMapUrl(poi.getLatitude(),
					poi.getLongitude()));
			// The raw JSON, not the parsed object, is handed to OnMapItemClickedListener on click.
			holder.flLocation.setTag(R.id.imfl_location_item, entity.getText());

		} else {
			// else branch is all is message display!

			// (必须放在这里，因为要用于点击时获得当前条目的信息(即使视图在滚动时被复用，但是成员变量info却是OK的))
			((ContentOnClickListener) holder.contentOnClickListener).setPosition(position);
			((HeadIconOnClickListener) holder.headIconOnClickListener).setPosition(position);

			//
			if (holder.tvChatSendFaild != null) {
				((SendFailedImageOnClickListener) holder.sendFialedOnClickListener)
						.setPosition(position);
			}

			// 初始化时间数据
			holder.tvSendTime.setText(entity.getDateHuman());

			/**
			 * 以下的方法为发送状态的动画控制和初始化
			 */
			setupSendStatusForGetView(entity, holder.tvChatSendFaild);

			/**
			 * 以下的方法为语音播放状态初始化.
			 */
			setupPlayStatusForVoiceView(entity, holder.tvContent_playStatus);
			//
			setupDownloadStatusForVoiceView(entity, holder.tvProgressBar);

			// 初始化图片、语音、文字消息的展示
			// asyncLoader主要用于图片、短视频的加载，
			boolean forShortVideo = entity.getMsgType() == 16
					|| entity.getMsgType() == 15;
			// Types 15 and 16 load previews from the short-video directory; all other types use
			// the sent-picture directory loader.
			ChatDataHelper.setChatMessageItemContentValue(context, this, holder, entity.getText(),
					entity.getMsgType(), forShortVideo ? asyncLoaderForShortVideo : asyncLoader);

			// 发送图片和语音时，实际动作还需要一样处理
			if (entity.getMsgType() == 4
					|| entity.getMsgType() == 6) {
				// 根据二级发送状态进行不同处理
				processImageOrVoiceMessageOfSentForGetView(context, entity,
						holder.tvSendstatusSencondaryLayout, holder.tvSendstatusSencondaryHintView,
						createObserverForImageOrVoiceUploadProcessOK(entity.getMsgType()),
						entity.getMsgType());
			}

			// 发送大文件时，实际动作还需要一样处理
			if (entity.getMsgType() == 12) {
				// Type 12 rows show upload progress on the shared progress bar and secondary
				// layout.
				processBigFileMessageOfSentForGetView(context, entity, holder);
			}

			if (entity.getMsgType() == 15) {
				// Type 15 rows show upload progress as text in the hint view.
				processShortVideoMessageOfSentForGetView(context, entity, holder);
			}

			// 初始化头像
			setupHeadIconForGetView(entity, holder.tvUserHead);

			// 如果是礼物
			if (entity.getMsgType() == 9) {
				// start the rotate anim.
				((AnimationDrawable) holder.tvGiftRotateEfectView.getBackground()).start();
			}
		}

		return convertView;
	}

	/**
	 * 创建一个图片或语音文件上传OK后的回调通知obsever.
	 * 
	 * @param msgType
	 *            图片或语音消息的类型
	 * @return 创建并返回的observer实例对象
	 */
	protected Observer createObserverForImageOrVoiceUploadProcessOK(final int msgType) {
		// The upload callback in processImageOrVoiceMessageOfSentForGetView calls this with an
		// Object[] of exactly two strings, file name then fingerprint, which update unpacks in
		// that order.
		final Observer observerForImageAndVoiceUploadProcessOK = new Observer() {

			@Override
			public void update(Observable arg0, Object args) {
				// 获取上传完成的图片或语音文件名及消息指纹
				Object[] _args = (Object[]) args;
				String imageOrVoiceFileName = (String) _args[0];
				String fingerPrint = (String) _args[1];
				// 发送上传完成的图片或语音消息给对方
				sendImageOrVoiceMessageAsyncImpl(msgType, imageOrVoiceFileName, fingerPrint);
			}
		};

		return observerForImageAndVoiceUploadProcessOK;
	}

	/**
	 * 异步非阻任务[发送图片或语音信息给对方(非阻塞)]
	 */
	protected abstract void sendImageOrVoiceMessageAsyncImpl(int msgType,
			final String imageOrVoiceFileName, final String fingerPrint);

	/**
	 * 设置ListView Item中的头像
	 * 
	 * @param sourceImgView
	 *            ImageView控件
	 */
	protected void setupHeadIconForGetView(ChatMsgEntity entity, ImageView sourceImgView) {
		// Outgoing and incoming messages each take their head image from a separate IMClientConfig
		// setting.
		if (entity.isOutgoing())
		{
			sourceImgView.setImageResource(HeaderUtils.getHeaderImageSources(IMClientConfig
					.instance().getCHATHEADIMG()));
		} else {
			sourceImgView.setImageResource(HeaderUtils.getHeaderImageSources(IMClientConfig
					.instance().getCHATHEADIMGCLIENT()));
		}
	}

	/**
	 * 提供好友的头像源
	 * 
	 * @return
	 */
	protected Bitmap getFriendAvatarBitmap() {
		// Default has no avatar; subclasses may override.
		return null;
	}

	/**
	 * 提供用户自已的头像源
	 * 
	 * @return
	 */
	protected Bitmap getLocalAvatarBitmap() {
		// Default has no avatar; subclasses may override.
		return null;
	}

	/**
	 * 设置ListView Item中发送状态显示图像
	 * 
	 * @param sourceImgView
	 *            ImageView控件
	 */
	protected void setupSendStatusForGetView(ChatMsgEntity entity, ImageView sourceImgView) {
		if (entity.isOutgoing())
		{
			// Status 2 shows the error icon, 1 hides the view, and any other value shows the
			// loading drawable.
			int sendStatus = entity.getSendStatus();
			if (sendStatus == 2) {
				sourceImgView.setImageResource(R.mipmap.chatting_list_view_item_msg_send_error);

				sourceImgView.setVisibility(View.VISIBLE);
			} else
			{
				// 当==1的时候，说明服务器已经收到该消息，不需要再显示客户端的发送中状态
				if (sendStatus == 1) {
					sourceImgView.setImageDrawable(null);
					sourceImgView.setVisibility(View.GONE);
				} else {
					sourceImgView.setImageResource(R.drawable.common_loading_small1);

					sourceImgView.setVisibility(View.VISIBLE);
				}
			}

			// The loading drawable is started only if it is an AnimationDrawable; a static image
			// is left as is.
			if (sourceImgView.getDrawable() != null
					&& sourceImgView.getDrawable() instanceof AnimationDrawable) {
				((AnimationDrawable) sourceImgView.getDrawable()).start();
			}
		}
	}

	/**
	 * 设置ListView
	 * Item中语音播放状态icon显示（不同于语音下载的状态icon，系同一个控件，但显示的是不同的图片）。
	 * 
	 * @param sourceImgView
	 *            ImageView控件
	 */
	protected void setupPlayStatusForVoiceView(ChatMsgEntity entity, ImageView sourceImgView) {
		if (entity.getMsgType() == 7 || entity.getMsgType() == 6) {
			// The playing state comes from the wrapper's shared field, so after a notify only the
			// one current message shows the animated icon.
			boolean playing = this.voicePlayerWrapper.isEntityVoicePlaying(entity);
			int normalImgResId = 0;
			if (playing) {
				if (entity.getMsgType() == 7) {
					normalImgResId = R.drawable.chatting_voice_playing_anim_l;
				} else if (entity.getMsgType() == 6) {
					normalImgResId = R.drawable.chatting_voice_playing_anim_r;
				}
				if (normalImgResId != 0) {
					sourceImgView.setImageResource(normalImgResId);
					((AnimationDrawable) sourceImgView.getDrawable()).start();
				}
			} else {
				if (entity.getMsgType() == 7) {
					normalImgResId = R.mipmap.chatting_voice_normal_l;
				} else if (entity.getMsgType() == 6) {
					normalImgResId = R.mipmap.chatting_voice_normal_r;
				}
				sourceImgView.setImageResource(normalImgResId);
			}
		}
	}

	/**
	 * 设置ListView
	 * Item中语音下载进度的显示。
	 * 
	 * @param sourceProBar
	 *            ProgressBar控件
	 */
	protected void setupDownloadStatusForVoiceView(ChatMsgEntity entity, ProgressBar sourceProBar) {
		if (entity.getMsgType() == 7) {
			// Status 1 shows the bar with the stored progress; 0, 2 and 3 all hide it, so a failed
			// download looks like a finished one.
			switch (entity.getDownloadStatus().getStatus()) {
			case 1:
				sourceProBar.setVisibility(View.VISIBLE);
				sourceProBar.setProgress(entity.getDownloadStatus().getProgress());
				break;
			case 3:
				// 下载出现异常，暂时作为正常结束处理好了
			case 2:
				// 下载结束（正常结束）
			case 0:
				// 从未下载
				sourceProBar.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 重新发送这个信息
	 * 
	 * @param msg
	 */
	protected abstract void reSendImpl(ChatMsgEntity msg);

	/**
	 * 滚动到最后1条item
	 */
	protected void selectionLastLine() {
		// Scrolls only when the user was already at the bottom, so reading older messages is not
		// interrupted.
		if (this.isLastItemVisible())// 如果最后1条item可见才滚哦
		{
			showLastItem();
		}
	}

	/**
	 * 滚动到最后1项
	 */
	public void showLastItem() {
		// Selects the last row; with an empty list this passes -1.
		theListViewBtContact.setSelection(theListViewBtContact.getCount() - 1);
	}

	/**
	 * Stops using the voice player's resources; to be called by the host when it is destroyed.
	 */
	public void forParentDestraoy() {
		this.voicePlayerWrapper.release();
	}

	/**
	 * 只刷新listview的UI，但不做滚动处理。
	 */
	public void notifyDataSetChangedNotSelectLastLine() {

		// Currently identical to notifyDataSetChanged; used by the voice and download code so a
		// refresh never forces a scroll.
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
	}

	/**
	 * 聊天内容的点击事件：查看图片、播放或停止语音等。
	 */
	private class ContentOnClickListener implements View.OnClickListener {
		private int position = 0;
		private boolean needDump = true;

		public ContentOnClickListener(boolean needDump) {
			this.needDump = needDump;
		}

		public void setPosition(int pos) {
			this.position = pos;
		}

		public void onClick(View v) {
			// position is the one set at the last bind of this row, so the click acts on the
			// message the row shows now.
			ChatMsgEntity info = getItem(position);

			if (info.getMsgType() == 4) {
				String msgTIP = info.getText();
				if (msgTIP != null) {
					Intent it = IntentFactory.createImageViewActivityIntent_fromFile(context,
							SendImageHelper.getSendPicSavedDirHasSlash(context) + msgTIP);
					((Activity) context).startActivity(it);
				}
			} else if (info.getMsgType() == 5) {
				// 本地有该图片就直接查看，否则从网络加载
				String msgTIP = info.getText();
				if (msgTIP != null) {
					Intent it = null;

					// Received images share the sent-picture directory as a local cache; if the
					// file is absent the viewer is given a download URL and that directory to save
					// into.
					File file = new File(SendImageHelper.getSendPicSavedDirHasSlash(context)
							+ msgTIP);
					if (file.exists()) {
						it = IntentFactory.createImageViewActivityIntent_fromFile(context,
								file.getAbsolutePath());
						((Activity) context).startActivity(it);
					} else {
						it = IntentFactory.createImageViewActivityIntent_fromUrl(context,
								SendImageHelper.getImageDownloadURL(context, msgTIP, this.needDump),
								SendImageHelper.getSendPicSavedDir(context));
						((Activity) context).startActivity(it);
					}
				}
			}
			else if (info.getMsgType() == 7
					|| info.getMsgType() == 6) {

				// Clicking the playing message stops it; clicking any other voice message switches
				// playback to it.
				boolean isPlaying = voicePlayerWrapper.isEntityVoicePlaying(info);//当前这个语音项是否正在播放哦
				if (isPlaying) {
					voicePlayerWrapper.stopVoice();
				}
				else {
					//当前动作为等待播放语音！
					voicePlayerWrapper.setPlayingStatus(info, true);
					boolean doOk = voicePlayerWrapper.playVoice(info, this.needDump);
					if (!doOk) {
						// A false result clears the mark and refreshes the rows, which also
						// happens right after a download is started.
						voicePlayerWrapper.clearPlayingStatus(true);
					}
				}
			}
			// 文件消息点击
			else if (info.getMsgType() == 12 || info.getMsgType() == 13) {

				FileMeta meta = (FileMeta) info.getTextObject();
				if (meta != null) {

					try {
						String fileName = meta.getFileName();
						String fileMD5 = meta.getFileMd5();
						long fileSize = meta.getFileLength();
						String fileAbsolutePath = meta.getFilePath();
						info.getMsgType();
						File filePath = new File(fileAbsolutePath);
						// The viewer receives the parent directory plus the name; a path without a
						// parent throws and is logged by the catch below.
						fileAbsolutePath = filePath.getParentFile().getAbsolutePath();
						((Activity) context).startActivity(new Intent(context, BigFileViewerActivity.class).putExtra("fileName", fileName)
								.putExtra("fileDir", fileAbsolutePath).putExtra("fileMd5", fileMD5).putExtra("fileLength", fileSize));

					} catch (Exception e) {
						Log.w(TAG, e);
					}
				}
			} else if (info.getMsgType() == 15
					|| info.getMsgType() == 16) {// 短视频消息

				FileMeta meta = (FileMeta) info.getTextObject();
				if (meta != null) {

					try {
						String fileName = meta.getFileName();
						String fileMD5 = meta.getFileMd5();
						long fileSize = meta.getFileLength();
						String fileAbsolutePath = meta.getFilePath();
						File filePath = new File(fileAbsolutePath);
						fileAbsolutePath = filePath.getParentFile().getAbsolutePath();

						// 本地文件存在且长度一致即视为完整
						if (!filePath.exists() || filePath.length() != fileSize) {
							Log.d(TAG, "点击的视频文件：" + fileName + "不存在或不完整，播放前可能需要下载哦。。。");
						}
						else {
							Log.d(TAG, "点击的视频文件：" + fileName + "已经存在，直接播放之！");
						}
					} catch (Exception e) {
						Log.w(TAG, e);
					}
				}
			}
		}
	};

	/**
	 * 头像的点击事件（目前不做处理）。
	 */
	private class HeadIconOnClickListener implements View.OnClickListener {
		private int position = 0;

		public void setPosition(int pos) {
			this.position = pos;
		}

		public void onClick(View v) {
			int type = getItem(position).getMsgType();
		}
	};

	/**
	 * 消息发送失败点击重发事件.
	 */
	private class SendFailedImageOnClickListener implements View.OnClickListener {
		private int position = 0;

		public void setPosition(int pos) {
			this.position = pos;
		}

		public void onClick(View v) {
			final ChatMsgEntity entity = getItem(position);
			if (entity == null) {
				Log.w(TAG, "entity是null，消息重发不能继续哦。");
				return;
			}

			// 只有自已发送的消息才有重发哦
			if (entity.isOutgoing()) {
				// Resending only happens after the user confirms; Cancel just closes the dialog.
				new AlertDialog.Builder(context)
						.setTitle(context.getResources().getString(R.string.chat_resend_prompt_title))
						.setMessage(
								context.getResources().getString(
										R.string.chat_resend_prompt_msg))
						.setPositiveButton(
								context.getResources().getString(R.string.general_ok),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										reSendImpl(entity);
									}
								})
						.setNegativeButton(context.getResources().getString(R.string.general_cancel), null)
						.show();
			}
		}
	}

	/**
	 * 语音播放的包装类。
	 */
	private class VoicePlayerImpl {

		private VoicePlayer voicePlayer = null;

		public VoicePlayerImpl() {
			// Built with the adapter's context, so the adapter must be given a live Activity.
			this.voicePlayer = new VoicePlayerEx(context, true);
			// When playback finishes, the playing mark is cleared and the rows refreshed so the
			// icon returns to normal.
			this.voicePlayer.setOnCompletionObserver(new Observer() {
				@Override
				public void update(Observable observable, Object data) {
					clearPlayingStatus(true);
				}
			});
		}

		/**
		 * 释放相关资源.
		 */
		private void release() {
			this.voicePlayer.release();
		}

		/**
		 * 判断某条item是否正在播放语音哦。
		 * 
		 * @return true表示是，否则false
		 */
		private boolean isEntityVoicePlaying(ChatMsgEntity entity) {
			// Reference equality: a different ChatMsgEntity with the same content does not count
			// as playing.
			return _currentVoicePlayingCME != null && _currentVoicePlayingCME == entity;
		}

		/**
		 * 清除当前正在播放状态哦。
		 * 
		 * @param noticeAdapter
		 *            true表示同时通知adapter更新相应条目为正常状态哦。
		 */
		private void clearPlayingStatus(boolean noticeAdapter) {
			setPlayingStatus(null, noticeAdapter);
		}

		/**
		 * 设置当前条目为正在播放状态.
		 * 
		 * @param entity
		 *            当前条目的对象实例
		 * @param noticeAdapter
		 *            true表示同时通知adapter更新相应条目更新为播放状态哦。
		 */
		private void setPlayingStatus(ChatMsgEntity entity, boolean noticeAdapter) {
			// Only the shared field is changed; the icons update only when a refresh follows, so
			// callers passing false must notify themselves.
			_currentVoicePlayingCME = entity;
			if (noticeAdapter) {
				notifyDataSetChangedNotSelectLastLine();
			}
		}

		/**
		 * 播放语音，本地不存在且为接收的语音时先下载。
		 * 
		 * @return 如果播放开始返回true，否则返回false
		 */
		private boolean playVoice(final ChatMsgEntity entity, final boolean needDump) {
			// The file name comes from the current playing message set by the click handler, while
			// the entity argument supplies the type and download status.
			if (_currentVoicePlayingCME != null) {
				String voiceFileName = _currentVoicePlayingCME.getText();
				if (voiceFileName != null) {

					String voiceFileFullPath = SendVoiceHelper
							.getSendVoiceSavedDirHasSlash(context) + voiceFileName;
					// Sent and downloaded voice files share one directory, so a file downloaded
					// earlier plays locally without downloading again.
					File localFile = new File(voiceFileFullPath);
					// 本地存在文件
					if (localFile.exists()) {
						try {
							voicePlayer.play(voiceFileFullPath);
							return true;
						} catch (Exception e) {
							WidgetUtils
									.showToast(
											context,
											context.getString(R.string.chat_playvoice_play_faild),
											WidgetUtils.ToastType.WARN);
							return false;
						}
					}
					// 从远程下载文件
					else {
						// Only type 7 may be downloaded; a missing local file for type 6 shows a
						// toast and fails.
						boolean clientImp = entity.getMsgType() == 7;
						// 只有接收的语音才需要下载
						if (!clientImp) {
							WidgetUtils
									.showToast(
											context,
											context.getString(R.string.chat_playvoice_play_faild2),
											WidgetUtils.ToastType.INFO);
							return false;
						} else {
							// do download start.
							new HttpFileDownloadHelper.DownloadAsyncRoot(((Activity) context), SendVoiceHelper
									.getVoiceDownloadURL(context, voiceFileName, needDump),
									SendVoiceHelper.getSendVoiceSavedDir(context)) {

								@Override
								protected void onPreExecute() {
									// 下载中
									entity.getDownloadStatus().setStatus(1);
									notifyDataSetChangedNotSelectLastLine();
								}

								@Override
								protected void onProgressUpdate(Integer... values) {
									// The first progress value is stored and shown on the bar at
									// each refresh.
									entity.getDownloadStatus().setProgress(values[0]);
									notifyDataSetChangedNotSelectLastLine();
								}

								@Override
								protected void onPostExecute_onSucess(String result) {
									try {
										// result is the downloaded file path, played directly from
										// there.
										voicePlayer.play(result);
										// 当前条目置于播放状态
										setPlayingStatus(entity, false);

										// 下载结束（成功）
										entity.getDownloadStatus().setStatus(2);
										notifyDataSetChangedNotSelectLastLine();
									} catch (Exception e) {
										WidgetUtils
												.showToast(
														context,
														context.getString(R.string.chat_playvoice_play_faild3),
														WidgetUtils.ToastType.WARN);

										// 语音播放状态表示未播放
										clearPlayingStatus(true);
									}
								}

								@Override
								protected void onPostExecute_onException(Exception e) {
									WidgetUtils.showToast(
											context,
											context.getString(R.string.chat_playvoice_play_faild4),
											WidgetUtils.ToastType.WARN);

									// 下载结束（失败）
									entity.getDownloadStatus().setStatus(3);

									// 语音播放状态
									clearPlayingStatus(true);
								}
							}.execute();
						}
					}
				}
			}

			return false;
		}

		/**
		 * 停止语音播放（如果有正在播放语音哦）。
		 */
		private void stopVoice() {
			// The mark is cleared before stopping, so the row is reset even if stop throws.
			clearPlayingStatus(true);
			try {
				voicePlayer.stop();
			} catch (Exception e) {
				Log.w(TAG, e);
			}
		}
	}

	/**
	 * 处理（图片、语音）消息发送的应有的UI交互部分，就是响应不同的异步执行结果{等待处理，正在处理，正常完成，异常}哦。
	 * 
	 * @param context
	 * @param entity
	 *            当前条目的实体对象
	 * @param tvSendstatusSencondaryLayout
	 *            二级进度显示布局
	 * @param tvSendstatusSencondaryHintView
	 *            具体的文字提示消息
	 * @param observerForImageAndVoiceUploadProcessOK
	 *            上传处理完毕后的回调处理observer，常用与实际发消息啦
	 * @param msgTYPE
	 *            消息类型
	 */
	private static void processImageOrVoiceMessageOfSentForGetView(final Context context,
			final ChatMsgEntity entity, final View tvSendstatusSencondaryLayout,
			final TextView tvSendstatusSencondaryHintView,
			Observer observerForImageAndVoiceUploadProcessOK, final int msgTYPE) {
		// Secondary status: 0 untouched, 1 pending, 2 uploading, 3 done, 4 failed.
		switch (entity.getSendStatusSecondary()) {
		case 2:
			// 正在发送中
			setVisibleForImageMessageSecondaryProgress(tvSendstatusSencondaryLayout,
					tvSendstatusSencondaryHintView, true, context
							.getString(R.string.chat_sendpic_send_status_sencondary_hint_sending));

			break;
		case 1:
			// 等待处理=======>接下来开始真正做上传动作啦！
			setVisibleForImageMessageSecondaryProgress(tvSendstatusSencondaryLayout,
					tvSendstatusSencondaryHintView, true, context
							.getString(R.string.chat_sendpic_send_status_sencondary_hint_pending));

				// The upload is started from the bind, so each rebind while the status is still 1
				// starts it again until processing() changes the status to 2.
				if (entity.getText() != null) {
					// 待上传的图片或语音文件名
					final String imageOrVoiceFileName = entity.getText();
					final String fingerPrint = entity.getFingerPrintOfProtocal();

					// 上传过程的回调
					ChatMsgEntity.SendStatusSecondaryResult ssr = new ChatMsgEntity.SendStatusSecondaryResult() {
						@Override
						public void processing() {
							// 更改为显示“发送中”状态哦
							entity.setSendStatusSecondary(2);
							// Updates the views captured at bind time, which may by now show
							// another message if the row was recycled.
							setVisibleForImageMessageSecondaryProgress(
									tvSendstatusSencondaryLayout,
									tvSendstatusSencondaryHintView,
									true,
									context.getString(R.string.chat_sendpic_send_status_sencondary_hint_sending));
						}

						@Override
						public void processOk() {
							// 上传完成======》回调
							entity.setSendStatusSecondary(3);

							setVisibleForImageAndVoiceMessageSecondaryProgress(
									tvSendstatusSencondaryLayout,
									tvSendstatusSencondaryHintView, false);// View.GONE

							// 回调上传结束的observer哦，然后交给具体的处理者
							if (observerForImageAndVoiceUploadProcessOK != null) {
								// Passes the file name and fingerprint to the observer built by
								// createObserverForImageOrVoiceUploadProcessOK, which forwards
								// them to sendImageOrVoiceMessageAsyncImpl.
								observerForImageAndVoiceUploadProcessOK.update(null,
										new Object[] { imageOrVoiceFileName, fingerPrint });
							}
						}

						@Override
						public void processFaild() {
							// 上传失败
							entity.setSendStatusSecondary(4);
							// Also sets the main send status to 2, so the next bind shows the
							// error icon that opens the resend dialog; no refresh is triggered
							// here.
							entity.setSendStatus(2);
						}
					};

					// 按消息类型开始上传
					if (msgTYPE == 4) {
						// Only types 4 and 6 reach this method, so any other type would start no
						// upload.
						SendImageHelper.processImageUpload(context, imageOrVoiceFileName, ssr, false);
					} else if (msgTYPE == 6) {
						SendVoiceHelper.processVoiceUpload(context, imageOrVoiceFileName, ssr, false);
					}
				}
			break;
		case 3:
			// 正常结束，不需要显示提示给用户了
			setVisibleForImageAndVoiceMessageSecondaryProgress(tvSendstatusSencondaryLayout,
					tvSendstatusSencondaryHintView, false);// View.GONE
			break;
		case 4:
			// 显示"发送失败"提示
			setVisibleForImageMessageSecondaryProgress(tvSendstatusSencondaryLayout,
					tvSendstatusSencondaryHintView, true, context
							.getString(R.string.chat_sendpic_send_status_sencondary_hint_faild));

			break;
		case 0:// 未处理
			setVisibleForImageAndVoiceMessageSecondaryProgress(tvSendstatusSencondaryLayout,
					tvSendstatusSencondaryHintView, false);
			break;
		}
	}

	/**
	 * 处理（大文件发送）消息发送的应有的UI交互部分
	 *
	 * @param context
	 * @param entity
	 *            当前条目的实体对象
	 */
	private static void processBigFileMessageOfSentForGetView(final Context context, final ChatMsgEntity entity, final ChatDataHelper.ViewHolder vh)
	{
		// The same 0..4 secondary status as images and voice, but progress is shown on the row's
		// progress bar.
		switch (entity.getSendStatusSecondary())
		{
			case 3:
				// 正常结束：先刷新进度，再与0一样隐藏并清零进度（此处并没有break语句哦）
				vh.tvProgressBar.setProgress(entity.getSendStatusSecondaryProgress());
			// Resetting the stored progress to 0 means a later bind of this message starts from an
			// empty bar.
			case 0:
				vh.tvSendstatusSencondaryLayout.setVisibility(View.GONE);
				// 进度清零，不然会影响别的条目的显示的哦
				entity.setSendStatusSecondaryProgress(0);
				break;
			case 1:
				// 等待处理
				vh.tvSendstatusSencondaryLayout.setVisibility(View.VISIBLE);
				break;
			case 2:
				// 正在发送，显示进度
				vh.tvSendstatusSencondaryLayout.setVisibility(View.VISIBLE);
				vh.tvProgressBar.setProgress(entity.getSendStatusSecondaryProgress());
				break;
			// A failed upload only hides the progress layout; the error icon comes from the main
			// send status.
			case 4:
				// 发送失败
				vh.tvSendstatusSencondaryLayout.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Short-video uploads show their progress as text, e.g. 42 shows "%42"; pending shows "%0".
	 */
	private static void processShortVideoMessageOfSentForGetView(final Context context, final ChatMsgEntity entity, final ChatDataHelper.ViewHolder vh){
		switch (entity.getSendStatusSecondary()){
			case 0:
				vh.tvSendstatusSencondaryLayout.setVisibility(View.GONE);
				vh.tvSendstatusSencondaryHintView.setText("");
				break;
			case 1:
				vh.tvSendstatusSencondaryLayout.setVisibility(View.VISIBLE);
				vh.tvSendstatusSencondaryHintView.setText("%0");
				break;
			case 2:
				vh.tvSendstatusSencondaryLayout.setVisibility(View.VISIBLE);
				vh.tvSendstatusSencondaryHintView.setText("%" + entity.getSendStatusSecondaryProgress());
				break;
			// There is no break here, so case 3 also runs case 4's line, which hides the layout
			// once more.
			case 3:
				vh.tvSendstatusSencondaryLayout.setVisibility(View.GONE);
				vh.tvSendstatusSencondaryHintView.setText("");
			case 4:
				//4.发送失败
				vh.tvSendstatusSencondaryLayout.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * 设置图片或语音消息（在处于发送中）的二级界面的隐藏或可见性哦。
	 * 
	 * @param sourceProgerssView
	 *            二级进度显示布局根view
	 * @param sourceViewHint
	 *            提示语的文本框
	 * @param visible
	 *            true表示显示二级进度及提示语，否则隐藏之哦
	 */
	private static void setVisibleForImageAndVoiceMessageSecondaryProgress(
			View sourceProgerssView, TextView sourceViewHint, boolean visible) {
		// A null hint leaves the hint text as it was; only visibility changes.
		setVisibleForImageMessageSecondaryProgress(sourceProgerssView, sourceViewHint, visible,
				null);
	}

	/**
	 * 设置图片消息（在处于发送中）的二级界面的隐藏或可见性哦。
	 * 
	 * @param sourceProgerssView
	 *            二级进度显示布局根view
	 * @param sourceViewHint
	 *            提示语的文本框
	 * @param visible
	 *            true表示显示二级进度及提示语，否则隐藏之哦
	 * @param hintMsg
	 *            提示语内容
	 */
	private static void setVisibleForImageMessageSecondaryProgress(View sourceProgerssView,
			TextView sourceViewHint, boolean visible, String hintMsg) {
		// Both views are optional; a null layout or a null hint is skipped rather than causing an
		// error.
		if (sourceProgerssView != null) {
			//设置相关属性（可见性）
			if (visible) {
				sourceProgerssView.setVisibility(View.VISIBLE);
			} else {
				sourceProgerssView.setVisibility(View.GONE);
			}
		}

		//设置二级消息段的提示语
		if (sourceViewHint != null && hintMsg != null) {
			sourceViewHint.setText(hintMsg);
		}
	}
}
