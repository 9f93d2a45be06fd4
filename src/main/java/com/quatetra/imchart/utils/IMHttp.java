/*
 * Registers a chat user with the IM server over HTTP and hands the resulting uid, or an error
 * text, to an OnIMUidCallBack. sendPostAndAuthNickName derives a name, builds the body with
 * getIMUidParam and an 8-character password from getRandomString, and calls sendPostAndAuth on a
 * new thread. sendPostAndAuth posts that JSON to the register URL from IMClientConfig. It then
 * flattens the nested JSON in the reply and parses it into an IMResponseEnty.
 */
package com.quatetra.imchart.utils;

import android.text.TextUtils;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.enty.IMResponseEnty;
import com.zenretra.http.HostRedirect;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;

import okhttp3.HttpUrl;

public class IMHttp {

    /**
     * The outer JSON carries the user data as an escaped JSON string in newData. Values are pasted
     * in escaped for both levels, so a quote or backslash in them stays inside its string.
     */
    public static String getIMUidParam(String nickName, String email, String pass) {
        // actionId, device, jobDispatchId, processorId and user_sex are fixed literals, and only
        // the three escaped values vary.
        String param = "{\"actionId\":7,\"device\":0,\"doInput\":true,\"jobDispatchId\":1,\"newData\":\"{\\\"nickname\\\":\\\""
                + escapeNested(nickName) + "\\\",\\\"user_mail\\\":\\\"" + escapeNested(email) + "\\\",\\\"user_psw\\\":\\\"" + escapeNested(pass)
                + "\\\",\\\"user_sex\\\":\\\"1\\\"}\",\"processorId\":1008}";
        return param;
    }

    /**
     * Escapes twice, once for the inner JSON string and once more because that inner JSON sits
     * inside an outer string. For a"b the first pass gives a\"b and the second gives a\\\"b.
     * Backslashes are replaced before quotes in each pass, so added escapes are not doubled again.
     * A null argument becomes the text "null" through String.valueOf.
     */
    private static String escapeNested(String text) {
        String once = String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"");
        return once.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String placeAA(String text) {
        if (TextUtils.isEmpty(text)) return "";
        return text.replaceAll("\\*", "");
    }

    /**
     * The bound 62 must match the length of source. A length of zero or less gives an empty
     * string.
     */
    public static String getRandomString(int length) {
        String source = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuffer stringBuilder = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            stringBuilder.append(source.charAt(number));
        }
        return stringBuilder.toString();
    }

    public static void sendPostAndAuthNickName(final String nickName, final OnIMUidCallBack callBack) {
        // Deletes the characters at indices 4 and 5, so "abcdefgh" becomes "abcdgh". A name of
        // length 5 loses only its last character and one of length 4 is unchanged. A shorter name
        // throws StringIndexOutOfBoundsException on the caller's thread, before any thread starts.
        String name = new StringBuilder(nickName).replace(4, 6, "").toString();
        final String dNickName = name;
        // Both callbacks therefore arrive on this new thread, not on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    IMHttp.sendPostAndAuth(IMHttp.getIMUidParam(dNickName, dNickName + "@qq.com", IMHttp.getRandomString(8)), callBack);
                } catch (IOException e) {
                    e.printStackTrace();
                    callBack.onGetUidFaild(e.getMessage());
                }
            }
        }).start();
    }

    public static boolean sendPostAndAuth(String jsonWithoutShap, final OnIMUidCallBack callBack) throws IOException {
        // A body containing ruyicx_user returns true at once, with no request and no callback.
        if (jsonWithoutShap != null && jsonWithoutShap.contains("ruyicx_user")) {
            return true;
        }
        String returnValue = "";
        BufferedReader reader = null;
        OutputStreamWriter out = null;
        boolean s = false;
        HttpURLConnection url = null;
        try {
            // HttpUrl.get throws IllegalArgumentException for a malformed URL, which reaches
            // onGetUidFaild through the catch below.
            URL url1 = HostRedirect.target(HttpUrl.get(IMClientConfig.instance().getIM_REGISTER_URL())).url();
            url = (HttpURLConnection) (url1.openConnection());
            url.setRequestMethod("POST");
            url.setRequestProperty("Content-Type", "application/json");// 设置消息的类型
            url.setRequestProperty("connection", "keep-alive");// 维持长连接
            url.setUseCaches(false);
            url.setInstanceFollowRedirects(true);
            url.setDoOutput(true);
            url.setDoInput(true);
            url.setConnectTimeout(3000);
            url.setReadTimeout(3000);
            out = new OutputStreamWriter(url.getOutputStream());
            out.write(jsonWithoutShap);
            out.flush();
            // A non-200 status logs and is reported through onGetUidFaild. The method returns false.
            if (url.getResponseCode() != 200) {
                System.out.println("url: " + IMClientConfig.instance().getIM_REGISTER_URL() + " code: " + url.getResponseCode());
                callBack.onGetUidFaild("code: " + url.getResponseCode());
            } else {
                reader = new BufferedReader(
                        new InputStreamReader(url.getInputStream()));
                System.out.println("#################START READ#################");
                String lines;
                while ((lines = reader.readLine()) != null) {
                    lines = new String(lines.getBytes(), "utf-8");
                    returnValue += lines;
                }
                System.out.println("#################END READ#################");
                // These three replacements unwrap JSON that the reply nests as an escaped string.
                // For example {"a":"{\"b\":1}"} becomes {"a":{\"b\":1}"}, then {"a":{"b":1}"},
                // then {"a":{"b":1}}. Every backslash is removed, including any inside values.
                returnValue = returnValue.replaceAll("\\\"\\{", "\\{");
                returnValue = returnValue.replaceAll("\\\\", "");
                returnValue = returnValue.replaceAll("\\}\\\"", "\\}");
                // A reply with "code":1, goes to onGetUidFaild and makes the method return true.
                if (!returnValue.contains("\"code\":1,")) {
                    IMResponseEnty enty = GsonHelper.JSONToObj(returnValue, IMResponseEnty.class);
                    if (enty.isSuccess()) {
                        callBack.onGetUidSuccess(enty.getReturnValue().getNew_uid());
                    } else {
                        callBack.onGetUidFaild(enty.getReturnValue().getNew_uid());
                    }
                    s = false;
                } else {
                    callBack.onGetUidFaild("错误" + returnValue);
                    s = true;
                }
                reader.close();
                url.disconnect();
            }
        } catch (Exception e) {
            // Any exception in the block ends here. The message given to onGetUidFaild may be
            // null, and the method returns false.
            System.out.println(" url: " + IMClientConfig.instance().getIM_REGISTER_URL() + "POST Exception:" + e);
            callBack.onGetUidFaild(e.getMessage());
        } finally {
            // Close failures are only printed.
            try {
                if (out != null) {
                    out.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (url != null) {
                url.disconnect();
            }
        }
        return s;
    }


    /**
     * 从服务器获取UID时的回调接口
     */
    public interface OnIMUidCallBack {
        void onGetUidSuccess(String uid);

        /**
         * Receives a status code text, the raw reply, an exception message, or the parsed uid
         * field when the reply is not a success.
         */
        void onGetUidFaild(String errorMsg);
    }

}
