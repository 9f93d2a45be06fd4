/*
 * Adapts the network library's callback to the simpler HttpCallBack listener. onStart records the
 * request's base URL, and convert parses the body into the one BaseResponse held here. onSuccess
 * turns a non-200 code into an error, onFailure forwards failures, and onFinish notifies the
 * listener and closes the wait dialog. The URL passed with start, error and finish events is the
 * one captured in onStart and stays null until that call.
 */
package com.zenretra.driverapp.main.quickcar.net.base;

import android.content.Context;
import android.text.TextUtils;

import cn.dlc.commonlibrary.okgo.OkGoWrapper;
import cn.dlc.commonlibrary.okgo.callback.MyCallback;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.zenretra.driverapp.main.quickcar.net.util.NET_CODE;
import com.zenretra.http.WaitDialog;

public class BaseDriverQuickCarHttpCallBack extends MyCallback<BaseResponse> {
    protected HttpParams createParams() {
        HttpParams params = new HttpParams();

        return params;
    }

    public OkGoWrapper mOkGoWrapper;
    public HttpCallBack mHttpCallBack;
    /**
     * Created once and refilled by every parse, so fields that a later reply does not set keep the
     * values from an earlier reply.
     */
    public BaseResponse baseResponse;
    public Context context;

    public BaseDriverQuickCarHttpCallBack(Context context, HttpCallBack httpCallBack) {
        this.mOkGoWrapper = OkGoWrapper.instance();
        baseResponse = new BaseResponse();
        this.context = context;
        mHttpCallBack = httpCallBack;
    }

    private WaitDialog mWaitDialog;

    /**
     * Creates the dialog on first use and does nothing while it is already visible; if creating or
     * showing throws, the reference is dropped so the next call builds a fresh dialog.
     */
    public void showLoadingWaiDialog(boolean showDialog, String message) {
        if (showDialog) {
            try {
                if (mWaitDialog == null) {
                    mWaitDialog = new WaitDialog(context);
                }
                if (mWaitDialog.isShow()) {
                    return;
                }
                if (!TextUtils.isEmpty(message)) {
                    mWaitDialog.setMessage(message);
                }
                mWaitDialog.show();
            } catch (Exception e) {
                mWaitDialog = null;
            }
        }
    }

    private String url;

    @Override
    public void onStart(Request<BaseResponse, ? extends Request> request) {
        // Captured here because the later callbacks receive no request object.
        url = request.getBaseUrl();
        mHttpCallBack.onStart(url);
        super.onStart(request);
    }

    @Override
    protected BaseResponse convert(String s) throws Throwable {
        return baseResponse.fromJSON(s);
    }

    @Override
    public void onSuccess(final BaseResponse baseResponse) {
        if (baseResponse.code != NET_CODE.Code_200) {
            mHttpCallBack.onError(url, baseResponse.msg, null);
        }
    }

    @Override
    public void onFailure(String error, Throwable t) {
        mHttpCallBack.onError(url, error, t);
    }

    @Override
    public void onFinish() {
        mHttpCallBack.onFinish(url);
        // Runs after the listener's finish hook; a failed dismiss is swallowed so super.onFinish
        // still runs.
        if (mWaitDialog != null && mWaitDialog.isShow()) {
            try {
                mWaitDialog.dismiss();
            } catch (Exception e) {
            }
        }
        super.onFinish();
    }


    /**
     * Here onSuccess is called only by subclasses, which choose the URL they pass.
     */
    public interface HttpCallBack {
        void onStart(String url);

        void onSuccess(String url, BaseResponse data);

        void onError(String url, String msg, Throwable e);

        void onFinish(String url);
    }

}
