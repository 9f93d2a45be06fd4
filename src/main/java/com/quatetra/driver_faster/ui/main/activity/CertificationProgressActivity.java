/*
 * Shows the result of a certification review and lets the user act on it. newInstance puts a
 * status code and an optional message into the launching Intent, and initView reads both back. The
 * status picks the image, the two hint lines and the button through setProgressStatusView. A
 * non-empty message then overwrites the second hint line. A button click is dispatched on the
 * button's current text: one text closes the screen, and the other opens a web page built from
 * values stored in preferences, then closes.
 */
package com.quatetra.driver_faster.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.databinding.DfasterActivityCertificationProgressBinding;
import com.quatetra.driver_faster.present.CertificationProgressPresent;
import com.quatetra.login.view.PublicWebview;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.utils.PreferencesUtils;

public class CertificationProgressActivity extends BaseActivity<CertificationProgressPresent, DfasterActivityCertificationProgressBinding> {

    private PreferencesUtils mUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.dfaster_activity_certification_progress;
    }

    @Override
    protected CertificationProgressPresent createPresent() {
        return new CertificationProgressPresent();
    }

    @Override
    protected void initData() {

    }


    /**
     * @param context     跳转页面的上下文
     * @param Status 认证状态
     */
    public static void newInstance(Context context, int Status, String StatusMsg) {
        // Extras are read back under these keys in initView; a non-empty message replaces the
        // second hint line.
        Intent intent = new Intent(context, CertificationProgressActivity.class);
        intent.putExtra("kcarVali", Status);
        intent.putExtra("kcarValiMsg", StatusMsg);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titleBar.leftExit(this);
        // A missing status extra falls back to 3, so the screen shows the failed-review state with
        // a resubmit button.
        int status = getIntent().getIntExtra("kcarVali", 3);
        // The status view is applied before the message check below, so a non-empty message
        // replaces the hint set here; a null or empty message leaves the status default in place.
        setProgressStatusView(status);
        setBtnProgressClickListener();
        String StatusMsg = getIntent().getStringExtra("kcarValiMsg") == null ? "" : getIntent().getStringExtra("kcarValiMsg");
        if (!"".equals(StatusMsg)) {
            mViewBinding.tvHint2.setText(StatusMsg);
        }
    }

    /**
     * 设置认证状态
     *
     * @param status 1:审核中,2:已通过,3:审核失败
     */
    private void setProgressStatusView(int status) {
        // Any value other than 1, 2 or 3 matches no case, so the image, hints and button stay as
        // the layout defines them.
        switch (status) {
            case 1:
                mViewBinding.ivCheckImage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_auditing));
                mViewBinding.tvHint1.setText(R.string.dfaster_str_shz);
                mViewBinding.tvHint2.setText(R.string.dfaster_str_qnxddszwggzr);
                // The button is hidden while the review is pending, so no click can reach the
                // listener in that state.
                mViewBinding.btnProgress.setVisibility(View.GONE);
                break;
            case 2:
                mViewBinding.ivCheckImage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_audit_pass));
                mViewBinding.tvHint1.setText(R.string.dfaster_str_shtg);
                mViewBinding.tvHint2.setText(R.string.dfaster_str_gxn);
                mViewBinding.btnProgress.setVisibility(View.VISIBLE);
                mViewBinding.btnProgress.setText(R.string.dfaster_str_kszq);
                break;
            case 3:
                mViewBinding.ivCheckImage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_audit_error));
                mViewBinding.tvHint1.setText(R.string.dfaster_str_shwtg);
                mViewBinding.tvHint2.setText(R.string.dfaster_str_zlyw);
                mViewBinding.btnProgress.setVisibility(View.VISIBLE);
                mViewBinding.btnProgress.setText(R.string.dfaster_str_cxtj);
                break;
        }
    }


    private void setBtnProgressClickListener() {
        mViewBinding.btnProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action follows the visible button text, not the status. It works only while
                // the texts set from dfaster_str_kszq and dfaster_str_cxtj equal these literals;
                // any other text makes a click do nothing.
                String btnStr = mViewBinding.btnProgress.getText().toString();
                switch (btnStr) {
                    case "开始赚钱":
                        finish();
                        break;
                    case "重新提交":
                        // Preferences are looked up on the first resubmit click and kept in mUtils
                        // for later clicks.
                        if (mUtils == null) {
                            mUtils = GlobalPreferences.getInstance(CertificationProgressActivity.this).getPreferencesUtils();
                        }
                        String unionid = mUtils.getString("unionid");
                        String openid = mUtils.getString("openid");
                        BaseInfo info = (BaseInfo) mUtils.getObject("login_info");
                        // The stored ids and the phone from the saved login info become query
                        // parameters of the page opened in PublicWebview, and this screen then
                        // closes so returning skips it.
                        startActivity(PublicWebview.newInstance(CertificationProgressActivity.this, "合规认证", null,"https://up.example/static/driverUpload/?openid=" + openid + "&unionid=" +unionid+"&memberphone="+info.getPhone()));
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
