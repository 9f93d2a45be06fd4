package com.quatetra.imchart.chat.voice;

import android.content.Context;
import android.os.Environment;

/**
 * Where the user's own voice introductions (not chat voice messages) are kept.
 */
public class UploadPVoiceHelper {
    public static String getSendVoiceSavedDirHasSlash(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/.rainbowchatx_pro/pvoice/";
    }
}
