package com.quatetra.imchart.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Background task of an IM screen, optionally with a progress dialog while it runs; the result goes
 * to onPostExecuteImpl on the main thread.
 */
public abstract class DataLoadingAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    protected Activity context;
    private final boolean showProgress;
    private ProgressDialog progressDialog;

    public DataLoadingAsyncTask(Activity context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress && !context.isFinishing()) {
            progressDialog = ProgressDialog.show(context, null, "...", true, false);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        onPostExecuteImpl(result);
    }

    protected abstract void onPostExecuteImpl(Object result);
}
