/*
 * Builds avatar download URLs and manages the on-device avatar cache. Cached avatars are files in
 * one directory under external storage whose names start with the user id followed by an
 * underscore. Lookup, deletion and bitmap loading all find a user's files by comparing that prefix
 * with the uid. Each method returns null or does nothing when the directory cannot be resolved.
 */
package com.quatetra.imchart.utils.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.chat.img.BitmapHelper;

import java.io.File;

public class AvatarHelper
{
	private static final String TAG = AvatarHelper.class.getSimpleName();

    // 获取用户头像地址
	public static String getUserAvatarDownloadURL(Context context, String user_uid, String user_local_cached_avatar)
	{
		return getUserAvatarDownloadURL(context, user_uid, user_local_cached_avatar, false);
	}

	/**
	 * Example: uid "42", no cached name and enforce false give root +
	 * "?action=ad&user_uid=42&enforceDawnload=0"; the user_local_cached_avatar parameter is left
	 * out entirely when null.
	 */
	private static String getUserAvatarDownloadURL(Context context, String user_uid, String user_local_cached_avatar, boolean enforceDawnload)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(IMClientConfig.instance().getAVATAR_DOWNLOAD_CONTROLLER_URL_ROOT())
			.append("?action=ad&user_uid=")
			.append(user_uid)
			.append(user_local_cached_avatar == null ? "" : "&user_local_cached_avatar="+user_local_cached_avatar)
			.append("&enforceDawnload=")
			.append(enforceDawnload ? '1' : '0');

		return sb.toString();
	}

    // 本地存储用户头像目录
	public static String getUserAvatarSavedDir(Context context)
	{
		File saveDir = Environment.getExternalStorageDirectory();
		String cachedDirPath = null;
		// Null is returned when external storage has no existing root directory, and the methods
		// below treat that as an empty cache.
		if(saveDir != null && saveDir.exists())
		{
			cachedDirPath = saveDir.getAbsolutePath()+"/.rainbowchatx_pro/avatar";
		}

		return cachedDirPath;
	}

	public static String getUserAvatarSavedDirHasSlash(Context context)
	{
		String dir = getUserAvatarSavedDir(context);
		if(dir == null)
			return null;

		return dir+"/";
	}

    // 删除用户头像缓存文件
	public static void deleteUserAvatar(Context context, String uid, String excludeFileNameWithoutPath)
	{
		String userAvatarDir = getUserAvatarSavedDir(context);
		File dir = userAvatarDir == null ? null : new File(userAvatarDir);
		if(dir != null && dir.exists())
		{
			File[] fileList = dir.listFiles();
			if(fileList != null && fileList.length > 0)
			{
				for(File file : fileList)
				{
					String fileName = file.getName();
					// A file named "42_x.jpg" belongs to uid "42"; names without an underscore are
					// ignored.
					int splitIndex = fileName.indexOf("_");
					if(fileName != null && splitIndex != -1)
					{
						String tmpUID =  fileName.substring(0, splitIndex);
						if(tmpUID != null && tmpUID.equals(uid))
						{
							// 如果"保留指定名称的文件除外"
							if(excludeFileNameWithoutPath == null || !excludeFileNameWithoutPath.equals(fileName))
							{
								file.delete();
							}
						}
					}
				}
			}
		}
		else
		{
			Log.d(TAG, "【ChangeAvatar】用户的头像缓存目录不存，上传自已头像操作时无需尝试删除自已的头像缓存.");
		}
	}

    // 获取头像Bitmap
	public static Bitmap getUserCachedAvatarBitmap(Context context, String uid, int targetAvatarWidth, int targetAvatarHeight)
	{
		File avatar = getUserCachedAvatar(context, uid);
		// Returns null when the user has no cached file; the options from
		// BitmapHelper.computeSampleSize2 scale decoding toward the target size.
		return (avatar != null && avatar.exists()) ? BitmapFactory.decodeFile(avatar.getAbsolutePath(), BitmapHelper.computeSampleSize2(avatar.getAbsolutePath(), targetAvatarWidth, targetAvatarHeight)) : null;
	}

    // 获取用户头像缓存的文件
	public static File getUserCachedAvatar(Context context, String uid)
	{
		File result = null;

		String dirPath = AvatarHelper.getUserAvatarSavedDir(context);
		File dir = dirPath == null ? null : new File(dirPath);
		if(uid != null && dir != null && dir.exists())
		{
			File[] fileList = dir.listFiles();
			if(fileList != null && fileList.length > 0)
			{
				for(File file : fileList)
				{
					String fileName = file.getName();
					int splitIndex = fileName.indexOf("_");
					if(fileName != null && splitIndex != -1)
					{
						String tmpUID =  fileName.substring(0, splitIndex);
						if(tmpUID != null && tmpUID.equals(uid))
						{
							// When one user has several files, the most recently modified one
							// wins, so an older leftover avatar is not chosen over a newer one.
							if(result == null || file.lastModified() > result.lastModified())
								result = file;
						}
					}
				}
			}
		}

		return result;
	}
}
