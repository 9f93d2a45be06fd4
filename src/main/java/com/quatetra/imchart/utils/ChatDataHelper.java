/*
 * Connects chat messages to the message store and to the chat list UI. A received payload goes
 * through addChatMessageData, which splits the sender's JSON into content and a type code.
 * prepareRecievedMessage turns those into a ChatMsgEntity, which is handed to the messages
 * provider's putMessage keyed by the sender's uid. A sound, an alarm carrying
 * parseMessageForShow's summary text and an observer update follow. Outgoing messages are built by
 * the addMsgItemToChat_TO_* helpers and stored through addMsgItemToChat. For display,
 * inflateChattingListItemView picks a row layout by view type, and setChatMessageItemContentValue
 * fills a ViewHolder for the same type, handing images and thumbnails to an AsyncBitmapLoader
 * whose callbacks refresh the adapter.
 */
package com.quatetra.imchart.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.eva.epc.common.util.CommonUtils;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.R;
import com.quatetra.imchart.chat.file.FileMeta;
import com.quatetra.imchart.chat.file.ReceivedShortVideoHelper;
import com.quatetra.imchart.chat.file.SendFileHelper;
import com.quatetra.imchart.chat.img.AsyncBitmapLoader;
import com.quatetra.imchart.chat.img.sendimg.SendImageHelper;
import com.quatetra.imchart.chat.location.LocationUtil;
import com.quatetra.imchart.chat.voice.PromtHelper;
import com.quatetra.imchart.chat.voice.SendVoiceHelper;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;
import com.x52im.rainbowchat.im.dto.MsgBodyRoot;

import java.util.Observer;

/**
 * Holds only static methods and the nested ViewHolder, so it keeps no per-chat state of its own;
 * messages and alarms are reached through IMClientConfig.instance().
 */
public class ChatDataHelper
{	
	/**
	 * Tag for the warning logged when a row layout fails to inflate.
	 */
	private static final String TAG = ChatDataHelper.class.getSimpleName();
	
	/** 聊天页面item中"内容"控件（TextView）的优化类 */
	public static class ViewHolder
	{
		/**
		 * Declared as a plain View because its real type depends on the row:
		 * setChatMessageItemContentValue casts it to TextView for text, voice, short-video and
		 * file rows and to ImageView for image rows.
		 */
		public View tvContent;
		public ViewGroup tvContentMainLayout;
		public TextView tvSendTime;
		public int isComMsg = 0;
		public ImageView tvChatSendFaild = null;
		public ImageView tvUserHead=null;

        /** 点击item消息内容按钮监听器 */
        public android.view.View.OnClickListener contentOnClickListener = null;
        /** 点击item头像ImageView按钮监听器*/
        public android.view.View.OnClickListener headIconOnClickListener = null;
		/** 点击发送失败感叹号时的监听器 */
		public android.view.View.OnClickListener sendFialedOnClickListener = null;
		/** 消息发送状态提示UI 容器 */
		public View tvSendstatusSencondaryLayout = null;
		/** 消息发送状态提示文本 */
		public TextView tvSendstatusSencondaryHintView = null;
		/** 小喇叭按钮（用于语音消息的播放状态显示） */
		public ImageView tvContent_playStatus = null;

		/** 短视频处理提示 */
		public ProgressBar tvProgressBar = null;

		/** 短视频缩略图ImageView */
		public ImageView tv_chatcontent_previewimg_forShorVideo = null;
		/**
		 * Filled only for file rows (types 12 and 13), with the size formatted from the FileMeta
		 * length.
		 */
		public TextView tv_chatcontent_filesize_forFile = null;
		/**
		 * Set from SendFileHelper.getFileIconDrawableId, so the icon is chosen from the file name
		 * alone.
		 */
		public ImageView tv_chatcontent_fileicon_forFile = null;

		/**
		 * Used by location rows (17 and 18), which load a map URL from the message's coordinates
		 * instead of drawing a bitmap.
		 */
		public WebView wvLocationPic;
		/*定位*/
		public FrameLayout flLocation;

		public TextView tvPriceForSendView=null;
		public TextView tvDialogueForGiftView=null;
		public ImageView tvGiftRotateEfectView=null;
	}

	/**
	 * Produces the one-line text used for alarms. Image, voice, short-video, location and gift
	 * types become a bracketed localized label, and file messages append the file name after the
	 * label. Type 0 and any unknown type return the content unchanged. A null message gives an
	 * empty string before the type is looked at.
	 */
	public static String parseMessageForShow(Context context, String message, int ty)
	{
		if(message == null)
			return "";

		// image类型
		if(ty == 1)
		{
			message = "["+context.getString(R.string.general_image_desc)+"]";
		}
		// 语音按钮
		else if(ty == 2)
		{
			message = "["+context.getString(R.string.general_voice_desc)+"]";
		}
		// 小视频
		else if(ty == 6)
		{
			message = "["+context.getString(R.string.general_shortvideo_desc)+"]";
		}
		// 位置
		else if(ty == 17||ty == 18)
		{
			// Both 17 and 18 count as location, the same pair prepareRecievedMessage maps to a
			// location entity.
			message = "["+context.getString(R.string.general_location_desc)+"]";
		}
		// 送出礼物动画
		else if(ty == 3)
		{
			message = "["+context.getString(R.string.general_gift_send_desc)+"]";
		}

		// 收到礼物动画
		else if(ty == 4)
		{
			message = "["+context.getString(R.string.general_gift_get_desc)+"]";
		}
		// 文件类型
		else if(ty == 5)
		{
			// File content is FileMeta JSON; if it does not parse, only the bracketed label is
			// returned, with no name after it.
			FileMeta fm = FileMeta.fromJSON(message);
			message = "["+context.getString(R.string.general_bigfile_desc)+"]"
					+ (fm != null ? " "+fm.getFileName() : "");
		}
	
		return message;
	}
	
	/**
	 * Entry point for raw received payloads. The JSON is parsed once into MsgBodyRoot, and its
	 * content (getM) and type code (getTy) go to the overload below, so both paths share the same
	 * storing and alerting steps.
	 */
	public static void addChatMessageData(Context context, RosterElementEntity fromUserRosterElementEntity, String jsonStringMessageFromSender, long timestampForShow, boolean playMessagePromt, boolean changeBottomTabLayoutToDingIconState, Observer observerForBottomTabLayout)
	{	
		// 解析发送方的消息体，取出内容和类型后交给下面的方法处理
		MsgBodyRoot message = MsgBodyRoot.parseFromSender(jsonStringMessageFromSender);
		ChatDataHelper.addChatMessageData(context, fromUserRosterElementEntity, message.getM(), timestampForShow, playMessagePromt, changeBottomTabLayoutToDingIconState, message.getTy(), observerForBottomTabLayout);
	}
	
	/**
	 * 将收到的消息转成聊天消息对象并放入消息数据中，同时添加消息提醒。
	 * @param fromUserRosterElementEntity 本条消息的发送者信息
	 * @param messageContent 文本消息类型对应这个文本内容，其它类型也是代表与之相匹配的内容
	 * @param timestampForShow 本条消息时间戳
	 * @param needReplacePromtAudo 为真时播放新消息声音提示
	 * @param changeBottomTabLayoutToDingIconState 本方法中未使用
	 * @param observerForBottomTabLayout 不为null时，在最后通知其更新
	 */
	public static void addChatMessageData(Context context, RosterElementEntity fromUserRosterElementEntity, String messageContent, long timestampForShow, boolean needReplacePromtAudo, boolean changeBottomTabLayoutToDingIconState,int ty, Observer observerForBottomTabLayout)
	{
		if(fromUserRosterElementEntity != null)
		{
			// The nickname becomes the entity's display name, while the uid is used only as the
			// store key on the next line.
			ChatMsgEntity cme = prepareRecievedMessage(messageContent, fromUserRosterElementEntity.getNickname() , context , timestampForShow ,ty);
			IMClientConfig.instance().getIMClientManager().getMessagesProvider().putMessage(context, fromUserRosterElementEntity.getUser_uid(), cme);
		}
		
		// 播放声音消息提示
		if(needReplacePromtAudo)
		{
			// Runs even when the sender is null, whereas storing the message and adding the alarm
			// both need a sender.
			PromtHelper.messagePromt(context);
		}
		
		// 用于提醒中显示的消息文本
		String chartContentStringForShow = parseMessageForShow(context, messageContent, ty);

		// 当前不在与该用户的聊天界面时为1，否则为0
		int showNewMsgHint = (IMClientConfig.instance().getIMClientManager().getCurrentFrontChattingUserUID() == null
			|| fromUserRosterElementEntity == null
			|| !IMClientConfig.instance().getIMClientManager().getCurrentFrontChattingUserUID().equals(fromUserRosterElementEntity.getUser_uid())) ? 1 : 0;
		// Example: with the chat for uid "a" open, a message from "a" gives a hint of 0 and one
		// from "b" gives 1. With no chat open it is also 1. When there is no sender, no alarm is
		// added at all.
		if(fromUserRosterElementEntity != null)
			IMClientConfig.instance().getIMClientManager().getAlarmsProvider().addChatMessageAlarm(context, fromUserRosterElementEntity, chartContentStringForShow, showNewMsgHint);
	
		// 请更新底部主tab页面的"消息"BUBBLE
        if(observerForBottomTabLayout != null)
            observerForBottomTabLayout.update(null, null);
	}
	
	/**
	 * Maps a type code to the matching incoming ChatMsgEntity factory: 0 text, 1 image, 2 voice, 3
	 * and 4 the two gift kinds, 5 file, 6 short video, 17 and 18 location, 90 system. Any other
	 * code falls back to an incoming text entity, so an unknown type still shows its raw content.
	 */
	public static ChatMsgEntity prepareRecievedMessage(String messageContent,String userName , Context context , long timestampForShow ,int ty)
	{
		ChatMsgEntity cme = null;

		switch(ty){
			case 0:
				cme = ChatMsgEntity.createChatMsgEntity_COME_TEXT(userName, messageContent,timestampForShow);
				break;
			case 6:
				// If the FileMeta JSON fails to parse, the entity gets an empty name and MD5 and a
				// length of 0 instead of null fields.
				FileMeta fileMeta = FileMeta.fromJSON(messageContent);
				cme = ChatMsgEntity.createChatMsgEntity_COME_SHORTVIDEO(userName, fileMeta!=null?fileMeta.getFileName():"", fileMeta!=null?fileMeta.getFileMd5():"", fileMeta!=null?fileMeta.getFileLength():0L, timestampForShow);
				break;
			case 2:
				cme = ChatMsgEntity.createChatMsgEntity_COME_VOICE(userName, messageContent,timestampForShow);
				break;
			case 1:
				cme = ChatMsgEntity.createChatMsgEntity_COME_IMAGE(userName, messageContent,timestampForShow);
				break;
			case 18:
			case 17:
				cme = ChatMsgEntity.createChatMsgEntity_COME_LOCATION(userName, messageContent,timestampForShow);
				break;
			case 3:
				cme = ChatMsgEntity.createChatMsgEntity_COME_GIFT$FOR$SEND(userName, messageContent,timestampForShow);
				break;
			case 4:
				cme = ChatMsgEntity.createChatMsgEntity_COME_GIFT$FOR$GET(userName, messageContent,timestampForShow);
				break;
			case 5:
				// Reuses the fileMeta variable declared under case 6, since all cases of a switch
				// share one scope.
				fileMeta =FileMeta.fromJSON(messageContent);
				cme = ChatMsgEntity.createChatMsgEntity_COME_FILE(userName, fileMeta!=null?fileMeta.getFileName():"", fileMeta!=null?fileMeta.getFileMd5():"", fileMeta!=null?fileMeta.getFileLength():0L, timestampForShow);
				break;
			case 90:
				// System messages are built without a user name, unlike every other branch.
				cme = ChatMsgEntity.createSystemMsgEntity_TEXT(messageContent,timestampForShow);
				break;
				default:
					cme = ChatMsgEntity.createChatMsgEntity_COME_TEXT(userName, messageContent,timestampForShow);
		}

		return cme;
	}


	/**
	 * Outgoing variants build a TO_* entity carrying the message UID and pass it to
	 * addMsgItemToChat. The text, image, voice and gift variants drop the returned entity, while
	 * the file and short-video ones return it.
	 */
	public static void addMsgItemToChat_TO_TEXT(Context context, String fingerPrint, String dataContent, String msgUID)
	{
		addMsgItemToChat(context, fingerPrint, ChatMsgEntity.createChatMsgEntity_TO_TEXT(dataContent, msgUID));
	}
	
	
	public static void addMsgItemToChat_TO_IMAGE(Context context, String fingerPrint, String dataContent, String msgUID)
	{
		addMsgItemToChat(context, fingerPrint, ChatMsgEntity.createChatMsgEntity_TO_IMAGE(dataContent, msgUID));
	}
	
	public static void addMsgItemToChat_TO_VOICE(Context context, String fingerPrint, String dataContent, String msgUID)
	{
		addMsgItemToChat(context, fingerPrint, ChatMsgEntity.createChatMsgEntity_TO_VOICE(dataContent, msgUID));
	}
	
	public static void addMsgItemToChat_TO_GIFT$FOR$SEND(Context context, String fingerPrint, String dataContent, String msgUID)
	{
		addMsgItemToChat(context, fingerPrint, ChatMsgEntity.createChatMsgEntity_TO_GIFT$FOR$SEND(dataContent, msgUID));
	}
	
	public static void addMsgItemToChat_TO_GIFT$FOR$GET(Context context, String fingerPrint, String dataContent, String msgUID)
	{
		addMsgItemToChat(context, fingerPrint, ChatMsgEntity.createChatMsgEntity_TO_GIFT$FOR$GET(dataContent, msgUID));
	}
	
	/**
	 * File length, name and MD5 travel in the entity next to the content, and the stored entity is
	 * returned so the caller can keep hold of it.
	 */
	public static ChatMsgEntity addMsgItemToChat_TO_FILE(Context context, String fingerPrint, String dataContent , String msgUID, long fileLength, String fileName, String fileMd5)
	{
		return addMsgItemToChat(context, fingerPrint, ChatMsgEntity.createChatMsgEntity_TO_FILE(dataContent, msgUID, fileLength, fileName, fileMd5));
	}
	
	public static ChatMsgEntity addMsgItemToChat_TO_SHORTVIDEO(Context context, String fingerPrint, String dataContent , String msgUID, long fileLength, String fileName, String fileMd5)
	{
		return addMsgItemToChat(context, fingerPrint, ChatMsgEntity.createChatMsgEntity_TO_SHORTVIDEO(dataContent, msgUID, fileLength, fileName, fileMd5));
	}
	
	/**
	 * Shared store step for outgoing messages. fingerPrint fills the key argument of putMessage,
	 * the same position the received path fills with the sender's uid, and the same entity is
	 * returned.
	 */
	public static ChatMsgEntity addMsgItemToChat(Context context, String fingerPrint, ChatMsgEntity cme)
	{
		IMClientConfig.instance().getIMClientManager().getMessagesProvider().putMessage(context, fingerPrint, cme);
		
		return cme;
	}

	/**
	 * Codes 0, 4, 6, 15 and 17 inflate the right-hand (own) layouts, 2, 5, 7, 16 and 18 the
	 * left-hand ones, 13 the received file row and 14 the system row. Any other code, or an
	 * inflation error that is only logged, returns null.
	 */
	public static View inflateChattingListItemView(LayoutInflater inflater, int viewtype)
	{
		View view = null;
			
		try{
			switch(viewtype)
			{
			case 0: // 自已发出的文本消息
				// A null parent means the root element's layout_* attributes are not turned into
				// layout params at inflation time.
				view = inflater.inflate(R.layout.chatting_list_item_right, null);
				break;
			case 2: // 好方发过来的文本消息
				view = inflater.inflate(R.layout.chatting_list_item_left, null);
				break;
			case 4:
				view = inflater.inflate(R.layout.chatting_list_item_right_image, null);
				break;
			case 5:
				view = inflater.inflate(R.layout.chatting_list_item_left_image, null);
				break;
			case 6:
				view = inflater.inflate(R.layout.chatting_list_item_right_voice, null);
				break;
			case 7:
				view = inflater.inflate(R.layout.chatting_list_item_left_voice, null);
				break;
			case 15:
				view = inflater.inflate(R.layout.chatting_list_item_right_shortvideo, null);
				break;
			case 16:
				view = inflater.inflate(R.layout.chatting_list_item_left_shortvideo, null);
				break;
			case 17:
				view = inflater.inflate(R.layout.chatting_list_item_right_location, null);
				break;
			case 18:
				view = inflater.inflate(R.layout.chatting_list_item_left_location, null);
				break;
			case 13:
				view = inflater.inflate(R.layout.chatting_list_item_left_file, null);
				break;
			case 14:
				view = inflater.inflate(R.layout.chatting_list_item_systeminfo, null);
				break;
			}
		}
		catch (Exception e)
		{
			// After logging, the method falls through and returns the view variable, which is
			// still null when inflate threw.
			Log.w(TAG, e);
		}
		
		return view;
	}
	
	/**
	 * Fills the content area of a row already inflated for the same viewType. vh must hold that
	 * layout's views, because each case casts tvContent or uses type-specific fields directly.
	 * Image and thumbnail cases only start a load and show a placeholder, and the bitmap arrives
	 * later through the loader callback.
	 */
	public static void setChatMessageItemContentValue(Context context, BaseAdapter baseAdapter, ViewHolder vh, String contentForShow, int viewType, AsyncBitmapLoader assetBitmapLoader)
	{
		switch(viewType)
		{
		// Text rows and every type not listed below land here, so tvContent must be a TextView for
		// any such type.
		case 2:
		case 0:
		default:
			((TextView)vh.tvContent).setText(contentForShow);
			break;
			
		case 4:
			if(contentForShow != null)
			{
				// An own image (type 4) passes no download URL, only the file name, unlike a
				// received image below.
				loadImageForMessage(context, baseAdapter, (ImageView)vh.tvContent, null, contentForShow, assetBitmapLoader);
			}
			
			break;
			
		case 5:
			if(contentForShow != null)
			{
				// thumb
				String thumbImageName = "th_"+contentForShow;
				// A received image loads its thumbnail: the name is the content prefixed with th_,
				// so "a.jpg" becomes "th_a.jpg", and that name is used both for the URL and as the
				// file name.
				loadImageForMessage(context, baseAdapter, (ImageView)vh.tvContent, SendImageHelper.getImageDownloadURL(context, thumbImageName , false), thumbImageName, assetBitmapLoader);
			}
			
			break;
			
		case 6:
		case 7:
			// A duration of 5 is shown as 5''. Nothing is written when the content is null.
			if(contentForShow != null)
			{
				// 从语音的本地文件名中获取出时长值
				int duration = SendVoiceHelper.getDurationFromVoiceFileName(contentForShow);
				((TextView)vh.tvContent).setText(duration+"''");
			}
			
			break;

		case 16:
		case 15:

			// Short-video content is FileMeta JSON; if it does not parse, none of the row's views
			// are touched.
			FileMeta fm = FileMeta.fromJSON(contentForShow);
			
			if(fm != null)
			{
				String shortVideoLocalFileName = fm.getFileName();
				String fileMd5 = fm.getFileMd5();
				long filesize = fm.getFileLength();

				// The duration comes from the voice file-name parser, applied to the short video's
				// file name.
				if(shortVideoLocalFileName != null)
				{
					// 从短视频的本地文件名中获取出时长值
					int duration = SendVoiceHelper.getDurationFromVoiceFileName(shortVideoLocalFileName);
					((TextView)vh.tvContent).setText(duration+"''");
                }
				
				// thumb
				String thumbImageName = ReceivedShortVideoHelper.constructShortVideoThumbName_localSaved(shortVideoLocalFileName);

				// Only received videos (16) get a download URL, built from the thumbnail name and
				// the file's MD5. Own videos (15) pass null and leave only the name from
				// constructShortVideoThumbName_localSaved.
				if(viewType == 16)
				{
					loadThumbImageForShortVideo(context, baseAdapter, vh.tv_chatcontent_previewimg_forShorVideo
							, ReceivedShortVideoHelper.getShortVideoThumbDownloadURL(context, thumbImageName, fileMd5)
							, thumbImageName, assetBitmapLoader);
				}
				else
				{
					loadThumbImageForShortVideo(context, baseAdapter, vh.tv_chatcontent_previewimg_forShorVideo
							, null
							, thumbImageName, assetBitmapLoader);
				}
			}
			break;

		case 13:
		case 12:

			// 解析文件消息的meta描述信息（JSON）
			fm = FileMeta.fromJSON(contentForShow);
			// A file row shows the name, the size and an icon chosen from the name; all three keep
			// their previous values if the JSON fails to parse.
			if(fm != null)
			{
				String fileName = fm.getFileName();
				String fileMd5 = fm.getFileMd5();
				long fileLength = fm.getFileLength();
				
				((TextView)vh.tvContent).setText(fileName);
				vh.tv_chatcontent_filesize_forFile.setText(CommonUtils.getConvenientFileSize(fileLength, 2));
				
				int fileIconDrawableId = SendFileHelper.getFileIconDrawableId(fileName);
				vh.tv_chatcontent_fileicon_forFile.setImageDrawable(context.getResources().getDrawable(fileIconDrawableId));
			}
			break;


		case 18:
		case 17:
			// Location content is a LatLng in JSON. Its latitude and longitude are turned into a
			// map URL that the WebView loads.
			LatLng data = GsonHelper.JSONToObj(contentForShow, LatLng.class);
			vh.wvLocationPic.loadUrl(LocationUtil.getMapUrl(data.latitude,data.longitude));
	}
}
	/**
	 * 加载图片信息。
	 */
    public static void loadImageForMessage(final Context context, final BaseAdapter baseAdapter, ImageView imageView, String imageUrl, String imgFileName, AsyncBitmapLoader asyncLoader) {
		// 压缩大小，用于聊天页面图片显示之用（能显示得比较清楚）
		final int maxWidth = 450;
		// Both limits go to loadBitmap as its last two arguments, bounding chat images to 450 by
		// 450.
		final int maxHeight = 450;
		
        // loadBitmap may hand back a bitmap at once; otherwise the callback fires later. On
        // success the view gets the bitmap and the adapter is told to redraw, because the row was
        // drawn with the placeholder. On failure, a failed-image icon replaces the placeholder.
        Bitmap cache = asyncLoader.loadBitmap(imageView, imageUrl, imgFileName, new AsyncBitmapLoader.ImageCallBack() {
            @Override
            public void imageLoad(ImageView imageView, Bitmap bitmap) {
                // call back to update the view
            	imageView.setImageBitmap(bitmap);
                // notifyDataSetChanged redraws the whole list, not only this row.
                baseAdapter.notifyDataSetChanged();
            }

            @Override
            public void imageLoadFaild(ImageView imageView) {
            	imageView.setImageResource(R.mipmap.chatting_send_pic_faild);
            }
            
        }, maxWidth, maxHeight);
        
        // A null result means no bitmap is ready yet, so a default picture stays until the
        // callback replaces it.
        if(cache == null){
        	imageView.setImageResource(R.mipmap.chatting_send_pic_defalt);
        }
        else{
        	imageView.setImageBitmap(cache);
        }
    }


    /**
	 * 加载短视频缩略图。
	 */
    public static void loadThumbImageForShortVideo(final Context context, final BaseAdapter baseAdapter, ImageView imageView, String imageUrl, String imgFileName, AsyncBitmapLoader asyncLoader) {
        // Follows the same flow as loadImageForMessage but calls loadBitmap without size limits;
        // imageUrl is null for own short videos.
        Bitmap cache = asyncLoader.loadBitmap(imageView, imageUrl, imgFileName, new AsyncBitmapLoader.ImageCallBack() {
            @Override
            public void imageLoad(ImageView imageView, Bitmap bitmap) {
                // call back to update the view
            	imageView.setImageBitmap(bitmap);
                baseAdapter.notifyDataSetChanged();
            }

            @Override
            public void imageLoadFaild(ImageView imageView) {
            	imageView.setImageResource(R.mipmap.common_default_img_no_border_fail_120dp_3x);
            }
            
        });
        
        // Unlike image rows, the pending state uses the same picture as the failure case, so a
        // slow load and a failed one look alike until the callback fires.
        if(cache == null){
        	imageView.setImageResource(R.mipmap.common_default_img_no_border_fail_120dp_3x);
        }
        else{
        	imageView.setImageBitmap(cache);
        }
    }

}
