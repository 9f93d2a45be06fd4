/*
 * Sends a JSON string by HTTP POST and reports whether the reply signals success. httpload opens a
 * connection, writes the parameter, reads the body only on status 200 and then looks for a "code"
 * field equal to 1. Any exception inside the request is swallowed, so callers see false rather
 * than an error. The finally block closes the writer, reader and connection whichever way the
 * request ended.
 */
package com.example.mqtt.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class MQTTHttp {

    /*
    *
    * url (String) 请求的服务器地址
    * request_type(String) 请求连接的类型（POST 或 GET）
    * Content_Type(String) 请求参数的类型（http请求的数据主体类型）
    * request_param(String) 请求的数据参数（参数以json串形式存储）
    * responce_result(String) 服务器端接收到请求后返回的结果
    *
    */


    public static boolean httpload(String param) throws IOException {
        // The target address is this local literal; new URL(url) must parse it, otherwise the
        // exception is caught and false is returned.
        String url="url";
        String content_type="application/json";
        String request_type="POST";
        String result = "";
        BufferedReader reader = null;
        // Stays false unless a 200 reply passes the check below.
        boolean bResult=false;
        OutputStreamWriter output = null;
        HttpURLConnection conn = null;
            try {
                String DEFULT_CHARSET="utf-8";
                URL url1 = new URL(url);
                conn = (HttpURLConnection) url1.openConnection();

                conn.setRequestMethod(request_type);
                conn.setRequestProperty("Content-Type", content_type);
                conn.setRequestProperty("connection", "keep-alive");

                conn.setUseCaches(false);
                conn.setInstanceFollowRedirects(true);
                conn.setDoOutput(true);
                conn.setDoInput(true);
                // Connect and read each give up after 3000 ms; a timeout throws, which the catch
                // turns into false.
                conn.setConnectTimeout(3000);
                conn.setReadTimeout(3000);
                // Without a charset argument, OutputStreamWriter encodes the parameter with the
                // platform default charset, while the reply is decoded as UTF-8.
                output = new OutputStreamWriter(conn.getOutputStream());
                output.write(param);
                output.flush();

                // Any status other than 200 skips reading, and false is returned.
                if ((conn.getResponseCode()) == 200) {

                    reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), DEFULT_CHARSET));
                    // readLine drops line breaks, so a multi-line body is joined into one string.
                    for (String line; (line = reader.readLine()) != null; ) {
                        result += line;
                        }

                    // Plain substring test: {"code":1,"msg":"ok"} gives true, while
                    // {"code":10,...} and {"code":1} give false because the comma must follow the
                    // 1 directly.
                    bResult=result.contains("\"code\":1,");

                    reader.close();
                    conn.disconnect();
                    }
                } catch (Exception e) {
                    // 请求失败时返回 false
                    } finally {
                        // Runs on every path; closing a reader or connection already closed above
                        // is allowed.
                        try {

                            if (output != null) {
                                output.close();
                                }
                            if (reader != null) {
                                reader.close();
                                }
                            if (conn != null) {
                                conn.disconnect();
                                }
                            } catch (IOException ee) {
                                ee.printStackTrace();
                                }
                        }
                return bResult;

    }

}
