package com.quatetra.imchart.chat.file;

import static org.junit.Assert.assertArrayEquals;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StandInServer;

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

        // Sent by the chat partner's client: on the IM server under its MD5.
        byte[] sheet = "date,fare\n2024-05-01,36.5\n".getBytes(StandardCharsets.UTF_8);
        StandInServer server = AppTests.server();
        server.im.files.put("md5-fare.csv", sheet);
        // As the main screen sets it.
        IMClientConfig.instance().httpRootUrl("im.carpool.example");
        BigFileViewerActivity missing = open(dir, "fare.csv", sheet.length);
        Button opr = missing.findViewById(R.id.big_file_viewer_activity_oprBtn);
        assertEquals("下载文件", opr.getText().toString());
        opr.performClick();
        AppTests.waitFor(() -> "打开文件".equals(opr.getText().toString()));
        assertEquals("fare.csv", server.last("rainbowchat_pro/BigFileDownloader").param("file_name"));
        assertArrayEquals(sheet, Files.readAllBytes(new File(dir, "fare.csv").toPath()));
    }

    @Test
    public void fileNameWithAnAmpersandIsFetchedUnderThatName() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bigfile");
        byte[] sheet = "date,toll\n2024-05-01,15\n".getBytes(StandardCharsets.UTF_8);
        StandInServer server = AppTests.server();
        server.im.files.put("9b1c0e7a", sheet);
        IMClientConfig.instance().httpRootUrl("im.carpool.example");
        BigFileViewerActivity missing = AppTests.start(BigFileViewerActivity.class, new Intent().putExtra("fileName", "fares & tolls #2.csv")
                .putExtra("fileDir", dir.getAbsolutePath()).putExtra("fileMd5", "9b1c0e7a").putExtra("fileLength", (long) sheet.length).putExtra("canDownload", true));
        Button opr = missing.findViewById(R.id.big_file_viewer_activity_oprBtn);
        opr.performClick();
        AppTests.waitFor(() -> "打开文件".equals(opr.getText().toString()));
        assertEquals("fares & tolls #2.csv", server.last("rainbowchat_pro/BigFileDownloader").param("file_name"));
        assertArrayEquals(sheet, Files.readAllBytes(new File(dir, "fares & tolls #2.csv").toPath()));
    }
}
