package com.quatetra.imchart.chat.file;

import android.content.Context;
import android.os.Environment;

import com.quatetra.imchart.IMClientConfig;

/**
 * Where received short videos and their preview images are saved, and their download URL.
 */
public class ReceivedShortVideoHelper {

    public static String getReceivedShortVideoSavedDirHasSlash() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/.rainbowchatx_pro/shortvideo/";
    }

    /** Preview image of a video: "th_" + video name without extension + ".jpg". */
    public static String constructShortVideoThumbName_localSaved(String videoFileName) {
        if (videoFileName == null) {
            return null;
        }
        int dot = videoFileName.lastIndexOf('.');
        return "th_" + (dot > 0 ? videoFileName.substring(0, dot) : videoFileName) + ".jpg";
    }

    public static String getShortVideoThumbDownloadURL(Context context, String thumbFileName, String videoMd5) {
        return IMClientConfig.instance().getSHORTVIDEO_THUMB_DOWNLOADER_CONTROLLER_URL_ROOT()
                + "?file_name=" + thumbFileName + "&file_md5=" + videoMd5;
    }
}
