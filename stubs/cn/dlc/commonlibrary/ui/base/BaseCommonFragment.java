// Stand-in for the dlc common library's base fragment (cn.dlc.commonlibrary.ui.base.BaseCommonFragment): layout, ButterKnife, toasts, waiting dialog.
package cn.dlc.commonlibrary.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import cn.dlc.commonlibrary.utils.ToastUtil;

public abstract class BaseCommonFragment extends Fragment {

    protected Activity mActivity;

    private ProgressDialog mWaitingDialog;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void showWaitingDialog(String text, boolean cancelable) {
        if (mWaitingDialog == null) {
            mWaitingDialog = new ProgressDialog(mActivity);
        }
        mWaitingDialog.setMessage(text);
        mWaitingDialog.setCancelable(cancelable);
        if (!mWaitingDialog.isShowing()) {
            mWaitingDialog.show();
        }
    }

    public void dismissWaitingDialog() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    public void showToast(String text) {
        ToastUtil.show(mActivity, text);
    }

    public void showToast(int textRes) {
        ToastUtil.show(mActivity, textRes);
    }

    public void showOneToast(String text) {
        ToastUtil.showOne(mActivity, text);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(mActivity, clazz));
    }

    public void finishActivity() {
        mActivity.finish();
    }
}
