package com.quatetra.imchart.http;

import android.util.Log;

import com.eva.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatetra.imchart.IMClientConfig;
import com.zenretra.http.HostRedirect;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * REST calls to the IM server's common controller (same request shape as the register call in
 * IMHttp: processor / job / action ids plus newData) and parsing of their answers.
 */
public class HttpRestHelper {
    private static final String TAG = HttpRestHelper.class.getSimpleName();
    private static final int PROCESSOR_LOGIC = 1008;
    private static final int JOB_ROSTER = 2;
    private static final int JOB_OFFLINE_MESSAGES = 3;
    private static final int ACTION_QUERY = 7;

    public static DataFromServer submitGetRosterToServer(String localUid) {
        return post(PROCESSOR_LOGIC, JOB_ROSTER, ACTION_QUERY, localUid);
    }

    public static DataFromServer submitGetOfflineChatMessagesToServer(String localUid) {
        return post(PROCESSOR_LOGIC, JOB_OFFLINE_MESSAGES, ACTION_QUERY, localUid);
    }

    public static ArrayList<RosterElementEntity> parseGetRosterFromServer(String json) {
        ArrayList<RosterElementEntity> list = json == null ? null
                : new Gson().<ArrayList<RosterElementEntity>>fromJson(json, new TypeToken<ArrayList<RosterElementEntity>>() {}.getType());
        return list == null ? new ArrayList<RosterElementEntity>() : list;
    }

    private static DataFromServer post(int processorId, int jobDispatchId, int actionId, String newData) {
        JsonObject req = new JsonObject();
        req.addProperty("processorId", processorId);
        req.addProperty("jobDispatchId", jobDispatchId);
        req.addProperty("actionId", actionId);
        req.addProperty("device", 0);
        req.addProperty("doInput", true);
        req.addProperty("newData", newData);
        try (Response response = new OkHttpClient.Builder().addInterceptor(new HostRedirect()).build().newCall(new Request.Builder()
                .url(IMClientConfig.instance().getHTTP_COMMON_CONTROLLER_URL() + "rest_post")
                .post(RequestBody.create(MediaType.parse("application/json"), req.toString())).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                DataFromServer dfs = new Gson().fromJson(response.body().string(), DataFromServer.class);
                if (dfs != null) {
                    if (dfs.getReturnValue() != null && !(dfs.getReturnValue() instanceof String)) {
                        dfs.setReturnValue(new Gson().toJson(dfs.getReturnValue()));
                    }
                    return dfs;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "request to the IM server failed", e);
        }
        return DataFromServer.createDefaultFailed();
    }
}
