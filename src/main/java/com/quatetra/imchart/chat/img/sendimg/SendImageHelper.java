package com.quatetra.imchart.chat.img.sendimg;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.quatetra.imchart.http.HttpFileUploadHelper;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;

import java.io.File;
import java.util.HashMap;

/**
 * Chat pictures: where they are kept, their names, their download URL and their upload.
 */
public class SendImageHelper {

    public static String getSendPicSavedDir(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/.rainbowchatx_pro/image";
    }

    public static String getSendPicSavedDirHasSlash(Context context) {
        return getSendPicSavedDir(context) + "/";
    }

    /** Picture file name from the MD5 of its data. */
    public static String constructImageFileName(String fileMd5) {
        return fileMd5 + ".jpg";
    }

    public static String getImageDownloadURL(Context context, String fileName, boolean needDump) {
        RosterElementEntity me = IMClientConfig.instance().getIMClientManager().getLocalUserInfo();
        return me == null ? null : IMClientConfig.instance().getBBONERAY_DOWNLOAD_CONTROLLER_URL_ROOT()
                + "?action=image_d&user_uid=" + me.getUser_uid() + "&file_name=" + fileName + "&need_dump=" + (needDump ? "1" : "0");
    }

    /** Uploads a picture of the send directory; result hears processing, then ok or failed. */
    public static void processImageUpload(Context context, final String fileName, final ChatMsgEntity.SendStatusSecondaryResult result, boolean isMyPhoto) {
        if (result != null) result.processing();
        final RosterElementEntity me = IMClientConfig.instance().getIMClientManager().getLocalUserInfo();
        final File file = new File(getSendPicSavedDirHasSlash(context) + fileName);
        if (fileName == null || me == null || !file.exists()) {
            if (result != null) result.processFaild();
            return;
        }
        final String url = isMyPhoto ? IMClientConfig.instance().getMY$PHOTO_UPLOAD_CONTROLLER_URL_ROOT()
                : IMClientConfig.instance().getMSG$IMG_UPLOAD_CONTROLLER_URL_ROOT();
        new AsyncTask<Object, Integer, Boolean>() {
            @Override
            protected Boolean doInBackground(Object... params) {
                HashMap<String, String> fields = new HashMap<>();
                fields.put("user_uid", me.getUser_uid());
                fields.put("file_name", fileName);
                return HttpFileUploadHelper.uploadFile(file.getAbsolutePath(), fileName, url, fields);
            }

            @Override
            protected void onPostExecute(Boolean ok) {
                if (result == null) return;
                if (ok) result.processOk();
                else result.processFaild();
            }
        }.execute();
    }
}
