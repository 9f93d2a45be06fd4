package com.ralvefen.dlcrongcloudlibrary.tool;

import static org.junit.Assert.assertEquals;

import com.ralvefen.dlcrongcloudlibrary.entity.DLCIMMessage;
import com.ralvefen.dlcrongcloudlibrary.mInterface.ConnectCallback;
import com.ralvefen.dlcrongcloudlibrary.mInterface.MessageCallback;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RongCloudTest {

    /** The share-car chat screens send through the helper the app start set up; with no RongCloud each send reports its error. */
    @Test
    public void connectAndSendsReportTheMissingService() {
        DLCIMTools tools = DLCIMTools.getInstance(RuntimeEnvironment.getApplication());
        List<String> results = new ArrayList<>();
        tools.connect("rong-token", new ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                results.add("connected");
            }

            @Override
            public void onTokenIncorrect() {
                results.add("token");
            }

            @Override
            public void onError(int code, String msg) {
                results.add("connect " + code);
            }
        });
        tools.setMessageCallback(new MessageCallback() {
            @Override
            public void onSuccess(DLCIMMessage message) {
                results.add("sent");
            }

            @Override
            public void onError(int code, String msg) {
                results.add("send " + code);
            }
        });
        tools.sendText(1, "13917000401", "我到了");
        tools.sendLocation(1, "13917000401", "位置", "西湖", "http://static.example/p.png", 30.25, 120.16);
        AppTests.waitFor(() -> results.size() == 3);
        assertEquals("[connect -1, send -1, send -1]", results.toString());
    }
}
