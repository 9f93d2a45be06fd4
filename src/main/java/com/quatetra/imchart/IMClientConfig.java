/*
 * Holds the process-wide IM client settings and the managers built from them, all reached through
 * the single instance returned by instance(). Callers chain the fluent setters (HTTP root, IM
 * server IP and port, listeners) and then call init(context), which builds the IMClientManager and
 * the big-file upload and download managers. The server IP and port must be set before init,
 * because IMClientManager reads them in its constructor. The URL getters join a fixed scheme, the
 * configured HTTP root and a fixed path on every call, so they pick up later changes to the root.
 */
package com.quatetra.imchart;

import android.content.Context;
import android.util.Log;

import com.quatetra.imchart.chat.file.BigFileDownloadManager;
import com.quatetra.imchart.chat.file.BigFileUploadManager;
import com.quatetra.imchart.constance.Const;

/** 全局变量配置类 */
public class IMClientConfig
{
	/** 配置自身的http请求服务器的ip和端口号 */
	public String HTTP_SERVER_ROOT_URL = "";

	/** 配置自身的im服务器ip */
	public String IM_SERVER_IP = "";

	/**
	 * Set by imRegistUrl or setIM_REGISTER_URL; unlike the HTTP root, it is not used by the URL
	 * getters here.
	 */
	public String IM_REGISTER_URL = "";

	/** 配置自身的im服务器端口 */
	public int IM_SERVER_PORT = 9903;

	/** 高德地图 Key */
	public String STATEGAODEMAPKEY = "YOUR_GAODE_MAP_KEY";

	/** 高德地图 Style ID */
	public String STYLEGAODEMAPKEY = "YOUR_GAODE_STYLE_ID";

	/**
	 * Written by init and passed to each manager that doCreate builds.
	 */
	private static Context self;
	/**
	 * Null until init runs; getIMClientManager returns it as is, so callers before init get null.
	 */
	private IMClientManager imClientManager = null;
	private BigFileUploadManager bigFileUploadManager = null;
	private BigFileDownloadManager bigFileDownloadManager = null;

	public final Const _const = new Const();

	/** 心跳包标识flag */
	public static int appHearthCheckFlag = -1;

	/**
	 * Holder idiom: class loading creates sInstance once, when instance() first touches this
	 * class, so no locking is written here.
	 */
	private static class InstanceHolder {
		private static final IMClientConfig sInstance = new IMClientConfig();
	}

	public static IMClientConfig instance() {
		return InstanceHolder.sInstance;
	}

	/**
	 * 当最外层的客户端接收到消息后，会通过此接口通知给UI层。
	 * 通过此接口，UI层可以知道某人给自已发消息了。
	 */
	public interface OnMessageComming
	{
		void onMessageComming(int messageType);
	}

	private String CHATHEADIMG;
	/**
	 * Avatar URL written by imgHeadClient; IMChatManager.toChatTemp sets it before opening a
	 * temporary chat. CHATHEADIMG is the separate value set by imgHead.
	 */
	private String CHATHEADIMGCLIENT;

	private OnMessageComming onMessageListen;

	public OnMessageComming getOnMessageListen() {
		return onMessageListen;
	}

	public void setOnMessageListen(OnMessageComming onMessageListen) {
		this.onMessageListen = onMessageListen;
	}

	/**
	 * Same effect as setOnMessageListen but returns this for chaining; a later call replaces the
	 * earlier listener.
	 */
	public IMClientConfig messageListen(OnMessageComming listen) {
		onMessageListen = listen;
		return this;
	}

	public interface OnUnreadMessages
	{
		void onUnreadMessageNum(int num);
	}

	private OnUnreadMessages onUnreadMessages;

	public OnUnreadMessages getOnUnreadMessages() {
		return onUnreadMessages;
	}

	public IMClientConfig unreadMessage(OnUnreadMessages listen) {
		onUnreadMessages = listen;
		return this;
	}

	public void setOnUnreadMessages(OnUnreadMessages onUnreadMessages) {
		this.onUnreadMessages = onUnreadMessages;
	}

	public IMClientConfig httpRootUrl(String httpRootUrl) {
		HTTP_SERVER_ROOT_URL = httpRootUrl;
		return this;
	}

	public IMClientConfig imServiceIp(String imServiceIp) {
		IM_SERVER_IP = imServiceIp;
		return this;
	}

	/**
	 * Overrides the default port 9903; it must come before init to reach the SDK configuration.
	 */
	public IMClientConfig imServiceProt(int imServicePort) {
		IM_SERVER_PORT = imServicePort;
		return this;
	}

	public IMClientConfig gdStateMapKet(String imServicePort) {
		STATEGAODEMAPKEY = imServicePort;
		return this;
	}

	public IMClientConfig gdStyleId(String imServicePort) {
		STYLEGAODEMAPKEY = imServicePort;
		return this;
	}

	/**
	 * Calling init again rebuilds all three managers and drops the old ones together with their
	 * state.
	 */
	public IMClientConfig init(Context context) {
		this.self = context;
		doCreate();
		return this;
	}

	public IMClientConfig imRegistUrl(String httpRootUrl) {
		IM_REGISTER_URL = httpRootUrl;
		return this;
	}

	public IMClientConfig imgHead(String chatHeadImg) {
		CHATHEADIMG = chatHeadImg;
		return this;
	}

	public IMClientConfig imgHeadClient(String chatHeadImg) {
		CHATHEADIMGCLIENT = chatHeadImg;
		return this;
	}

	public String getIM_REGISTER_URL() {
		return IM_REGISTER_URL;
	}

	public void setIM_REGISTER_URL(String IM_REGISTER_URL) {
		this.IM_REGISTER_URL = IM_REGISTER_URL;
	}

	public String getHTTP_SERVER_ROOT_URL()
	{
		return HTTP_SERVER_ROOT_URL;
	}
	public String getIM_SERVER_IP()
	{
		return IM_SERVER_IP;
	}
	public int getIM_SERVER_PORT()
	{
		return IM_SERVER_PORT;
	}

	/** `二进制数据下载`的controller的url拼接串  */
	public String getBBONERAY_DOWNLOAD_CONTROLLER_URL_ROOT()
	{
		return "http://"
				+IMClientConfig.this.getHTTP_SERVER_ROOT_URL()
				+"/rainbowchat_pro/BinaryDownloader";
	}

	/** `每一个文件小视频下载`的controller的url拼接串  */
	public String getSHORTVIDEO_DOWNLOADER_CONTROLLER_URL_ROOT()
	{
		return "http://"
				+IMClientConfig.this.getHTTP_SERVER_ROOT_URL()
				+"/rainbowchat_pro/ShortVideoDownloader";
	}
	/** `小视频第一帧预览图`的controller的url拼接串  */
	public String getSHORTVIDEO_THUMB_DOWNLOADER_CONTROLLER_URL_ROOT()
	{
		return "http://"
				+IMClientConfig.this.getHTTP_SERVER_ROOT_URL()
				+"/rainbowchat_pro/ShortVideoThumbDownloader";
	}
	/** `大文件下载`的controller的url拼接串  */
	public String getBIG_FILE_DOWNLOADER_CONTROLLER_URL_ROOT()
	{
		return "http://"
				+IMClientConfig.this.getHTTP_SERVER_ROOT_URL()
				+"/rainbowchat_pro/BigFileDownloader";
	}
	/** 注册等常规业务的controller的url拼接串  */
	public String getHTTP_COMMON_CONTROLLER_URL()
	{
		// Ends with a slash, so callers append the endpoint name directly.
		return "http://"
				+IMClientConfig.this.getHTTP_SERVER_ROOT_URL()
				+"/rainbowchat_pro/";
	}

	/** 上传自已录的一段音时的controller的url拼接串  */
	public String getMY$VOICE_UPLOAD_CONTROLLER_URL_ROOT()
	{
		return "http://"
				+IMClientConfig.this.getHTTP_SERVER_ROOT_URL()
				+"/rainbowchat_pro/MyVoiceUploader";
	}
	/** 发送自已录的一段音作为语音消息时的controller的url拼接串  */
	public String getVOICE$MSG_UPLOAD_CONTROLLER_URL_ROOT()
	{
		return "http://"
				+IMClientConfig.this.getHTTP_SERVER_ROOT_URL()
				+"/rainbowchat_pro/MsgVoiceUploader";
	}
	/** 上传自已发照片作为自已个人相册时的controller的url拼接串  */
	public String getMY$PHOTO_UPLOAD_CONTROLLER_URL_ROOT()
	{
		return "http://"
				+IMClientConfig.this.getHTTP_SERVER_ROOT_URL()
				+"/rainbowchat_pro/MyPhotoUploder";
	}
	/** 上传自已发聊天消息时的照片时的controller的url拼接串  */
	public String getMSG$IMG_UPLOAD_CONTROLLER_URL_ROOT()
	{
		return "http://"
				+IMClientConfig.this.getHTTP_SERVER_ROOT_URL()
				+"/rainbowchat_pro/MsgImageUploader";
	}
	/** 下载用户头像时的controller的url拼接串  */
	public String getAVATAR_DOWNLOAD_CONTROLLER_URL_ROOT()
	{
		return "http://"
				+IMClientConfig.this.getHTTP_SERVER_ROOT_URL()
				+"/rainbowchat_pro/UserAvatarDownloader";
	}
	public String getSTATEGAODEMAPKEY()
	{
		return STATEGAODEMAPKEY;
	}
	public String getSTYLEGAODEMAPKEY()
	{
		return STYLEGAODEMAPKEY;
	}

	public String getCHATHEADIMGCLIENT() {
		return CHATHEADIMGCLIENT;
	}

	public void setCHATHEADIMGCLIENT(String CHATHEADIMGCLIENT) {
		this.CHATHEADIMGCLIENT = CHATHEADIMGCLIENT;
	}

	public String getCHATHEADIMG() {
		return CHATHEADIMG;
	}

	public void setCHATHEADIMG(String CHATHEADIMG) {
		this.CHATHEADIMG = CHATHEADIMG;
	}

	private void doCreate()
	{
		Log.d("IMConfigDoCreate", "-------------------------------------------");

		// Built first; its constructor copies IM_SERVER_IP and IM_SERVER_PORT into the SDK
		// configuration and initialises the SDK.
		this.imClientManager = new IMClientManager(self);
		this.bigFileUploadManager = new BigFileUploadManager(self);
		this.bigFileDownloadManager = new BigFileDownloadManager(self);

	}

	/**
	 * 获取即时通讯相关的客户端IM接口对象引用.
	 * @return 即时通讯相关的客户端IM接口对象引用
	 */
	public IMClientManager getIMClientManager()
	{
		return this.imClientManager;
	}

	/**
	 * 获取上传文件管理类对象.
	 * @return 上传文件管理类对象
	 */
	public BigFileUploadManager getBigFileUploadManager()
	{
		return bigFileUploadManager;
	}

	/**
	 * 获取下载文件管理类对象.
	 * @return 下载文件管理类对象
	 */
	public BigFileDownloadManager getBigFileDownloadManager()
	{
		return bigFileDownloadManager;
	}

}
