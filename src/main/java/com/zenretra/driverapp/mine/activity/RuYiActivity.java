/*
 * Shows one text section from a content bean as HTML in a WebView, with the title chosen by an
 * integer type. newIntent puts the type and the bean into the intent. onCreate reads them back in
 * getIntentData, then initTitleBar picks the title and text for that type and passes the text to
 * initWebView.
 */
package com.zenretra.driverapp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.main.sharecar.bean.ContentBean;

/**
 * @desc :如意章程
 */
public class RuYiActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.web_view)
    WebView mWebView;

    private ContentBean.DataBean mBean;
    /**
     * Type read from the intent, -1 when absent. A value outside 0 to 4 matches no case, so the
     * title is left unset and an empty string is loaded.
     */
    private int mType;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ru_yi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initTitleBar, which reads mType and mBean.
        getIntentData();
        initTitleBar();
    }

    private void initWebView(String text) {
        // Adds height and width attributes to every img tag, so each image is 250px high and as
        // wide as the page.
        String html = text.replace("<img", "<img height=\"250px\"; width=\"100%\"");
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void getIntentData() {
        mBean = (ContentBean.DataBean) getIntent().getSerializableExtra("bean");
        mType = getIntent().getIntExtra("type", -1);
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        String text = "";
        switch (mType) {
            case 0:  //安全分规则
                mTitleBar.setTitle(getResources().getString(R.string.anquanfenguize));
                text = mBean.safetyText;
                break;
            case 1 ://行程录音保护
                mTitleBar.setTitle(getResources().getString(R.string.xingchengluyinbaohu));
                text = mBean.recordingText;
                break;
            case 2 ://隐私号码保护
                mTitleBar.setTitle(getResources().getString(R.string.yinsihaomabaohu));
                text = mBean.privacyText;
                break;
            case 3://如意保障
                mTitleBar.setTitle(getResources().getString(R.string.ruyibaozhang));
                text = mBean.safeguardText;
                break;
            case 4://个人信息保护
                mTitleBar.setTitle(getResources().getString(R.string.gerenxinxibaohua));
                text = mBean.protocolText;
                break;
        }

        initWebView(text);
    }

    /**
     * The bean is read back with getSerializableExtra under the key bean, and type selects the
     * section as in initTitleBar's switch.
     */
    public static Intent newIntent(Context context, int type, ContentBean.DataBean bean) {
        Intent intent = new Intent(context, RuYiActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        return intent;
    }
}
