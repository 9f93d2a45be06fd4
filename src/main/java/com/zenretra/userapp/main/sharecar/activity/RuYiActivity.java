/*
 * Shows one of five HTML passages from a ContentBean.DataBean in a WebView. An int "type" extra
 * from 0 to 4 picks both the passage and the title. newIntent packs the type and the bean,
 * getIntentData unpacks them, and initTitleBar uses them to choose the title and content before
 * loading the page. Image tags are rewritten before loading so pictures get a fixed height and
 * full width.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.bean.ContentBean;

public class RuYiActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Must be present for types 0 to 4, because each of those cases reads a field from it.
     */
    private ContentBean.DataBean mBean;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must be read first, because initTitleBar picks the title and content from
        // mType and mBean.
        getIntentData();
        initTitleBar();
    }

    private void initWebView(String content) {
        //传入一个百分比，图片宽度就会根据这个比例自动伸缩。
        String html = content.replace("<img", "<img height=\"250px\"; width=\"100%\"");
        // No base URL is given, so the HTML is loaded as inline text decoded as UTF-8.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void getIntentData() {
        mBean = (ContentBean.DataBean) getIntent().getSerializableExtra("bean");
        // The default of -1 matches no case, so content stays "" and an empty page is loaded.
        mType = getIntent().getIntExtra("type", -1);
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        String content = "";
        // Types 0 to 4 each set a title and a passage; any other type keeps the default title and
        // an empty passage.
        switch (mType) {
            case 0:
                mTitleBar.setTitle(getResources().getString(R.string.anquanfenguize));
                content = mBean.safetyText;
                break;
            case 1:
                mTitleBar.setTitle(getResources().getString(R.string.xingchengluyinbaohu));
                content = mBean.recordingText;
                break;
            case 2:
                mTitleBar.setTitle(getResources().getString(R.string.yinsihaomabaohu));
                content = mBean.privacyText;
                break;
            case 3:
                mTitleBar.setTitle(getResources().getString(R.string.ruyibaozhang));
                content = mBean.safeguardText;
                break;
            case 4:
                mTitleBar.setTitle(getResources().getString(R.string.gerenxinxibaohua));
                content = mBean.protocolText;
                break;

        }
        initWebView(content);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ru_yi;
    }

    /**
     * The bean goes in as a serializable extra under "bean", which is the key getIntentData reads
     * back.
     */
    public static Intent newIntent(Context context, int type, ContentBean.DataBean bean) {
        Intent intent = new Intent(context, RuYiActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        return intent;
    }
}
