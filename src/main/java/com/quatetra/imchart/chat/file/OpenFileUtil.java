package com.quatetra.imchart.chat.file;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.eva.epc.common.file.FileHelper;

import java.io.File;

/**
 * Opens a local file with an app that can show its type.
 */
public class OpenFileUtil {

    /** @return false when no app can open the file */
    public static boolean openFile(Activity activity, String filePath) {
        String ext = FileHelper.getFileExName(filePath);
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".imfileprovider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime == null ? "*/*" : mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
