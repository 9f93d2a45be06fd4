/*
 * Shows a safety score with the state of several protection items, and opens the matching screen
 * when a row is tapped. onCreate fetches content once into mDataBean. Each onResume refetches the
 * member data, so changes made on screens opened from here show when the user returns. setView
 * derives the score from the emergency and locationSwitch flags and paints those two rows; the
 * other three rows get fixed texts. The click handlers pass mData and mDataBean on to the screens
 * they open.
 */
package com.zenretra.userapp.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.zenretra.userapp.R;
import com.zenretra.userapp.activity.FillPersonActivity;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.activity.LocationProtectionActivity;
import com.zenretra.userapp.main.sharecar.activity.RuYiActivity;
import com.zenretra.userapp.main.sharecar.bean.ContentBean;
import com.zenretra.userapp.main.sharecar.bean.MemberBean;
import com.zenretra.driverapp.mine.widget.ArcProgressBar;

/**
 * 安全中心
 */
public class SafeCenterActivity extends BaseActivity {


    @BindView(R.id.tv_fen)
    TextView mTvFen;
    @BindView(R.id.arc)
    ArcProgressBar mArc;
    @BindView(R.id.tv_anquanfen)
    TextView mTvAnquanfen;
    @BindView(R.id.ll_jinjilianxiren)
    LinearLayout mLlJinjilianxiren;
    @BindView(R.id.tv_jinjilianxiren)
    TextView mTvJinjilianxiren;
    @BindView(R.id.ll_shishiweizhi)
    LinearLayout mLlShishiweizhi;
    @BindView(R.id.tv_shishiweizhi)
    TextView mTvShishiweizhi;
    @BindView(R.id.ll_xingchengluyin)
    LinearLayout mLlXingchengluyin;
    @BindView(R.id.tv_xingchengluyin)
    TextView mTvXingchengluyin;
    @BindView(R.id.ll_yinsihaoma)
    LinearLayout mLlYinsihaoma;
    @BindView(R.id.tv_yinsihaoma)
    TextView mTvYinsihaoma;
    @BindView(R.id.ll_ruyibaozhang)
    LinearLayout mLlRuyibaozhang;
    @BindView(R.id.tv_ruyibaozhang)
    TextView mTvRuyibaozhang;
    @BindView(R.id.tv_details)
    TextView mTvDetails;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    /**
     * Stays null until the first member response arrives. The click handlers that read it do
     * nothing until then.
     */
    private MemberBean.DataBean mData;
    /**
     * Stays null until the content request succeeds; its failure callback leaves it unchanged. Row
     * handlers pass it on as it is.
     */
    private ContentBean.DataBean mDataBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_safe_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitlebar);
        // Content is fetched once per creation, unlike the member data, which is refetched on
        // every resume.
        initWebView();
    }

    private void initWebView() {
        ShareCarHttp.get().getConetent(new Bean01Callback<ContentBean>() {
            @Override
            public void onSuccess(ContentBean contentBean) {
                mDataBean = contentBean.data;
            }

            @Override
            public void onFailure(String errMsg, Throwable e) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here, rather than in onCreate, picks up contact or location changes made on
        // screens opened from this one.
        initData();
    }

    private void initData() {
        ShareCarHttp.get().getMenber(new Bean01Callback<MemberBean>() {
            @Override
            public void onSuccess(MemberBean memberBean) {
                // mData is stored before setView, so the row handlers see the same response the
                // screen shows.
                mData = memberBean.data;
                setView(memberBean);
            }

            @Override
            public void onFailure(String errMsg, Throwable e) {
                showToast(errMsg);
            }
        });
    }

    /**
     * Score rule: 60 without an emergency contact or 80 with one (any nonzero value), plus 20 when
     * locationSwitch is nonzero. For example, contact set with the switch on gives 80 + 20 = 100,
     * and no contact with the switch off gives 60.
     */
    private void setView(MemberBean memberBean) {
        int fen = 0;
        int emergency = memberBean.data.emergency; //0：紧急联系人未保存，1：紧急联系人已保存
        if (emergency == 0) {
            mTvJinjilianxiren.setText("未设置");
            mTvJinjilianxiren.setTextColor(ResUtil.getColor(R.color.color_FF5656));
            fen = 60;
        } else {
            mTvJinjilianxiren.setText("已设置");
            mTvJinjilianxiren.setTextColor(ResUtil.getColor(R.color.color_668CFF));
            fen = 80;
        }
        int locationSwitch = memberBean.data.locationSwitch; //0：位置保护开关关闭， 1：位置保护开关打开
        if (locationSwitch == 0) {
            mTvShishiweizhi.setText("未开启");
            mTvShishiweizhi.setTextColor(ResUtil.getColor(R.color.color_FF5656));
        } else {
            mTvShishiweizhi.setText("保护中");
            mTvShishiweizhi.setTextColor(ResUtil.getColor(R.color.color_668CFF));
            fen += 20;
        }
        // The same score drives the arc and the fen_ text, so the two always agree.
        mArc.setProgress(fen);
        ResUtil.setHtml(mTvFen, R.string.fen_, String.valueOf(fen));
        // These three rows show fixed text and colours whatever the response holds.
        mTvXingchengluyin.setText("保护中");
        mTvXingchengluyin.setTextColor(ResUtil.getColor(R.color.color_668CFF));
        mTvYinsihaoma.setText("保护中");
        mTvYinsihaoma.setTextColor(ResUtil.getColor(R.color.color_668CFF));
        mTvRuyibaozhang.setText("订单开始后生效");
        mTvRuyibaozhang.setTextColor(ResUtil.getColor(R.color.color_668CFF));
    }

    @OnClick({R.id.ll_jinjilianxiren, R.id.ll_shishiweizhi, R.id.ll_xingchengluyin,
            R.id.ll_yinsihaoma, R.id.ll_ruyibaozhang, R.id.tv_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jinjilianxiren:
                // Before the first member response, a tap on this row does nothing.
                if (mData == null) {
                    break;
                }
                Intent intent = new Intent(this, FillPersonActivity.class);
                // Uses the same type_key rule as the urgency row on the profile screen: 3 to add a
                // first contact, 2 to edit an existing one.
                if (mData.emergency == 0) {
                    intent.putExtra("type_key", 3);
                } else {
                    intent.putExtra("type_key", 2);
                }
                startActivity(intent);
                break;
            case R.id.ll_shishiweizhi:
                if (mData == null) {
                    break;
                }
                // The current switch value is passed so the next screen opens showing the present
                // state.
                startActivity(LocationProtectionActivity.newIntent(this, mData.locationSwitch,
                        mDataBean));
                break;
            case R.id.ll_xingchengluyin:
                // These rows pass mode 1, 2 and 3, and the details link passes 0. None of them
                // checks mData; each passes mDataBean even when it is still null.
                startActivity(RuYiActivity.newIntent(this, 1, mDataBean));
                break;
            case R.id.ll_yinsihaoma:
                startActivity(RuYiActivity.newIntent(this, 2, mDataBean));
                break;
            case R.id.ll_ruyibaozhang:
                startActivity(RuYiActivity.newIntent(this, 3, mDataBean));
                break;
            case R.id.tv_details:
                startActivity(RuYiActivity.newIntent(this, 0, mDataBean));
                break;
        }
    }
}
