/*
 * Builds and parses voice file names, finds the local voice directory, builds download URLs and
 * uploads a recorded file. A name built with a duration has the form duration_name.amr, and
 * getDurationFromVoiceFileName reads that prefix back as whole seconds. processVoiceUpload first
 * marks the status result as processing and checks the file size. It then runs a VoiceUploadAsync
 * task that posts the file with the local user's uid and maps the Boolean outcome onto the
 * result's ok or failed callbacks.
 */
package com.quatetra.imchart.chat.voice;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.R;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.quatetra.imchart.http.HttpFileUploadHelper;
import com.quatetra.imchart.task.DataLoadingAsyncTask;
import com.quatetra.imchart.utils.WidgetUtils;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;

import java.io.File;
import java.util.HashMap;

public class SendVoiceHelper
{
	private static final String TAG = SendVoiceHelper.class.getSimpleName();

	// 每条语音留言文件的最大时长
	public static final long MAX_DURATION_FOR_SEND = 1000 * 60 * 1;//60秒
	// 每条语音留言文件的最小时长（单位：秒）
	public static final long MIN_DURATION_FOR_SEND = 1;

	// 语音临时文件名的前缀
    public static final String TEMP_VOICE_FILE_NAME_PREFIX = "temp_";
    // 历史语音临时文件的最大存活时间
    public static final long MAX_TIME_FOR_OLD_VOICE_FILE = 1000 * 60 * 60 * 1;//1小时
    
    /**
     * 根据给定的文件名字（不包含后缀），构造出它对应的后缀名为".amr"的语音文件的名字哦（标准文件名）
     *
     * @param fileNameNoExt
     * @return
     */
    public static String constructVoiceFileName(String fileNameNoExt)
    {
        // A null name yields null rather than a string such as "null.amr", so callers must check
        // the return value.
        if(fileNameNoExt == null)
        {
            Log.w(TAG, "无效的参数：fileNameNoExt == null!");
            return null;
        }
        
        return fileNameNoExt + ".amr";
    }
    
    /**
     * 构造出以语音时长为前缀、后缀名为".amr"的语音文件名字（格式：时长_文件名.amr）。
     *
     * @param duration 语音时长（毫秒）
     * @param fileNameNoExt
     * @return
     */
    public static String constructVoiceFileName(long duration, String fileNameNoExt)
    {
        if(fileNameNoExt == null)
        {
            Log.w(TAG, "无效的参数：fileNameNoExt == null!");
            return null;
        }
        
        // The duration goes in unformatted, in milliseconds: duration 3500 with "abc" gives
        // "3500_abc.amr".
        return String.valueOf(duration) + "_" + fileNameNoExt + ".amr";
    }
    
    public static int getDurationFromVoiceFileName(String voiceFileName)
    {
        // Takes the text before the first underscore as milliseconds and converts it to whole
        // seconds. A null name, a name with no underscore or a non-numeric prefix gives 0.
        if(voiceFileName != null && voiceFileName.contains("_"))
        {
            String _tml = voiceFileName.substring(0, voiceFileName.indexOf("_"));
            try
            {
                // Integer division truncates: "3500_abc.amr" gives 3, "999_x.amr" gives 0 and
                // "1999_x.amr" gives 1.
                return (int) (Long.parseLong(_tml)/1000);
            }
            catch (Exception e)
            {
                // ignore it
            }
        }
        return 0;
    }
	
    public static String getSendVoiceSavedDirHasSlash(Context context)
	{
		// Null passes through when external storage is unavailable. Otherwise a trailing slash is
		// added so a bare file name can be appended directly.
		String res = getSendVoiceSavedDir(context);
		return res == null ? null : (res + "/");
	}
	
	public static String getSendVoiceSavedDir(Context context)
	{
		// Uses the shared external storage root rather than an app-private directory, and returns
		// null when that root is missing.
		File extDir = Environment.getExternalStorageDirectory();
		if(extDir != null && extDir.exists())
		{
			String root = extDir.getAbsolutePath();
			return root + "/.rainbowchatx_pro/voice";
		}
		return null;
	}
	
	/**
	 * @param context
	 * @param voiceFileName
	 * @param needDump 本次下载是否用于dump目的（作为need_dump参数传给服务端）
	 * @return
	 */
	public static String getVoiceDownloadURL(Context context, String voiceFileName, boolean needDump)
	{
		// A URL is built only while a local user is logged in, otherwise the result is null.
		// needDump is encoded as "1" or "0", and voiceFileName is appended exactly as given.
		return IMClientConfig.instance().getIMClientManager().getLocalUserInfo() != null
				? IMClientConfig.instance().getBBONERAY_DOWNLOAD_CONTROLLER_URL_ROOT()
						+"?action=voice_d"
						+"&user_uid="+IMClientConfig.instance().getIMClientManager().getLocalUserInfo().getUser_uid()
						+"&file_name="+voiceFileName
						+"&need_dump="+(needDump?"1":"0")
				: null;
	}
	
	public static void processVoiceUpload(final Context context, final String voiceName, ChatMsgEntity.SendStatusSecondaryResult result, boolean isPVoice)
	{
		// 先设置为结果为正在处理中
		if(result != null) result.processing();
		
		// 之前产生的临时文件名为空（这可能意味着SendVoiceProcessor.beforeSend()处理本地声音文件时未成功）
		if(voiceName == null )
        {
        	// Fails fast: result goes from processing straight to failed, and nothing is read or
        	// uploaded.
        	Log.d(TAG, "【SendVoice】要上传的语音留言文件名居然是null!");
        	if(result != null) result.processFaild();
        	return;
        }
        try
        {
            // isPVoice selects UploadPVoiceHelper's directory or this class's own voice directory.
            // The file name is joined to it directly, relying on the trailing slash.
            File tmp = new File(
            		(isPVoice?
            			UploadPVoiceHelper.getSendVoiceSavedDirHasSlash(context)
            			:SendVoiceHelper.getSendVoiceSavedDirHasSlash(context))+voiceName);
            try
            {
                // 语音临时文件大于1MB时不允许上传
            	long sizes = tmp.length();
                // The limit is 1048576 bytes, which is 1 MB. File.length() returns 0 for a file
                // that does not exist, so this check alone does not reject a missing file.
                if(sizes > 1048576L)
                {
                	WidgetUtils.showToast(context, context.getString(R.string.chat_sendvoice_voice_is_so_big), WidgetUtils.ToastType.WARN);
					Log.e(TAG, "【SendVoice】要发送的语音留言大小大于"
                			+1048576L
                			+"字节，上传（到服务端）没有继续！");
                	if(result != null) result.processFaild();
                	return;
                }
            }
            catch (Exception e)
            {
            	// A failure while reading the size is only logged, and the upload still goes ahead
            	// afterward.
            	Log.e(TAG, "【SendVoice】尝试将音留言临时文件数据读取出来时出错了，" + e.getMessage() + "，上传将不能继续！", e);
            }
            
            RosterElementEntity localUserInfo = IMClientConfig.instance().getIMClientManager().getLocalUserInfo();
            
            Log.d(TAG, "【SendVoice】========================filePath="+tmp.getAbsolutePath());
            
            if(localUserInfo != null)
            {
                // The context is cast to Activity for the task, so callers must pass an Activity.
                // The anonymous subclass maps the task's outcome onto the status result.
                VoiceUploadAsync sfua = new VoiceUploadAsync((Activity)context)
                {
					@Override
					protected void afterSucess()
					{
						if(result != null) result.processOk();
					}
					@Override
					protected void afterFaild()
					{
						if(result != null) result.processFaild();
					}
                };
                // The four arguments are passed in the order doInBackground unpacks them: file
                // name, uid, absolute path, upload URL. The upload URL also depends on isPVoice.
                sfua.execute(voiceName, localUserInfo.getUser_uid(), tmp.getAbsolutePath()
               		 , isPVoice?IMClientConfig.instance().getMY$VOICE_UPLOAD_CONTROLLER_URL_ROOT():IMClientConfig.instance().getVOICE$MSG_UPLOAD_CONTROLLER_URL_ROOT());
            }
            else
            {
            	if(result != null) result.processFaild();
            }
        }
        catch (Exception e)
        {
        	// Any exception in preparation marks the result failed, so the processing state set at
        	// the start does not stay in place.
        	if(result != null) result.processFaild();
            Log.e(TAG, "【SendVoice】出错了。", e);
        }
	}
	
	/**
	 * Runs the HTTP upload in doInBackground and reports back in onPostExecuteImpl. Subclasses
	 * decide what success and failure mean by implementing the two abstract callbacks.
	 */
	private static abstract class VoiceUploadAsync extends DataLoadingAsyncTask<Object, Integer, Boolean>
	{
		public VoiceUploadAsync(Activity context)
		{
			super(context, false);
		}
		
		@Override
		protected Boolean doInBackground(Object... params)
		{
			Boolean returnValue = false;
			// Exactly four arguments, all non-null, are required. Any other count, or any null
			// argument, logs the problem and returns false, which later leads to afterFaild.
			if(params != null && params.length == 4)
			{
				String fileName = (String)params[0];
				String user_uid = (String)params[1];
				String filePath = (String)params[2];
				String serverURL = (String)params[3];
				System.err.println("serverURL="+serverURL);
				if(fileName != null
					&& user_uid != null
					&& filePath != null
					&& serverURL != null)
				{
					// These two form fields travel alongside the file. The upload helper's boolean
					// return becomes the task result.
					HashMap<String, String> params2 = new HashMap<String, String>();
					params2.put("user_uid", user_uid);
					params2.put("file_name", fileName);
					returnValue = HttpFileUploadHelper.uploadFile(filePath, fileName, serverURL,  params2);
				}
				else
				{
					Log.e(VoiceUploadAsync.class.getSimpleName(), "无效的参数：fileName="+fileName+", localUserUid="+user_uid+", filePath="+filePath+", serverURL="+serverURL);
				}
			}
			else
			{
				Log.e(VoiceUploadAsync.class.getSimpleName(), "无效的参数个数："+(params != null ? params.length : 0));
			}

			return returnValue;
		}
		
		@Override
		protected void onPostExecuteImpl(Object result)
		{
			{
				// When the result is null neither callback runs, so a status result waiting on
				// this task gets no final state from it.
				if(result != null)
				{
					if((Boolean) result)
						this.afterSucess();
					else
						this.afterFaild();
				}
			}
		}

		protected abstract void afterSucess();

		protected abstract void afterFaild();
	}
}
