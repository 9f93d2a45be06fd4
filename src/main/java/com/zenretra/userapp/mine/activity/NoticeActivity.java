/*
 * Shows a menu of three rows, each opening the same PublicWebview screen with a different title
 * and address passed as the "title" and "url" extras. Views are bound explicitly with ButterKnife
 * in onCreate before the title bar is set up.
 */
package com.zenretra.userapp.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.publicview.PublicWebview;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.ll_guide)
    LinearLayout mLlGuide;
    @BindView(R.id.ll_law)
    LinearLayout mLlLaw;
    @BindView(R.id.ll_about)
    LinearLayout mLlAbout;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_notice;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTitleBar, which receives mTitlebar.
        ButterKnife.bind(this);

        initTitleBar(mTitlebar);
    }

    @OnClick({R.id.ll_guide, R.id.ll_law, R.id.ll_about})
    public void onViewClicked(View view) {
        // Created before the switch so each case only adds its two extras; the one startActivity
        // call after the switch serves all three rows.
        Intent intent = new Intent(NoticeActivity.this, PublicWebview.class);
        switch (view.getId()) {
            case R.id.ll_guide:
                intent.putExtra("title", "乘客指南");
                intent.putExtra("url", "https://notice-host.example/notice/app/");
                break;
            case R.id.ll_law:
                intent.putExtra("title", "法律与隐私");
                intent.putExtra("url", "https://notice-host.example/notice/app/privacy.html");
                break;
            case R.id.ll_about:
                intent.putExtra("title", "关于我们");
                intent.putExtra("url", "https://notice-host.example/notice/app/about.html");
                break;
        }
        startActivity(intent);
    }

}
