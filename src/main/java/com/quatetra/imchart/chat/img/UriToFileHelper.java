package com.quatetra.imchart.chat.img;

import android.content.Context;
import android.net.Uri;

import com.quatetra.imchart.chat.img.sendimg.SendImageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Turns a content or file Uri into a local file: its content is copied into the directory of
 * pictures to send, so the picked file itself is left as it is.
 */
public class UriToFileHelper {

    public static File uri2File(Context context, Uri uri) {
        File dir = new File(SendImageHelper.getSendPicSavedDir(context));
        dir.mkdirs();
        File file = new File(dir, "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
