/*
 * Shows a safety score with status labels and opens a detail screen for each safety item. onCreate
 * requests the content bean that the detail screens need and stores it in mDataBean. onResume
 * requests the real-time position status every time the screen is shown, and initView turns that
 * status, plus the emergency contact state from App.getBaseInfo(), into labels and a score.
 * onViewClicked sends taps to RuYiActivity, LocationProtectionActivity or RegisterActivity,
 * passing mDataBean as it stands when the tap happens.
 */
package com.zenretra.driverapp.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.quatetra.login.bean.BaseInfo;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.activity.RegisterActivity;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.bean.ContentBean;
import com.zenretra.driverapp.mine.MineHttp;
import com.zenretra.driverapp.mine.bean.RealTimePositionInfoBean;
import com.zenretra.driverapp.mine.widget.ArcProgressBar;
import com.zenretra.driverapp.utils.RCaster;

/**
 * @desc :安全中心
 */
public class SafeCenterActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_anquanfen)
    TextView mTvAnquanfen;
    @BindView(R.id.tv_fen)
    TextView mTvFen;
    @BindView(R.id.tv_shishiweizhi)
    TextView mTvShishiweizhi;
    @BindView(R.id.ll_shishiweizhi)
    LinearLayout mLlShishiweizhi;
    @BindView(R.id.tv_jinjilianxiren)
    TextView mTvJinjilianxiren;
    @BindView(R.id.ll_jinjilianxiren)
    LinearLayout mLlJinjilianxiren;
    @BindView(R.id.tv_xingchengluyin)
    TextView mTvXingchengluyin;
    @BindView(R.id.ll_xingchengluyin)
    LinearLayout mLlXingchengluyin;
    @BindView(R.id.tv_yinsihaoma)
    TextView mTvYinsihaoma;
    @BindView(R.id.ll_yinsihaoma)
    LinearLayout mLlYinsihaoma;
    @BindView(R.id.tv_ruyibaozhang)
    TextView mTvRuyibaozhang;
    @BindView(R.id.ll_ruyibaozhang)
    LinearLayout mLlRuyibaozhang;
    @BindView(R.id.tv_details)
    TextView mTvDetails;

    /**
     * Set only when the content request succeeds. Until then, and after a failure, detail screens
     * receive null.
     */
    private ContentBean.DataBean mDataBean;

    @Override
    protected int getLayoutID() {
        return R.layout.driver_activity_safe_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitlebar);
        initWebView();
    }

    private void initWebView() {
        ShareCarHttp.get().getConetent(new Bean01Callback<ContentBean>() {
            @Override
            public void onSuccess(ContentBean bean) {
                mDataBean = bean.data;
            }

            @Override
            public void onFailure(String message, Throwable e) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs here and not in onCreate, the status is fetched again and the score
        // recomputed every time the screen returns to the foreground, for example on coming back
        // from the contact page.
        initData();
    }

    private void initData() {
        // Both callbacks dismiss this dialog.
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().realTimePositionInfo(new Bean01Callback<RealTimePositionInfoBean>() {
            @Override
            public void onSuccess(RealTimePositionInfoBean bean) {
                // A status of 0 counts as unprotected; any other value counts as protected.
                initView(bean.getData().getStatus());
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                showToast(message);
                dismissWaitingDialog();
            }
        });
    }

    /**
     * 设置UI
     */
    private void initView(int s) {
        // The score starts from the contact state, 80 when passed and 60 otherwise, and position
        // protection adds 20, so it ranges from 60 to 100. For example, fillOut 1 with status 1
        // gives 100, and fillOut 3 with status 0 gives 60.
        int fillOut = App.getBaseInfo().getFillOut();//（0紧急联系人未填写 1紧急联系人已通过 3紧急联系人待审核）
        int fen = 0;
        if (fillOut == 0) {
            mTvJinjilianxiren.setTextColor(getResources().getColor(R.color.color_FF5353));
            mTvJinjilianxiren.setText("未填写");
            fen += 60;
        } else if (fillOut == 1) {
            mTvJinjilianxiren.setTextColor(getResources().getColor(R.color.color_668CFF));
            mTvJinjilianxiren.setText("已通过");
            fen += 80;
        } else if (fillOut == 3) {
            mTvJinjilianxiren.setTextColor(getResources().getColor(R.color.color_FF5353));
            mTvJinjilianxiren.setText("审核中");
            fen += 60;
        } else {
            fen += 60;
            mTvJinjilianxiren.setTextColor(getResources().getColor(R.color.color_FF5353));
            mTvJinjilianxiren.setText("未通过");
        }
        if (s == 0) {
            //未保护
            mTvShishiweizhi.setText("未保护");
            mTvShishiweizhi.setTextColor(ResUtil.getColor(R.color.color_FF5353));
        } else {
            //已保护
            fen += 20;
            mTvShishiweizhi.setText("保护中");
            mTvShishiweizhi.setTextColor(ResUtil.getColor(R.color.color_668CFF));
        }
        //行程录音默认已生效
        mTvXingchengluyin.setText("已生效");
        mTvXingchengluyin.setTextColor(ResUtil.getColor(R.color.color_668CFF));
        //隐私号码默认保护中
        mTvYinsihaoma.setText("保护中");
        mTvYinsihaoma.setTextColor(ResUtil.getColor(R.color.color_668CFF));
        mTvRuyibaozhang.setText("订单开始后生效");
        mTvRuyibaozhang.setTextColor(ResUtil.getColor(R.color.color_668CFF));
        // Looked up directly rather than bound. The arc and the score text both show the same fen
        // value.
        ArcProgressBar mArc = findViewById(R.id.arc);
        mArc.setProgress(fen);
        ResUtil.setHtml(mTvFen, R.string.fen_, fen + "");

    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.tv_details, R.id.ll_jinjilianxiren, R.id.ll_shishiweizhi, R.id.ll_xingchengluyin, R.id.ll_yinsihaoma, R.id.ll_ruyibaozhang})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        Intent intent;
        // Each id is passed through RCaster before it is matched against the R.id constants below.
        switch (RCaster.get().cast(view.getId())) {
            case R.id.tv_details:
                // Type 0 opens the safety score rule section of RuYiActivity.
                startActivity(RuYiActivity.newIntent(this, 0, mDataBean));
                break;
            case R.id.ll_shishiweizhi:
                startActivity(LocationProtectionActivity.newIntent(this, mDataBean));
                break;

            // The contact page gets the raw fillOut as state_key plus a type_key derived from it:
            // 0 gives 7, 1 gives 6, and any other value gives 8 together with check_key 7.
            case R.id.ll_jinjilianxiren:
                //按紧急联系人的状态进入对应页面
                intent = new Intent(this, RegisterActivity.class);
                BaseInfo baseInfo = App.getBaseInfo();
                int fillOut = baseInfo.getFillOut();
                intent.putExtra("state_key", fillOut);
                if (fillOut == 0) {
                    intent.putExtra("type_key", 7);
                } else if (1==fillOut) {
                    intent.putExtra("type_key", 6);
                } else {
                    intent.putExtra("type_key", 8);
                    intent.putExtra("check_key", 7);
                }

                startActivity(intent);

                break;
            case R.id.ll_xingchengluyin:
                // Types 1 to 3 match the recording, privacy number and guarantee cases in
                // RuYiActivity.
                startActivity(RuYiActivity.newIntent(this, 1, mDataBean));
                break;
            case R.id.ll_yinsihaoma:
                startActivity(RuYiActivity.newIntent(this, 2, mDataBean));
                break;
            case R.id.ll_ruyibaozhang:
                startActivity(RuYiActivity.newIntent(this, 3, mDataBean));
                break;
        }
    }
}
