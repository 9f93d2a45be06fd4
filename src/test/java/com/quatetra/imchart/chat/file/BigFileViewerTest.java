package com.quatetra.imchart.chat.file;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.R;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BigFileViewerTest {

    private BigFileViewerActivity open(File dir, String name, long length) {
        return AppTests.start(BigFileViewerActivity.class, new Intent().putExtra("fileName", name).putExtra("fileDir", dir.getAbsolutePath())
                .putExtra("fileMd5", "md5-" + name).putExtra("fileLength", length).putExtra("canDownload", true));
    }

    @Test
    public void downloadedFileOpensAndAMissingOneIsFetched() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bigfile");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "route.pdf"))) {
            out.write(new byte[2048]);
        }
        BigFileViewerActivity local = open(dir, "route.pdf", 2048);
        assertEquals("route.pdf", ((TextView) local.findViewById(R.id.big_file_viewer_activity_filenameView)).getText().toString());
        assertEquals("打开文件", ((Button) local.findViewById(R.id.big_file_viewer_activity_oprBtn)).getText().toString());

        BigFileViewerActivity missing = open(dir, "fare.xls", 4096);
        Button opr = missing.findViewById(R.id.big_file_viewer_activity_oprBtn);
        assertEquals("下载文件", opr.getText().toString());
        opr.performClick();
        // The IM server's file controller cannot be reached: the download ends unfinished.
        AppTests.waitFor(() -> IMClientConfig.instance().getBigFileDownloadManager().isCurrentFile("md5-fare.xls")
                && "下载文件".equals(opr.getText().toString()));
    }
}
