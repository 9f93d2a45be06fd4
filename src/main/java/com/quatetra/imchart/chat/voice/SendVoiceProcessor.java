/*
 * Checks a temporary recorded voice file and renames it before it is added to a chat. doSend runs
 * beforeSend, which rejects a missing file or one shorter than minDuration seconds and then
 * renames it to duration_md5.amr. The new name reaches processedFileName through an Observer that
 * renameUseMD5 calls synchronously, before doSendLogic reads it. doSendLogic plays the send tone,
 * generates a message fingerprint and hands the file name to the single-chat or group-chat helper
 * according to usedFor.
 */
package com.quatetra.imchart.chat.voice;

import android.content.Context;
import android.util.Log;

import com.eva.epc.common.file.FileHelper;
import com.quatetra.imchart.R;
import com.quatetra.imchart.chat.msg.TChatDataHelper;
import com.quatetra.imchart.utils.ChatDataHelper;
import com.quatetra.imchart.utils.WidgetUtils;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import net.openmob.mobileimsdk.server.protocal.Protocal;

public class SendVoiceProcessor
{
	private static final String TAG = SendVoiceProcessor.class.getSimpleName();

	private Context context = null;
	private String tempVoicePath = null;
	private String friendUid = null;
	private String usedFor = "";
	/**
	 * In milliseconds: it is divided by 1000 for the minimum-length check and used unconverted as
	 * the file name prefix.
	 */
	private long duration = 0;
	
	// 最终要发送的音频文件名字（含.amr后缀名）
    private String processedFileName = null;

	public SendVoiceProcessor(Context context, String usedFor, String friendUid, String tempVoicePath, long duration)
	{
		super();
		this.context = context;
		this.usedFor = usedFor;
		this.friendUid = friendUid;
		this.tempVoicePath = tempVoicePath;
		this.duration = duration;
	}

	/**
	 * 预处理（校验并按MD5码重命名）本地待发的音频文件，之后再发送。
	 */
	public void doSend()
	{
		// The Observer runs synchronously inside renameUseMD5, so processedFileName is already set
		// by the time flag is checked.
		boolean flag = beforeSend(this.context, this.tempVoicePath, this.duration, SendVoiceHelper.MIN_DURATION_FOR_SEND, new Observer()
		{
			@Override
			public void update(Observable observable, Object data)
			{
			    // 此数据是重命名后的最终语音文件名字
				processedFileName = (String)data;
			}
		});
		
		if(flag)
		{
			// Reached only when the rename succeeded, which means processedFileName holds the new
			// bare file name with no directory.
			doSendLogic(this.context, this.friendUid, this.usedFor, this.processedFileName);
		}
	}

	/**
	 * 生成最终要发送的消息对象。
	 * 
	 * @param context
	 * @param uid
	 * @param usedFor "0"表示单聊，"1"表示群聊
	 * @param processedFileName
	 */
	public static void doSendLogic(Context context, String uid, String usedFor, String processedFileName)
	{
        // 播放语音发送提示音
		PromtHelper.voiceSendPromt(context);
        
        // 生成本条消息的指纹码
        String _fingerPrintOfProtocal = Protocal.genFingerPrint();
        // A usedFor value other than "0" or "1" adds no message, but the send tone has already
        // played by this point.
        if("0".equals(usedFor))
        {
        	ChatDataHelper.addMsgItemToChat_TO_VOICE(context, uid, processedFileName, _fingerPrintOfProtocal);
        }
        else if("1".equals(usedFor))
        {
        	TChatDataHelper.addMsgItemToChat_TO_VOICE(context, uid, processedFileName, _fingerPrintOfProtocal);
        }
	}
	
	/**
	 * 检查待发送的语音留言文件是否符合发送条件（主要包括文件是否存在、文件时长是否符合限制），并用文件数据的MD5码重命名该文件。
	 * 
	 * @param context
	 * @param tempVoicePath
	 * @param duration
	 * @param minDuration
	 * @param renameObserver 可为null
	 * @return true表示待发文件检查并且预处理成功且保证进入发送流程，否则表示不能继续发送
	 */
	public static boolean beforeSend(Context context, String tempVoicePath, long duration, long minDuration, Observer renameObserver)
	{
		boolean returnValue = false;
		
		try
		{
			// 首先校验文件是否存在且是存在的文件，不存在则不能继续啦
			if(tempVoicePath == null || (tempVoicePath != null && !(new File(tempVoicePath)).exists()))
			{
				// A missing file shows a toast as well as logging, and returnValue stays false.
				Log.w(TAG, "【SendVoice】要发送的声音文件"+tempVoicePath+"不存在，本地发送没有继续！");
				WidgetUtils.showToast(context, context.getString(R.string.chat_sendvoice_voice_file_not_exists), WidgetUtils.ToastType.INFO);
			}
			// 再检查实文件时长是否为有效值，小于有效值则不能继续
			else if((duration/1000) < minDuration)
			{
				// Integer division with minDuration 1: 999 ms gives 0, which is rejected, and 1000
				// ms gives 1, which is accepted. Anything under a full second is therefore
				// refused.
				Log.w(TAG, "【SendVoice】要发送的声音文件"+tempVoicePath+"时长太短duration="+duration+"毫秒(MIN=1秒)，本地发送没有继续！");
				WidgetUtils.showToast(context, context.getString(R.string.chat_sendvoice_voice_is_small), WidgetUtils.ToastType.INFO);
			}
			// 校验都通过后，用文件数据的MD5码重命名本地暂存的临时文件
			else
			{
				File originFileOfTempVoice = new File(tempVoicePath);
				// Rename failure is reported to the user with its own toast, separate from the
				// generic failure toast shown in the catch below.
				if(SendVoiceProcessor.renameUseMD5(originFileOfTempVoice, duration, renameObserver))
				{
					returnValue = true;
	            	Log.d(TAG, "【SendVoice】要发送的声音文件重命名完成.");
				}
				else
				{
					returnValue = false;
	            	Log.e(TAG, "【SendVoice】要发送的声音文件重命名失败！");
					WidgetUtils.showToast(context, context.getString(R.string.chat_sendvoice_voice_rename_faild), WidgetUtils.ToastType.INFO);
				}
			}
		}
		catch(Exception e)
		{
			// Unexpected errors also end with a toast, so every false return from this method
			// comes with a message to the user.
			returnValue = false;
			Log.e(TAG, "【SendVoice】声音文件发送前处理的过程中出错了！", e);
			WidgetUtils.showToast(context, context.getString(R.string.chat_sendvoice_voice_send_faild), WidgetUtils.ToastType.INFO);
		}
		
		return returnValue;
	}
	
	/**
	 * 用文件数据的MD5码（以语音时长为前缀）重命名临时语音文件。
	 *
	 * @param originFileOfTempVoice 源文件
	 * @param duration 语音时长（毫秒）
	 * @param observer 重命名成功后会收到新文件名，可为null
	 * @return true表示重命名成功
	 */
	public static boolean renameUseMD5(File originFileOfTempVoice, long duration, Observer observer)
	{
		File newFile = null;
		try
		{
            // 将临时文件全部字节数据读取到内存来
            byte[] dataBytesOfTempVoice = FileHelper.readFileWithBytes(originFileOfTempVoice);
            // The whole file is read into memory. A null result, or an OutOfMemoryError caught
            // below, makes the rename fail.
            if(dataBytesOfTempVoice == null)
            {
            	return false;
            }
            
            // 获得本地语音文件的MD5码，用作新文件名的核心部分
            String _md5OfTempFile = getTempFileMD5(dataBytesOfTempVoice);
            if(_md5OfTempFile == null)
            {
            	return false;
            }
            
            // Identical audio of the same length always maps to the same name: 2500 ms with MD5
            // "h" gives "2500_h.amr", placed in the original file's directory.
            String tempNewFileName = SendVoiceHelper.constructVoiceFileName(duration, _md5OfTempFile);
            try
            {
                newFile = new File(originFileOfTempVoice.getParent()+"/"+tempNewFileName);
                // renameTo signals most failures by returning false instead of throwing, so this
                // branch handles the usual failure case.
                if(!originFileOfTempVoice.renameTo(newFile))
                {
                	Log.e(TAG, "【SendVoice】将临时文件"+originFileOfTempVoice+"重命名失败了，上传将不能继续！");
                	return false;
                }
                
                // The observer receives only the bare file name. That matches how the upload code
                // joins it back onto a directory.
                if(observer != null)
                	observer.update(null, newFile.getName());
                
                return true;
            }
            catch(Exception e)
            {
            	Log.e(TAG, "【SendVoice】将临时文件"+originFileOfTempVoice+"重命名失败了，上传将不能继续！", e);
            }
            
            // 重命名失败时尝试删除目标文件
            try
            {
            	// Reached only when the rename step threw an exception. Any error during this
            	// cleanup is ignored, and the method returns false.
            	newFile.delete();
            }
            catch(Exception e)
            {
            	//ignore it.
            }
		}
		catch(Exception n)
		{
			Log.e(TAG, "【SendVoice】尝试将声音临时文件数据读取出来时出错了，" + n.getMessage() + "，上传将不能继续！", n);
			return false;
		}
		catch(java.lang.OutOfMemoryError n)
		{
			// An oversized file ends in a false return here instead of an uncaught error.
			Log.e(TAG, "【SendVoice】将声音文件数据读取到内存时内存溢出了，上传没有继续！", n);
		}
		
		return false;
	}
	
	/**
	 * 获得给定的临时文件的自己的MD5码。
	 *
	 * @param dataBytesOfTempFile
	 * @return 为null时，表示获得录音文件MD5出错了
	 */
	private static String getTempFileMD5(byte[] dataBytesOfTempFile)
	{
        // Any hashing exception is logged and turned into null, which renameUseMD5 treats as
        // failure.
        try
        {
            // 直接拿录音文件数据的MD5码
            return FileHelper.getFileMD5(dataBytesOfTempFile);
        } catch (Exception e1)
        {
            Log.w(TAG, "【SendVoice】计算MD5码时出错了，"+e1.getMessage(), e1);
        }
        return null;
	}
}
