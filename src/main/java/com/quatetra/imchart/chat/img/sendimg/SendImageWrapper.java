package com.quatetra.imchart.chat.img.sendimg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.quatetra.imchart.R;
import com.quatetra.imchart.chat.img.ImageViewActivity;

import java.io.File;

/**
 * Picture sending from a chat: choose from the album (request 991) or take a photo (996), then
 * open PreviewAndSendActivity for the chosen picture.
 */
public class SendImageWrapper {
    private static final int REQUEST_CHOOSE_PHOTO = 991;
    private static final int REQUEST_TAKE_PHOTO = 996;

    private final Activity activity;
    private final String friendUid;
    private final String usedFor;
    private File photoFile;

    public SendImageWrapper(Activity activity, View parentView, String friendUid, String usedFor) {
        this.activity = activity;
        this.friendUid = friendUid;
        this.usedFor = usedFor;
    }

    public void showChoice() {
        new AlertDialog.Builder(activity).setItems(new String[]{activity.getString(R.string.chat_sendpic_choose_photo),
                activity.getString(R.string.chat_sendpic_take_photo)}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    doChoosePhoto();
                } else {
                    doTakePhoto();
                }
            }
        }).show();
    }

    public void doChoosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
    }

    public void doTakePhoto() {
        File dir = new File(SendImageHelper.getSendPicSavedDir(activity));
        dir.mkdirs();
        photoFile = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".imfileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public void onParantActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CHOOSE_PHOTO && data != null && data.getData() != null) {
            activity.startActivity(ImageViewActivity.createIntent(activity, PreviewAndSendActivity.class, 1,
                    data.getData().toString(), null, friendUid, usedFor));
        } else if (requestCode == REQUEST_TAKE_PHOTO && photoFile != null && photoFile.exists()) {
            activity.startActivity(ImageViewActivity.createIntent(activity, PreviewAndSendActivity.class, 0,
                    photoFile.getAbsolutePath(), null, friendUid, usedFor));
        }
    }
}
