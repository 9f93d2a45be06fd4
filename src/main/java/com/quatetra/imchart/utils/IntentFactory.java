package com.quatetra.imchart.utils;

import android.content.Context;
import android.content.Intent;

import com.quatetra.imchart.chat.img.ImageViewActivity;
import com.quatetra.imchart.chat.msg.TempChatActivity;
import com.quatetra.imchart.enty.ToChatEnty;

import java.util.ArrayList;

/**
 * Builds and reads the intents of the IM screens.
 */
public class IntentFactory {

    public static Intent createTempChatIntent(Context context, ToChatEnty toChatEnty) {
        return createTempChatIntent(context, toChatEnty.getToUserUid(), toChatEnty.getToUserName());
    }

    public static Intent createTempChatIntent(Context context, String uid, String nickName) {
        Intent intent = new Intent(context, TempChatActivity.class);
        intent.putExtra("__tempChatUIDForInit__", uid);
        intent.putExtra("__tempChatFriendName__", nickName);
        intent.putExtra("__tempChatMaxFriend__", 0);
        return intent;
    }

    /** [uid, nickname, Integer max-friend flag]. */
    public static ArrayList<Object> parseTempChatIntent(Intent intent) {
        ArrayList<Object> data = new ArrayList<>();
        data.add(intent.getStringExtra("__tempChatUIDForInit__"));
        data.add(intent.getStringExtra("__tempChatFriendName__"));
        data.add(intent.getIntExtra("__tempChatMaxFriend__", 0));
        return data;
    }

    /** [file name, dir, md5, Long length, Boolean can download]. */
    public static ArrayList<Object> parseBigFileViewerIntent(Intent intent) {
        ArrayList<Object> data = new ArrayList<>();
        data.add(intent.getStringExtra("fileName"));
        data.add(intent.getStringExtra("fileDir"));
        data.add(intent.getStringExtra("fileMd5"));
        data.add(intent.getLongExtra("fileLength", 0L));
        data.add(intent.getBooleanExtra("canDownload", true));
        return data;
    }

    public static Intent createImageViewActivityIntent_fromFile(Context context, String filePath) {
        return ImageViewActivity.createIntent(context, ImageViewActivity.class, 0, filePath, null, null, null);
    }

    public static Intent createImageViewActivityIntent_fromUrl(Context context, String url, String saveDir) {
        return ImageViewActivity.createIntent(context, ImageViewActivity.class, 2, url, saveDir, null, null);
    }
}
