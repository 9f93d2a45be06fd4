/*
 * Shows the driver settings screen, with three rows that open PublicWebview pages and two image
 * toggles for sound prompt and real-time status. onCreate loads the current settings through
 * MineHttp, caches them under "setting_info" and marks each toggle selected when its value is 1. A
 * tap on a toggle sends the opposite value to the server, 1 for on and 2 for off. The toggle flips
 * only after the server reports success, and a waiting dialog covers the request.
 */
package com.zenretra.driverapp.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.mine.MineHttp;
import com.zenretra.driverapp.mine.bean.SelectSettingBean;
import com.quatetra.login.view.PublicWebview;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.utils.PreferencesUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @BindView(R.id.ll_guide)
    LinearLayout mLlGuide;
    @BindView(R.id.ll_law)
    LinearLayout mLlLaw;
    @BindView(R.id.ll_about)
    LinearLayout mLlAbout;
    @BindView(R.id.tv_title_shishilukuang)
    TextView mTvTitleShishilukuang;
    @BindView(R.id.iv_select_btn_shishilukuang)
    ImageView mIvSelectBtnShishilukuang;
    @BindView(R.id.tv_title_yinxiaotishi)
    TextView mTvTitleYinxiaotishi;
    @BindView(R.id.iv_select_btn_yinxiaotishi)
    ImageView mIvSelectBtnYinxiaotishi;

    /**
     * Preferences helper from GlobalPreferences; it must be assigned before initData runs, because
     * the settings callbacks read and write through it.
     */
    private PreferencesUtils mPreferencesUtils;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPreferencesUtils = GlobalPreferences.getInstance(this).getPreferencesUtils();

        initTitleBar(mTitlebar);

        // Sound prompt shows as on until the reply to initData sets both toggles from the server's
        // values.
        mIvSelectBtnYinxiaotishi.setSelected(true);
        initData();
    }

    /**
     * 初始化 请求设置
     */
    private void initData() {
        MineHttp.get()
                .selectSetting(new Bean01Callback<SelectSettingBean>() {
                    @Override
                    public void onSuccess(SelectSettingBean selectSettingBean) {
                        // Caches only the data part, so later sound updates can patch it without a
                        // fresh request.
                        mPreferencesUtils.putObject("setting_info", selectSettingBean.getData());

                        // A value of 1 shows the toggle selected; any other value, such as 2,
                        // shows it unselected.
                        mIvSelectBtnYinxiaotishi.setSelected(selectSettingBean.getData().getSoundPrompt() == 1);
                        mIvSelectBtnShishilukuang.setSelected(selectSettingBean.getData().getRealTimeStatus() == 1);
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showToast(msg);
                    }
                });
    }

    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.ll_guide, R.id.ll_law, R.id.ll_about, R.id.iv_select_btn_shishilukuang, R.id.iv_select_btn_yinxiaotishi})
    public void onViewClicked(View view) {

        // Built on every click but only started for the three page rows; the two toggle cases
        // leave it unused.
        Intent intentWebview = new Intent(this, PublicWebview.class);
        // The clicked id goes through RCaster before the switch, and the result is compared with
        // the R.id constants below.
        switch (RCaster.get().cast(view.getId())) {
            case R.id.ll_guide:
                intentWebview.putExtra("title", "司机指南");
                intentWebview.putExtra("url", "https://portal.example/notice/app/");
                startActivity(intentWebview);
                break;
            case R.id.ll_law:
                intentWebview.putExtra("title", "法律与隐私");
                intentWebview.putExtra("url", "https://portal.example/notice/app/privacy.html");
                startActivity(intentWebview);
                break;
            case R.id.ll_about:
                intentWebview.putExtra("title", "关于我们");
                intentWebview.putExtra("url", "https://portal.example/notice/app/about.html");
                startActivity(intentWebview);
                break;
            case R.id.iv_select_btn_yinxiaotishi:
                // Example: an unselected toggle sends 1 and a selected one sends 2, matching
                // initData, which reads 1 as on.
                setYinxiaotishi(!mIvSelectBtnYinxiaotishi.isSelected() ? 1 : 2);
                break;
            case R.id.iv_select_btn_shishilukuang:
                setShishilukuang(!mIvSelectBtnShishilukuang.isSelected() ? 1 : 2);
                break;
        }
    }

    /**
     * 设置 音效
     */
    private void setYinxiaotishi(int soundPrompt) {
        // The waiting dialog stays up until one of the two callbacks dismisses it.
        showWaitingDialog(R.string.qingshaohou, true);

        MineHttp.get()
                .updateSoundPrompt(soundPrompt, new Bean01Callback<SelectSettingBean>() {
                    @Override
                    public void onSuccess(SelectSettingBean selectSettingBean) {

                        // Uses "setting_info" if it was stored earlier. The updated copy is
                        // written back so the cache matches the server.
                        SelectSettingBean.DataBean dataBean = (SelectSettingBean.DataBean) mPreferencesUtils.getObject("setting_info");
                        // The cache is empty if initData has not yet succeeded; in that case only
                        // the toggle changes here.
                        if (dataBean != null) {
                            dataBean.setSoundPrompt(soundPrompt);

                            mPreferencesUtils.putObject("setting_info", dataBean);
                        }

                        // Flipped only after the server accepts, so a failed request leaves the
                        // toggle as it was.
                        mIvSelectBtnYinxiaotishi.setSelected(!mIvSelectBtnYinxiaotishi.isSelected());
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {

                        showToast(msg);
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * 设置 实时路况
     */
    private void setShishilukuang(int status) {
        // Same flow as the sound prompt: the dialog stays up until either callback closes it.
        showWaitingDialog(R.string.qingshaohou, true);

        MineHttp.get()
                .updateRealStatus(status, new Bean01Callback<SelectSettingBean>() {
                    @Override
                    public void onSuccess(SelectSettingBean selectSettingBean) {

                        // Flipped only on success; unlike the sound path, this one leaves the
                        // cached "setting_info" unchanged.
                        mIvSelectBtnShishilukuang.setSelected(!mIvSelectBtnShishilukuang.isSelected());
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // On failure the toggle keeps its state and the server's message is shown
                        // as a toast.
                        showToast(msg);
                        dismissWaitingDialog();
                    }
                });
    }
}
