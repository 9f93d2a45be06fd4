/*
 * Holds one chat message as shown on screen: a type code, sender name, timestamp, text payload,
 * protocol fingerprint, two send-status codes with a progress value, and a download status. Static
 * factories build each kind of message. Outgoing ones are named "我" and stamped with
 * ToolKits.getTimeStamp(). Incoming ones use the given date, or the current stamp when it is not
 * positive. File and short-video messages keep a FileMeta serialized to JSON with Gson in the text
 * field, and getTextObject parses it back, so the text layout depends on the type code. For
 * incoming files the stored path is built from a helper's save directory plus only the last name
 * segment of the sender's file name.
 */
package com.quatetra.imchart.enty;

import java.io.File;

import com.google.gson.Gson;
import com.quatetra.imchart.chat.file.FileMeta;
import com.quatetra.imchart.chat.file.ReceivedFileHelper;
import com.quatetra.imchart.chat.file.ReceivedShortVideoHelper;
import com.quatetra.imchart.utils.ToolKits;
import com.x52im.rainbowchat.http.logic.dto.OfflineMsgDTO;

/**
 * 界面消息实体。
 */
public class ChatMsgEntity {
	
	/** 消息内容的下载状态 */
	public static class DownloadStatus
	{
		/** 初始状态 */
		public final static int NONE = 0;
		/** 下载过程中 */
		public final static int PROCESSING = 1;
		/** 下载完成 */
		public final static int PROCESS_OK = 2;
		/** 下载失败 */
		public final static int PROCESS_FAILD = 3;
		
		/**
		 * Starts at NONE; setStatus stores any int without checking it against the constants
		 * above.
		 */
		private int status = NONE;
		/**
		 * No range is enforced here; whatever the caller passes is kept.
		 */
		private int progress = 0;
		
		public int getStatus() {
			return status;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public int getProgress() {
			return progress;
		}
		public void setProgress(int progress) {
			this.progress = progress;
		}
	}
	
	// ================================================== 定义
	public static class MsgType {
		/**
		 * The codes are not contiguous: 1 and 3 are unused, and location (17/18) comes after short
		 * video. Each "to" code pairs with a "come" code, and isOutgoing tests the "to" codes one
		 * by one, so a new outgoing type must also be added there.
		 */
		public static final int toText = 0;
		public static final int comeText = 2;

		public static final int toLocation = 17;
		public static final int comeLocation = 18;
		
		public static final int toImage = 4;
		public static final int comeImage = 5;

		public static final int toVoice = 6;
		public static final int comeVoice = 7;

		public static final int toGiftForSend = 8;
		public static final int comeGiftForSend = 9;
		public static final int toGiftForGet = 10;
		public static final int comeGiftForGet = 11;

		public static final int toFile = 12;
		public static final int comeFile = 13;
		
		/**
		 * Has no "to"/"come" pair, and isOutgoing returns false for it.
		 */
		public static final int systemText = 14;

		public static final int toShortVideo = 15;
		public static final int comeShortVideo = 16;
	}
	
	/**
	 * Used only as a holder for int constants; a new entity's sendStatus starts at sending.
	 */
	public interface SendStatus
	{
		/**
		 * 发送中
		 */
		public final static int sending = 0;
		
		/**
		 * 已被对方接收。
		 */
		public final static int beReceived = 1;

		/**
		 * 发送失败。
		 */
		public final static int sendFaild = 2;
	}

	/**
	 * Outgoing image, voice, file and short-video factories start at pending; every other factory
	 * leaves none.
	 */
	public interface SendStatusSecondary
	{
		/**
		 * 未使用。
		 */
		public final static int none = 0;
		/**
		 * 待处理
		 */
		public final static int pending = 1;
		/**
		 * 处理中
		 */
		public final static int processing = 2;
		/**
		 * 处理完成
		 */
		public final static int processOk = 3;

		/**
		 * 处理失败
		 */
		public final static int processFaild = 4;
	}
	
	// ================================================== 字段
	private int isComMeg = 0;
	
	/** IM协议指纹字符串 */
	private String fingerPrintOfProtocal = null;

	/**
	 * No factory or constructor sets these two fields; they are filled only through their setters.
	 */
	private String uidForBBSCome = null;
	private String userAvatarFileNameForBBSCome = null;

	/** 当前消息的发送状态.*/
	private int sendStatus = SendStatus.sending;
	/** 当前消息的第二发送状态.*/
	private int sendStatusSecondary = SendStatusSecondary.none;
	/** 上面第二发送状态的进度 */
	private int sendStatusSecondaryProgress = 0;

	/** 语音等内容下载状态等 */
	private DownloadStatus downloadStatus = new DownloadStatus();

	/**
	 * Factories set this to "我" for outgoing messages, "" for system text and the caller's name
	 * for incoming ones.
	 */
	private String name;
	/**
	 * Same unit as ToolKits.getTimeStamp(), which the factories use as the fallback value.
	 */
	private long date;
	/**
	 * Depending on the type code this holds plain text, location JSON, an image or voice path or
	 * URL, gift info, or FileMeta JSON for files and short videos.
	 */
	private String text;

	// ================================================== 额外
	public interface SendStatusSecondaryResult
	{
		/**
		 * The three callbacks match the processing, processOk and processFaild codes of
		 * SendStatusSecondary; nothing in this class calls them.
		 */
		public void processing();
		public void processOk();
		public void processFaild();
	}
	
	// ================================================== 方法
	public ChatMsgEntity() {}

	/**
	 * sendStatus stays at sending and the fingerprint stays null; factories attach the fingerprint
	 * afterwards through the chained setter.
	 */
	public ChatMsgEntity(String name, long date, String text, int isComMeg, int sendStatusSecondary) {
		this.name = name;
		this.date = date;
		this.text = text;
		this.isComMeg = isComMeg;
		this.sendStatusSecondary = sendStatusSecondary;
	}

	/**
	 * Same as the five-argument form with the secondary status set to none.
	 */
	public ChatMsgEntity(String name, long date, String text, int isComMeg) {
		this(name, date, text, isComMeg, SendStatusSecondary.none);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getDate() {
		return date;
	}

	/**
	 * Turns date into a date-time with OfflineMsgDTO.getDateTime, then formats it with
	 * getTimeStringAutoShort2, passing true.
	 */
	public String getDateHuman()
	{
		return OfflineMsgDTO.getTimeStringAutoShort2(OfflineMsgDTO.getDateTime(date), true);
	}
	
	public void setDate(long date) {
		this.date = date;
	}

	public String getText() {
		return text;
	}
	
	/** 获取并解析后的Object（根据isComMeg类型来). */
	public Object getTextObject()
	{
		// File and short-video types both parse the text with FileMeta.fromJSON. Every other type
		// returns the raw String, so callers must cast based on getMsgType().
		if(this.isComMeg == MsgType.toFile || this.isComMeg == MsgType.comeFile)
			return FileMeta.fromJSON(this.getText());
		else if(this.isComMeg == MsgType.toShortVideo || this.isComMeg == MsgType.comeShortVideo)
			return FileMeta.fromJSON(this.getText());
		else
			return this.getText();
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Returns the type code held in isComMeg; compare it against the MsgType constants.
	 */
	public int getMsgType() {
		return isComMeg;
	}

	public void setMsgType(int isComMeg) {
		this.isComMeg = isComMeg;
	}

	public String getFingerPrintOfProtocal() {
		return fingerPrintOfProtocal;
	}

	/**
	 * Returns this so the factories can create and tag an entity in one expression.
	 */
	public ChatMsgEntity setFingerPrintOfProtocal(String fingerPrintOfProtocal) {
		this.fingerPrintOfProtocal = fingerPrintOfProtocal;
		return this;
	}

	public int getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(int sendStatus) {
		this.sendStatus = sendStatus;
	}
	
	public int getSendStatusSecondary() {
		return sendStatusSecondary;
	}

	public void setSendStatusSecondary(int sendStatusSecondary) {
		this.sendStatusSecondary = sendStatusSecondary;
	}
	
	/**
	 * Created together with the entity and has no setter, so callers update progress and state
	 * through the returned object.
	 */
	public DownloadStatus getDownloadStatus() {
		return downloadStatus;
	}
	
	public int getSendStatusSecondaryProgress() {
		return sendStatusSecondaryProgress;
	}

	public void setSendStatusSecondaryProgress(int sendStatusSecondaryProgress) {
		this.sendStatusSecondaryProgress = sendStatusSecondaryProgress;
	}

	public String getUidForBBSCome() {
		return uidForBBSCome;
	}

	public void setUidForBBSCome(String uidForBBSCome) {
		this.uidForBBSCome = uidForBBSCome;
	}

	public String getUserAvatarFileNameForBBSCome() {
		return userAvatarFileNameForBBSCome;
	}

	public void setUserAvatarFileNameForBBSCome(String userAvatarFileNameForBBSCome) {
		this.userAvatarFileNameForBBSCome = userAvatarFileNameForBBSCome;
	}
	
	/**
	 * 本方法是根据本消息的消息类型做逻辑判定，如果判定为我方发出，则返回true。
	 */
	public boolean isOutgoing()
	{
		// True only for the eight "to" codes. For example 17 (toLocation) gives true while 18
		// (comeLocation) and 14 (systemText) give false.
		return isComMeg == MsgType.toText 
				|| isComMeg == MsgType.toFile 
				|| isComMeg == MsgType.toGiftForGet 
				|| isComMeg == MsgType.toGiftForSend 
				|| isComMeg == MsgType.toImage 
				|| isComMeg == MsgType.toVoice 
				|| isComMeg == MsgType.toShortVideo
				|| isComMeg == MsgType.toLocation;
	}
	
	// ================================================== 工厂方法（begin）
	// ======================发送的消息
	/** 通过此方法创建的Entity可用作文本发送。*/
	public static ChatMsgEntity createChatMsgEntity_TO_TEXT(String text, String fingerPrintOfProtocal)
	{
		// Text, location and gift factories leave the secondary status at none, since they have no
		// second stage to track.
		return new ChatMsgEntity("我", ToolKits.getTimeStamp(), text, MsgType.toText).setFingerPrintOfProtocal(fingerPrintOfProtocal);
	}
	/** 通过此方法创建的Entity可用作「位置」发送。*/
	public static ChatMsgEntity createChatMsgEntity_TO_LOCATION(String location_json, String fingerPrintOfProtocal)
	{
		return new ChatMsgEntity("我", ToolKits.getTimeStamp(), location_json, MsgType.toLocation).setFingerPrintOfProtocal(fingerPrintOfProtocal);
	}
	/** 通过此方法创建的Entity可用作图片发送。*/
	public static ChatMsgEntity createChatMsgEntity_TO_IMAGE(String imagePath, String fingerPrintOfProtocal)
	{
		// Image and voice start with the secondary status at pending, leaving room for a later
		// stage tracked with sendStatusSecondaryProgress.
		return new ChatMsgEntity("我", ToolKits.getTimeStamp(), imagePath, MsgType.toImage, SendStatusSecondary.pending).setFingerPrintOfProtocal(fingerPrintOfProtocal);
	}
	/** 通过此方法创建的Entity可用作语音发送。*/
	public static ChatMsgEntity createChatMsgEntity_TO_VOICE(String voicePath, String fingerPrintOfProtocal)
	{
		return new ChatMsgEntity("我", ToolKits.getTimeStamp(), voicePath, MsgType.toVoice, SendStatusSecondary.pending).setFingerPrintOfProtocal(fingerPrintOfProtocal);
	}
	/** 通过此方法创建的Entity可用作发送赠礼消息。*/
	public static ChatMsgEntity createChatMsgEntity_TO_GIFT$FOR$SEND(String text, String fingerPrint)
	{
		return new ChatMsgEntity("我", ToolKits.getTimeStamp(), text, MsgType.toGiftForSend).setFingerPrintOfProtocal(fingerPrint);
	}
	/** 通过此方法创建的Entity可用作发送索礼消息。*/
	public static ChatMsgEntity createChatMsgEntity_TO_GIFT$FOR$GET(String text, String fingerPrint)
	{
		return new ChatMsgEntity("我", ToolKits.getTimeStamp(), text, MsgType.toGiftForGet).setFingerPrintOfProtocal(fingerPrint);
	}
	/** 通过此方法创建的Entity可用作发送文件。*/
	public static ChatMsgEntity createChatMsgEntity_TO_FILE(String fileName, String fileMd5, long fileSizeBytes, String filePath, String fingerPrintOfProtocal)
	{
		// The caller's local filePath goes into the JSON together with name, MD5 and size;
		// getTextObject reads it back as a FileMeta.
		return new ChatMsgEntity("我", ToolKits.getTimeStamp(), new Gson().toJson(new FileMeta(fileName, fileMd5, fileSizeBytes, filePath)), MsgType.toFile, SendStatusSecondary.pending).setFingerPrintOfProtocal(fingerPrintOfProtocal);
	}
	
	/** 通过此方法创建的Entity可用作发送小视频。*/
	public static ChatMsgEntity createChatMsgEntity_TO_SHORTVIDEO(String fileName, String fileMd5, long fileSizeBytes, String filePath, String fingerPrintOfProtocal)
	{
		return new ChatMsgEntity("我", ToolKits.getTimeStamp(), new Gson().toJson(new FileMeta(fileName, fileMd5, fileSizeBytes, filePath)), MsgType.toShortVideo, SendStatusSecondary.pending).setFingerPrintOfProtocal(fingerPrintOfProtocal);
	}
	
	
	// ======================接收的消息
	/** 通过此方法创建的Entity可用作接收文本来处理（自动使用当前时间）。*/
	public static ChatMsgEntity createChatMsgEntity_COME_TEXT(String nameStr, String textStr)
	{
		// Passing 0 makes the three-argument overload substitute the current time stamp.
		return createChatMsgEntity_COME_TEXT(nameStr, textStr, 0);
	}
	/** 通过此方法创建的Entity可用作接收文本来处理。*/
	public static ChatMsgEntity createChatMsgEntity_COME_TEXT(String nameStr, String textStr, long messageDateMs)
	{
		// Any value of zero or less is replaced. For example -1 becomes the current stamp, while
		// 1500 is kept as it is.
		messageDateMs = (messageDateMs <= 0 ? ToolKits.getTimeStamp() : messageDateMs);
		return new ChatMsgEntity(nameStr, messageDateMs, textStr, MsgType.comeText);
	}
	/** 通过此方法创建的Entity可用作接收位置来处理。*/
	public static ChatMsgEntity createChatMsgEntity_COME_LOCATION(String nameStr, String textStr, long messageDateMs)
	{
		messageDateMs = (messageDateMs <= 0 ? ToolKits.getTimeStamp() : messageDateMs);
		return new ChatMsgEntity(nameStr, messageDateMs, textStr, MsgType.comeLocation);
	}
	/** 通过此方法创建的Entity可用作发出的位置消息。*/
	public static ChatMsgEntity createChatMsgEntity_TO_LOCATION(String nameStr, String textStr, long messageDateMs)
	{
		// Unlike the two-argument TO_LOCATION factory, this one takes the name and date from the
		// caller and sets no fingerprint.
		messageDateMs = (messageDateMs <= 0 ? ToolKits.getTimeStamp() : messageDateMs);
		return new ChatMsgEntity(nameStr, messageDateMs, textStr, MsgType.toLocation);
	}
	/** 通过此方法创建的Entity可用作接收图片来处理（自动使用当前时间）。*/
	public static ChatMsgEntity createChatMsgEntity_COME_IMAGE(String nameStr, String imageUrl)
	{
		return createChatMsgEntity_COME_IMAGE(nameStr, imageUrl, 0);
	}
	/** 通过此方法创建的Entity可用作接收图片来处理。*/
	public static ChatMsgEntity createChatMsgEntity_COME_IMAGE(String nameStr, String imageUrl, long messageDateMs)
	{
		messageDateMs = (messageDateMs <= 0 ? ToolKits.getTimeStamp() : messageDateMs);
		return new ChatMsgEntity(nameStr, messageDateMs, imageUrl, MsgType.comeImage);
	}
	/** 通过此方法创建的Entity可用作接收语音来处理（自动使用当前时间）。*/
	public static ChatMsgEntity createChatMsgEntity_COME_VOICE(String nameStr, String voiceFileUrl)
	{
		return createChatMsgEntity_COME_VOICE(nameStr, voiceFileUrl, 0);
	}
	/** 通过此方法创建的Entity可用作接收语音来处理。*/
	public static ChatMsgEntity createChatMsgEntity_COME_VOICE(String nameStr, String voiceFileUrl, long messageDateMs)
	{
		messageDateMs = (messageDateMs <= 0 ? ToolKits.getTimeStamp() : messageDateMs);
		return new ChatMsgEntity(nameStr, messageDateMs, voiceFileUrl, MsgType.comeVoice);
	}
	/** 通过此方法创建的Entity可用作接收赠礼消息来处理（自动使用当前时间）。*/
	public static ChatMsgEntity createChatMsgEntity_COME_GIFT$FOR$SEND(String nameStr, String info)
	{
		return createChatMsgEntity_COME_GIFT$FOR$SEND(nameStr, info, 0);
	}
	/** 通过此方法创建的Entity可用作接收赠礼消息来处理。*/
	public static ChatMsgEntity createChatMsgEntity_COME_GIFT$FOR$SEND(String nameStr, String info, long messageDateMs)
	{
		messageDateMs = (messageDateMs <= 0 ? ToolKits.getTimeStamp() : messageDateMs);
		return new ChatMsgEntity(nameStr, messageDateMs, info, MsgType.comeGiftForSend);
	}
	/** 通过此方法创建的Entity可用作接收索礼消息来处理（自动使用当前时间）。*/
	public static ChatMsgEntity createChatMsgEntity_COME_GIFT$FOR$GET(String nameStr, String info)
	{
		return createChatMsgEntity_COME_GIFT$FOR$GET(nameStr, info, 0);
	}
	/** 通过此方法创建的Entity可用作接收索礼消息来处理。*/
	public static ChatMsgEntity createChatMsgEntity_COME_GIFT$FOR$GET(String nameStr, String info, long messageDateMs)
	{
		messageDateMs = (messageDateMs <= 0 ? ToolKits.getTimeStamp() : messageDateMs);
		return new ChatMsgEntity(nameStr, messageDateMs, info, MsgType.comeGiftForGet);
	}
	
	
	/** 通过此方法创建的Entity可用作接收文件来处理（自动使用当前时间）。*/
	public static ChatMsgEntity createChatMsgEntity_COME_FILE(String nameStr, String fileName, String fileMd5Str, long fileSizeLong)
	{
		return createChatMsgEntity_COME_FILE(nameStr, fileName, fileMd5Str, fileSizeLong, 0);
	}
	/** 通过此方法创建的Entity可用作接收文件来处理。*/
	public static ChatMsgEntity createChatMsgEntity_COME_FILE(String nameStr, String fileName, String fileMd5Str, long fileSizeLong, long messageDateMs)
	{
		messageDateMs = (messageDateMs <= 0 ? ToolKits.getTimeStamp() : messageDateMs);
		// The save path is the directory string from ReceivedFileHelper joined directly to the
		// sanitized name. The FileMeta still records the sender's original fileName.
		String fileLocalSaveFile = ReceivedFileHelper.getReceivedFileSavedDirHasSlash() + toLocalFileName(fileName);
		return new ChatMsgEntity(nameStr, messageDateMs, new Gson().toJson(new FileMeta(fileName, fileMd5Str, fileSizeLong, fileLocalSaveFile)), MsgType.comeFile);
	}
	
	/** 通过此方法创建的Entity可用作接收小视频来处理（自动使用当前时间）。*/
	public static ChatMsgEntity createChatMsgEntity_COME_SHORTVIDEO(String nameStr, String fileName, String fileMd5Str, long fileSizeLong)
	{
		return createChatMsgEntity_COME_SHORTVIDEO(nameStr, fileName, fileMd5Str, fileSizeLong, 0);
	}
	
	/** 通过此方法创建的Entity可用作接收小视频来处理。*/
	public static ChatMsgEntity createChatMsgEntity_COME_SHORTVIDEO(String nameStr, String fileName, String fileMd5Str, long fileSizeLong, long messageDateMs)
	{
		messageDateMs = (messageDateMs <= 0 ? ToolKits.getTimeStamp() : messageDateMs);
		// Same path building as for files, but using the short-video save directory.
		String fileLocalSaveFile = ReceivedShortVideoHelper.getReceivedShortVideoSavedDirHasSlash() + toLocalFileName(fileName);
		return new ChatMsgEntity(nameStr, messageDateMs, new Gson().toJson(new FileMeta(fileName, fileMd5Str, fileSizeLong, fileLocalSaveFile)), MsgType.comeShortVideo);
	}
	
	
	/** 取文件名中的最后一段，使本地保存路径始终位于保存目录之下。 */
	private static String toLocalFileName(String fileName)
	{
		// A null name is returned unchanged; the callers' string concatenation then appends the
		// text "null" to the directory.
		if(fileName == null)
			return fileName;
		// File.getName keeps only the part after the last platform separator. For example
		// "docs/report.pdf" becomes "report.pdf" where '/' is the separator, so directory parts
		// from the sender are dropped.
		String name = new File(fileName).getName();
		// Only names that are exactly "." or ".." are changed, to "_" and "__"; names such as
		// "a..b" pass through unchanged.
		if(".".equals(name) || "..".equals(name))
			name = name.replace('.', '_');
		return name;
	}
	
	/** 通过此方法创建的Entity可用作接收系统级文本类消息来处理。 */
	public static ChatMsgEntity createSystemMsgEntity_TEXT(String textStr, long messageDateMs)
	{
		messageDateMs = (messageDateMs <= 0 ? ToolKits.getTimeStamp() : messageDateMs);
		// Uses an empty sender name and leaves the secondary status at none.
		return new ChatMsgEntity("", messageDateMs, textStr, MsgType.systemText);
	}
	// ================================================== 工厂方法（end）
}
