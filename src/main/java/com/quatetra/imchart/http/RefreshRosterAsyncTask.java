package com.quatetra.imchart.http;

import android.content.Context;
import android.os.AsyncTask;

import com.eva.framework.dto.DataFromServer;
import com.quatetra.imchart.impl.RosterProvider;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;

import java.util.ArrayList;

/**
 * Loads the roster from the server in the background; a successful answer goes to postData on
 * the main thread.
 */
public abstract class RefreshRosterAsyncTask extends AsyncTask<Object, Integer, DataFromServer> {
    private final Context context;

    public RefreshRosterAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected DataFromServer doInBackground(Object... params) {
        return RosterProvider.getRosterDatasFromServer(context);
    }

    @Override
    protected void onPostExecute(DataFromServer result) {
        if (result != null && result.isSuccess()) {
            postData(HttpRestHelper.parseGetRosterFromServer((String) result.getReturnValue()));
        }
    }

    protected abstract void postData(ArrayList<RosterElementEntity> rosterDatas);
}
