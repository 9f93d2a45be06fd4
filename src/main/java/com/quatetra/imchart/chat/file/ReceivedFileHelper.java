package com.quatetra.imchart.chat.file;

import android.os.Environment;

/**
 * Where received files are saved.
 */
public class ReceivedFileHelper {
    public static String getReceivedFileSavedDirHasSlash() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/.rainbowchatx_pro/file/";
    }
}
