package com.quatetra.imchart.utils.avatar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a user's locally cached avatar (scaled to the asked size) in an ImageView, if given, and
 * hands it to avatarUpdate.
 */
public class ShowUserAvatar {
    private final Activity activity;
    private final String uid;
    private final ImageView imageView;
    private final int width;
    private final int height;

    public ShowUserAvatar(Activity activity, String uid, ImageView imageView, boolean enforceDownload, int width, int height) {
        this.activity = activity;
        this.uid = uid;
        this.imageView = imageView;
        this.width = width;
        this.height = height;
    }

    public void showCahedAvatar() {
        Bitmap avatar = AvatarHelper.getUserCachedAvatarBitmap(activity, uid, width, height);
        if (avatar != null && imageView != null) {
            imageView.setImageBitmap(avatar);
        }
        avatarUpdate(avatar);
    }

    protected void avatarUpdate(Bitmap avatar) {
    }
}
