package com.quatetra.imchart.chat.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quatetra.imchart.IMClientConfig;
import com.zenretra.http.HostRedirect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.HttpUrl;

/**
 * Downloads one big file at a time from the IM server (resumable: it asks for the bytes from the
 * local length on), telling one observer on the main thread.
 */
public class BigFileDownloadManager {
    private static final String TAG = BigFileDownloadManager.class.getSimpleName();

    public enum FileStatus { FILE_COMPLETE, FILE_NOT_COMPLETE, FILE_DOWNLOADING, FILE_DOWNLOAD_PAUSE }

    /** Download events of the current task; all run on the main thread. */
    public static abstract class BigFileDownloadObserver {
        protected void onPreExecute(String fileName) {}
        protected void onProgressUpdate(String fileName, Integer... progress) {}
        protected void onPostExecute_onSucess(String fileName, String destFile) {}
        protected void onPostExecute_onException(String fileName, Exception e) {}
        protected void onPause(String fileName) {}
        protected void onCancel(String fileName) {}
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BigFileDownloadObserver downloadObserver;
    private volatile FileStatus fileStatus = FileStatus.FILE_NOT_COMPLETE;
    private volatile boolean stopRequested;
    private volatile boolean cancelRequested;
    private String fileMd5;
    private String fileName;

    public BigFileDownloadManager(Context context) {
        this.context = context;
    }

    public void setDownloadObserver(BigFileDownloadObserver downloadObserver) {
        this.downloadObserver = downloadObserver;
    }

    public boolean isCurrentFile(String md5) {
        return fileMd5 != null && fileMd5.equals(md5);
    }

    public boolean isDownloading() {
        return fileStatus == FileStatus.FILE_DOWNLOADING;
    }

    public boolean isPause() {
        return fileStatus == FileStatus.FILE_DOWNLOAD_PAUSE;
    }

    public FileStatus getFileStatus() {
        return fileStatus;
    }

    public String getFileName() {
        return fileName;
    }

    public void printDebug() {
        Log.d(TAG, "task md5=" + fileMd5 + ", name=" + fileName + ", status=" + fileStatus);
    }

    public void pauseTask() {
        if (isDownloading()) {
            stopRequested = true;
        }
    }

    /** Stops the running task; deleteFile also removes what was downloaded. */
    public void cancelTask(boolean deleteFile) {
        cancelRequested = deleteFile;
        stopRequested = true;
    }

    public void startTask(final String md5, final long startPos, final String dir, final String name, final long length) {
        this.fileMd5 = md5;
        this.fileName = name;
        this.stopRequested = false;
        this.cancelRequested = false;
        this.fileStatus = FileStatus.FILE_DOWNLOADING;
        post(new Event() { public void run(BigFileDownloadObserver o) { o.onPreExecute(name); } });
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(md5, startPos, dir, name, length);
            }
        }).start();
    }

    private void download(String md5, long startPos, String dir, final String name, final long length) {
        final File dest = new File(dir, name);
        try {
            dest.getParentFile().mkdirs();
            HttpUrl url = HttpUrl.get(IMClientConfig.instance().getBIG_FILE_DOWNLOADER_CONTROLLER_URL_ROOT()).newBuilder()
                    .addQueryParameter("file_md5", md5).addQueryParameter("file_name", name).build();
            HttpURLConnection conn = (HttpURLConnection) HostRedirect.target(url).url().openConnection();
            conn.setRequestProperty("Range", "bytes=" + startPos + "-");
            long done = startPos;
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(dest, startPos > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!stopRequested && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    final int percent = length > 0 ? (int) (done * 100 / length) : 0;
                    post(new Event() { public void run(BigFileDownloadObserver o) { o.onProgressUpdate(name, percent); } });
                }
            } finally {
                conn.disconnect();
            }
            if (stopRequested) {
                if (cancelRequested) {
                    dest.delete();
                    fileStatus = FileStatus.FILE_NOT_COMPLETE;
                    post(new Event() { public void run(BigFileDownloadObserver o) { o.onCancel(name); } });
                } else {
                    fileStatus = FileStatus.FILE_DOWNLOAD_PAUSE;
                    post(new Event() { public void run(BigFileDownloadObserver o) { o.onPause(name); } });
                }
                return;
            }
            fileStatus = FileStatus.FILE_COMPLETE;
            post(new Event() { public void run(BigFileDownloadObserver o) { o.onPostExecute_onSucess(name, dest.getAbsolutePath()); } });
        } catch (final Exception e) {
            fileStatus = FileStatus.FILE_NOT_COMPLETE;
            post(new Event() { public void run(BigFileDownloadObserver o) { o.onPostExecute_onException(name, e); } });
        }
    }

    private interface Event {
        void run(BigFileDownloadObserver observer);
    }

    private void post(final Event event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (downloadObserver != null) {
                    event.run(downloadObserver);
                }
            }
        });
    }
}
