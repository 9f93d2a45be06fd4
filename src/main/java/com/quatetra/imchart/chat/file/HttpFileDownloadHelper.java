package com.quatetra.imchart.chat.file;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import com.zenretra.http.HostRedirect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.HttpUrl;

/**
 * Downloads a file from the IM server into a directory.
 */
public class HttpFileDownloadHelper {

    /**
     * Downloads url into dir (file name from the url's file_name parameter, else its last path
     * segment) with progress in percent; the result is the saved file's path.
     */
    public static abstract class DownloadAsyncRoot extends AsyncTask<Object, Integer, Object> {
        protected final Activity context;
        private final String url;
        private final String dir;

        public DownloadAsyncRoot(Activity context, String url, String dir) {
            this.context = context;
            this.url = url;
            this.dir = dir;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                Uri uri = Uri.parse(url);
                String name = uri.getQueryParameter("file_name") != null ? uri.getQueryParameter("file_name") : uri.getLastPathSegment();
                File dest = new File(dir, name);
                dest.getParentFile().mkdirs();
                HttpURLConnection conn = (HttpURLConnection) HostRedirect.target(HttpUrl.get(url)).url().openConnection();
                long length = conn.getContentLength();
                long done = 0;
                try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (length > 0) {
                            publishProgress((int) (done * 100 / length));
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                return dest.getAbsolutePath();
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            if (result instanceof String) {
                onPostExecute_onSucess((String) result);
            } else {
                onPostExecute_onException((Exception) result);
            }
        }

        protected abstract void onPostExecute_onSucess(String savedFilePath);

        protected abstract void onPostExecute_onException(Exception e);
    }
}
