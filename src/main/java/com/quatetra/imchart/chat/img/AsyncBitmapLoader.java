package com.quatetra.imchart.chat.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import com.zenretra.http.HostRedirect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.HttpUrl;

/**
 * Loads images of a directory: from memory, else from the file in the directory, else (when a URL
 * is given) downloads the file into the directory first. Loading off the main thread ends in the
 * callback.
 */
public class AsyncBitmapLoader {
    private final String dirHasSlash;
    private final LruCache<String, Bitmap> cache = new LruCache<>(20);

    public interface ImageCallBack {
        void imageLoad(ImageView imageView, Bitmap bitmap);

        void imageLoadFaild(ImageView imageView);
    }

    public AsyncBitmapLoader(String dirHasSlash) {
        this.dirHasSlash = dirHasSlash;
    }

    public Bitmap loadBitmap(ImageView imageView, String imageUrl, String fileName, ImageCallBack callBack) {
        return loadBitmap(imageView, imageUrl, fileName, callBack, 0, 0);
    }

    /** @return the bitmap when it is already in memory, else null (the callback follows). */
    public Bitmap loadBitmap(final ImageView imageView, final String imageUrl, final String fileName,
                             final ImageCallBack callBack, final int maxWidth, final int maxHeight) {
        if (fileName == null) {
            return null;
        }
        Bitmap cached = cache.get(fileName);
        if (cached != null) {
            return cached;
        }
        new AsyncTask<Object, Integer, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Object... params) {
                File file = new File(dirHasSlash + fileName);
                if (!file.exists() && imageUrl != null) {
                    download(imageUrl, file);
                }
                if (!file.exists()) {
                    return null;
                }
                BitmapFactory.Options options = maxWidth > 0 ? BitmapHelper.computeSampleSize2(file.getAbsolutePath(), maxWidth, maxHeight) : null;
                return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    cache.put(fileName, bitmap);
                    callBack.imageLoad(imageView, bitmap);
                } else {
                    callBack.imageLoadFaild(imageView);
                }
            }
        }.execute();
        return null;
    }

    private static void download(String url, File dest) {
        File tmp = null;
        try {
            dest.getParentFile().mkdirs();
            tmp = File.createTempFile("img", ".tmp", dest.getParentFile());
            HttpURLConnection conn = (HttpURLConnection) HostRedirect.target(HttpUrl.get(url)).url().openConnection();
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                conn.disconnect();
            }
            if (!tmp.renameTo(dest)) {
                tmp.delete();
            }
        } catch (Exception e) {
            if (tmp != null) {
                tmp.delete();
            }
        }
    }
}
