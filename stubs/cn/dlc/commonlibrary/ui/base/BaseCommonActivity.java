// Stand-in for the dlc common library's base activity (cn.dlc.commonlibrary.ui.base.BaseCommonActivity): layout, ButterKnife, toasts, waiting dialog.
package cn.dlc.commonlibrary.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import cn.dlc.commonlibrary.utils.ToastUtil;

public abstract class BaseCommonActivity extends AppCompatActivity {

    private ProgressDialog mWaitingDialog;

    protected abstract int getLayoutID();

    /** Runs before the layout is set. */
    protected void beforeSetContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        setContentView(getLayoutID());
        ButterKnife.bind(this);
    }

    public Activity getActivity() {
        return this;
    }

    protected void setTranslucentStatus() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void showWaitingDialog(String text, boolean cancelable) {
        if (mWaitingDialog == null) {
            mWaitingDialog = new ProgressDialog(this);
        }
        mWaitingDialog.setMessage(text);
        mWaitingDialog.setCancelable(cancelable);
        if (!mWaitingDialog.isShowing()) {
            mWaitingDialog.show();
        }
    }

    public void showWaitingDialog(int textRes, boolean cancelable) {
        showWaitingDialog(getString(textRes), cancelable);
    }

    public void dismissWaitingDialog() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    public void showToast(String text) {
        ToastUtil.show(this, text);
    }

    public void showToast(int textRes) {
        ToastUtil.show(this, textRes);
    }

    /** Reuses one toast, so quick repeats replace the text instead of queueing. */
    public void showOneToast(String text) {
        ToastUtil.showOne(this, text);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void finishActivity() {
        finish();
    }
}
