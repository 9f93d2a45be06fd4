/*
 * A preview screen that sends an image: when its function button is pressed, it quality-compresses
 * the bitmap being viewed and writes it to the image source's file path. It then renames that file
 * in place to a name built from the MD5 of its bytes, and posts an image message into a temporary
 * chat. Control runs fireOpr → decreaseAndRenameSize → renameUseMD5 → getTempFileMD5. The final
 * name travels back through an Observer into processedFileName, which doSendLogic then reads.
 */
package com.quatetra.imchart.chat.img.sendimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.eva.epc.common.file.FileHelper;
import com.quatetra.imchart.R;
import com.quatetra.imchart.chat.img.BitmapHelper;
import com.quatetra.imchart.chat.img.ImageViewActivity;
import com.quatetra.imchart.chat.img.UriToFileHelper;
import com.quatetra.imchart.chat.msg.TChatDataHelper;
import com.quatetra.imchart.utils.WidgetUtils;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import net.openmob.mobileimsdk.server.protocal.Protocal;

/**
 * “预览并发送”界面，为用户显示拟要发送给对方的图片、对图片进行质量压缩和重命名处理，并提交发送。<br>
 */
public class PreviewAndSendActivity extends ImageViewActivity
{
	/**
	 *日志TAG。
	 */
	private final static String TAG = "PreviewAndSendActivity";

	/**
	 * 图片质量压缩的质量，1～100，数值越高保留的原图数据越完整。但越高则压缩率也越低(即压缩后图片越大)。
	 */
	private final int COMPRESS_QUALITY = 75;

	/**
	 * 重命名后的、最终发送的图片文件名。在质量压缩后、发送之前要被重命名，以便实现唯一性。
	 * 此值的生成格式参考 {@link SendImageHelper#constructImageFileName(String)}。
	 */
	private String processedFileName = null;

	/** 长期聊天标记，聊天图片的使用场景。 */
	public final static String USED_FOR_LOVER$CHAT = "0";
	/** 临时聊天标记，聊天图片的使用场景。 */
	public final static String USED_FOR_TEMP$CHAT = "1";
	/** 论坛聊天标记，聊天图片的使用场景。 */
	public final static String USED_FOR_BBS$CHAT = "2";
	
	/**
	 * Reuses the parent image viewer's layout, turns function button 1 into the send button, and
	 * hides the parent's save-to-gallery button.
	 */
	@Override
	protected void initViews()
	{
		// 加载父类的UI
		super.initViews();
		
	    // 显示总标题
		setTitle($$(R.string.chat_sendpic_preview_and_send_title));

		// 显示功能按钮1
		this.getFunctionBarLayout().setVisibility(View.VISIBLE);
		this.getFunctionButton1().setVisibility(View.VISIBLE);
		// 功能按钮1.显示文字
		this.getFunctionButton1().setText(getString(R.string.chat_sendpic_image_view_sendpic));

		// 父类中默认显示了“保存到相册”的功能按钮，但在本类中要隐藏掉它
		mBtnSavePicToGalery.setVisibility(View.GONE);
	}
	
	/**
	 * finish() runs on both branches, so the screen closes even when compression fails; the
	 * warning toast is shown first.
	 */
	@Override
	protected void fireOpr()
	{
		// 压缩图片时压缩完后的文件名存储器
		Observer observer = new Observer()
		{
			@Override
			public void update(Observable observable, Object data)
			{
				// Called synchronously inside renameUseMD5 before decreaseAndRenameSize returns,
				// so processedFileName is already set when doSendLogic reads it. If the rename
				// fails, the field keeps its previous value, which is null on first use.
				processedFileName = (String)data;
			}
		};
		
		// 本类中此按钮用作“质量压缩并提交发送”
		// 质量压缩
		if(PreviewAndSendActivity.decreaseAndRenameSize(this, mImageDataType, mImageDataSrc
    			, this.mBmOriginalForView, COMPRESS_QUALITY, observer))
		{
			// 执行“发送图片”的具体逻辑
			doSendLogic(this, this.mExData1, this.mExData2, processedFileName);
		}
		// 质量压缩失败
		else
		{
			// Reached when the bitmap is null, the data type is unknown, the Uri gives no file, or
			// compression, hashing or renaming fails.
			WidgetUtils.showToast(this, $$(R.string.chat_sendpic_preview_and_send_compressfailed), WidgetUtils.ToastType.WARN);
		}
		
		// 提交后直接结束本界面
		this.finish();
	}
	
	/** 
	 * 将图片消息提交到聊天中（目前仅处理临时聊天类型）。<br>
	 *
	 * @param context 此方法被调用时的上下文
	 * @param ext1 本次消息所关联的extra1数据
	 * @param ext2 本次消息所关联的extra2数据（聊天图片的使用场景）
	 * @param newFile 新图片的文件名（MD5命名）
	 */
	public static void doSendLogic(Context context, String ext1, String ext2, String newFile)
	{
		// 取本条消息的指纹码
		String fp = Protocal.genFingerPrint();

		// 临时聊天类型
		if (USED_FOR_TEMP$CHAT.equals(ext2)) {
			// Only ext2 equal to USED_FOR_TEMP$CHAT ("1") adds a message; "0", "2" or null send
			// nothing, though a fingerprint is still generated.
			TChatDataHelper.addMsgItemToChat_TO_IMAGE(context, ext1, newFile, fp);
		}
	}
	
    /**
	 * 对图片进行“质量压缩及重命名”两项工作。
	 * <ol>
	 * <li>“质量压缩”按指定质量将图片保存到文件中；</li>
	 * <li>重命名机制中，本方法将使用文件数据的MD5代替文件名。</li>
	 * </ol>
	 *
	 * @return true表示压缩及重命名均成功完成
	 */
    public static boolean decreaseAndRenameSize(Context context, int imageDataType, String imageDataSrc
    		, Bitmap bmOriginalForView, int quality, Observer fileNameNotify)
    {
    	// Becomes true only after both compression and rename succeed; every other path returns
    	// false.
    	boolean ok = false;

    	if(bmOriginalForView == null)
    		return false;
    	
    	try
    	{
        	// 用于保存压缩后的文件路径
        	File savedPath = null;
        	// 图片数据源是文件路径
        	if(imageDataType == 0)
        	{
        		// Type 0 treats imageDataSrc as a path, so the compressed output goes to the
        		// original file's own location.
        		savedPath = new File(imageDataSrc);
        	}
        	// 图片数据源是Uri
        	else if(imageDataType == 1)
        	{
        		// Type 1 parses a Uri and resolves it to a file; a null result falls into the
        		// null-path branch below.
        		savedPath = UriToFileHelper.uri2File(context, Uri.parse(imageDataSrc));
        	}
        	else
            	Log.w(TAG, "无效的imageDataType="+imageDataType);

        	// Any imageDataType other than 0 or 1 leaves savedPath null, so nothing is written.
        	if(savedPath != null)
        	{
        		// 质量压缩
        		if(BitmapHelper.saveBitmapToFile(bmOriginalForView, quality, savedPath))
        		{
        			Log.d(TAG, "【SendPic】质量压缩完成，压缩质量为："+quality+", 临时文件保存路径是："+savedPath);

        			// 压缩完成后将要发送的临时文件进行“重命名”，以便实现唯一标识图片
        			if(!renameUseMD5(context, savedPath, fileNameNotify))
        			{
        				Log.e(TAG, "【SendPic】要发送的图片重命名失败！");
        			}
        			else
        			{
        				Log.d(TAG, "【SendPic】要发送的图片重命名完成.");
        				ok = true;
        			}
        		}
        		else
        		{
        			Log.w(TAG, "【SendPic】质量压缩失败！！！压缩质量为："+quality+", 将要保存路径是："+savedPath);
        		}
        	}
        	else
        	{
        		Log.e(TAG, "【SendPic】质量压缩时，压缩完成后将要保存的路径居然是null ？！savedPath="+savedPath);
        	}
    	}
		catch (Exception e)
		{
			// Any exception during path resolution, compression or renaming is logged and yields
			// false.
			Log.e(TAG, "【SendPic】降低图片质量的过程中出错了！", e);
		}
    	
    	return ok;
    }
	
	/**
	 * 图片文件重命名方法，调用 {@link SendImageHelper#constructImageFileName(String)}
	 * 来进行最终新文件名的创建。此方法中，将使用文件数据的MD5代替文件名。
	 * 
	 * @param context
	 *            上下文对象
	 * @param srcFileForRename
	 *            将要被重命名的源文件
	 * @param fileNameNotify
	 *            重命名成功后，文件名的通知者，如为null则不发通知
	 * @return true表示重命名被成功实施，否则文件命名失败
	 */
	private static boolean renameUseMD5(Context context, File srcFileForRename, Observer fileNameNotify)
	{
		boolean renameed = false;
		// Declared outside the inner try so that its catch block can delete the target file.
		File jpgFile = null;
		
		try
		{
			// Loads the whole file into memory for hashing; a very large image can raise
			// OutOfMemoryError, which is not an Exception and has its own catch below.
			byte[] data = FileHelper.readFileWithBytes(srcFileForRename);
			if(data == null)
				return false;
			
			String fileMD5 = getTempFileMD5(data);
			if(fileMD5 == null)
				return false;
			
			// Because the name derives from the content hash, two images with identical compressed
			// bytes get the same name.
			String newName = SendImageHelper.constructImageFileName(fileMD5);
			
			try
			{
				// 按照新重命名文件在原文件所在目录中创建新文件对象
				jpgFile = new File(srcFileForRename.getParent() + "/" + newName);
				
				// 完成图片文件重命名
				if(!srcFileForRename.renameTo(jpgFile))
					return false;
				
				// 通知重命名后的文件名
				if(fileNameNotify != null)
					fileNameNotify.update(null, jpgFile.getName());
				// Set only after a successful rename and notification; a false from renameTo
				// returns early with this still false.
				renameed = true;
			}
			catch(Exception e)
			{
				Log.e(TAG, "【SendPic】将临时文件"+srcFileForRename+"重命名失败了，上传将不能继续！", e);
				// Cleanup removes the target file so no partly renamed image is left behind;
				// errors during deletion are ignored.
				try
				{
					// 对出错的情况进行清场（把那个命名好的新图片文件删掉）
					if(jpgFile != null)
						jpgFile.delete();
				}
				catch(Exception ee){}
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "【SendPic】尝试将图片临时文件数据读取出来时出错了，"+e.getMessage()+"，上传将不能继续！", e);
		}
		catch(OutOfMemoryError e)
		{
			// 处理非常大图片导致内存溢出的问题
			WidgetUtils.showToast(context, context.getString(R.string.chat_sendpic_preview_and_send_oom), WidgetUtils.ToastType.WARN);
			// The toast is shown here because the caller only sees false and cannot tell memory
			// exhaustion from other failures.
			Log.e(TAG, "【SendPic】将图片文件数据读取到内存时内存溢出了，上传没有继续！", e);
		}
    	
    	return renameed;
	}
	
	/**
	 * 获得指定文件数据的MD5码。
	 * 
	 * @return MD5码字符串，出错时返回null
	 */
	private static String getTempFileMD5(byte[] fileData)
	{
		try
		{
			// Any hashing error returns null, which renameUseMD5 treats as failure.
			return FileHelper.getFileMD5(fileData);
		}
		catch (Exception e)
		{
			Log.w(TAG, "【SendPic】计算MD5码时出错了，"+e.getMessage(), e);
		}
		return null;
    }
}
