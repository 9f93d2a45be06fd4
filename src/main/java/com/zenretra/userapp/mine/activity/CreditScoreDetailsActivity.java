/*
 * Shows one credit-score record, passed in as JSON under the "bean" intent extra. onCreate parses
 * the extra with Gson into mBean, and initData fills the point, time and reason text from it; the
 * title is always set to a fixed string.
 */
package com.zenretra.userapp.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.google.gson.Gson;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.bean.TrustListBean;

public class CreditScoreDetailsActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    private TrustListBean.DataBean.ListBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar(mTitlebar);
        String bean = getIntent().getStringExtra("bean");
        // A missing or empty extra leaves mBean null, and then only the title is filled; non-empty
        // text that is not valid JSON makes fromJson throw.
        if (!TextUtils.isEmpty(bean)) {
            Gson gson = new Gson();
            mBean = gson.fromJson(bean, TrustListBean.DataBean.ListBean.class);
        }
        initData();


    }

    private void initData() {
        if (mBean != null) {
            // Type 1 is shown with a plus sign and any other type with a minus: value 5 reads "+5"
            // with type 1 and "-5" with type 2.
            if (mBean.getType() == 1) {
                mTvPoint.setText("+" + mBean.getValue());
            }else {
                mTvPoint.setText("-" + mBean.getValue());
            }
        }
        mTvTitle.setText("\u4e58\u8f66");
        if (mBean != null) {
            mTvTime.setText(mBean.getCreateTime());
            mTvReason.setText(mBean.getContent());
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_credit_score_detials;
    }
}
