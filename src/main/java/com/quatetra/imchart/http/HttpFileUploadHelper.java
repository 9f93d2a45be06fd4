package com.quatetra.imchart.http;

import android.util.Log;

import com.zenretra.http.HostRedirect;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file (multipart form, with extra text fields) to an IM server controller.
 */
public class HttpFileUploadHelper {
    private static final String TAG = HttpFileUploadHelper.class.getSimpleName();

    /** @return true when the server answered 2xx */
    public static boolean uploadFile(String filePath, String fileName, String serverURL, Map<String, String> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        body.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), new File(filePath)));
        try (Response response = new OkHttpClient.Builder().addInterceptor(new HostRedirect()).build()
                .newCall(new Request.Builder().url(serverURL).post(body.build()).build()).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            Log.w(TAG, "upload of " + fileName + " failed", e);
            return false;
        }
    }
}
