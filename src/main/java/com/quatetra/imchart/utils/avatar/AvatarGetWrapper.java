/*
 * Loads the avatars of the signed-in user and of one chat partner as bitmaps for a chat screen.
 * refreshAvatar starts one ShowUserAvatar request per known user, and each request's avatarUpdate
 * callback stores the bitmap in the matching field before calling localAvatarGot or
 * friendAvatarGot, which subclasses override to react. The getters return null until that callback
 * has run.
 */
package com.quatetra.imchart.utils.avatar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.quatetra.imchart.IMClientConfig;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;

public class AvatarGetWrapper
{
	private Context context = null;

	protected Bitmap localAvatarBitmap = null;
	protected Bitmap friendAvatarBitmap = null;

	protected String friendUIDForInit = null;

	public AvatarGetWrapper(Context context, String friendUIDForInit)
	{
		this.context = context;
		this.friendUIDForInit = friendUIDForInit;
	}

	public void refreshAvatar(boolean enforceDownload)
	{
        // 本地用户
		RosterElementEntity localUserInfo = IMClientConfig.instance().getIMClientManager().getLocalUserInfo();
		// With no local login info the local user is skipped, so only the friend avatar can load.
		if(localUserInfo != null)
			tryToGetAvatar(true, localUserInfo.getUser_uid(), enforceDownload);

        // 聊天对象
		if(this.friendUIDForInit != null)
			tryToGetAvatar(false, this.friendUIDForInit, enforceDownload);
	}

	private void tryToGetAvatar(final boolean destToLocal, String userUID, boolean enforceDownload)
	{
        // 获取用户头像
		ShowUserAvatar sua = new ShowUserAvatar((Activity)context, userUID, null, enforceDownload, 139, 139)
		{
			@Override
			protected void avatarUpdate(Bitmap avatar)
			{
				// to decide save local or friend avatar.
				if(destToLocal)
				{
					localAvatarBitmap = avatar;
					localAvatarGot(localAvatarBitmap);
				}
				else
				{
					friendAvatarBitmap = avatar;
					friendAvatarGot(friendAvatarBitmap);
				}
			}
		};
		sua.showCahedAvatar();
	}

	public void releaseAvatarBitmap()
	{
		if(localAvatarBitmap != null && !localAvatarBitmap.isRecycled())
			localAvatarBitmap.recycle();

		if(friendAvatarBitmap != null && !friendAvatarBitmap.isRecycled())
			friendAvatarBitmap.recycle();
	}

	// ================================ 用于界面回调
	public Bitmap getLocalAvatarBitmap()
	{
		return localAvatarBitmap;
	}

	public Bitmap getFriendAvatarBitmap()
	{
		return friendAvatarBitmap;
	}

	protected void friendAvatarGot(Bitmap friendAvatar){}

	protected void localAvatarGot(Bitmap localAvatar){}
}
