/*
 * Shows income amounts fetched from the server and a web page whose URL also comes from the
 * server. It also routes the request button through whichever setup step is still missing. Each
 * onResume calls initBaseData, which starts two requests, income info and platform fee, without
 * waiting for either, and then shows a waiting dialog. A successful income reply fills the amount
 * views, stores the result in mData and calls loadWebiew, which fetches a page URL and loads it
 * into an X5 WebView. The page can call back through the Android script object to reveal an empty
 * view or close the waiting dialog.
 */
package com.zenretra.driverapp.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyCallback;

import com.google.gson.Gson;
import com.quatetra.login.bean.IncomeInfoBean;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.bean.flowingWaterBean;
import com.zenretra.driverapp.mine.MineHttp;
import com.zenretra.driverapp.mine.bean.DriverPlatformFeeBean;
import com.quatetra.login.view.PublicWebview;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.driverapp.utils.TransformUtil;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class EarningsActivity extends BaseActivity {
    @BindView(R.id.btn_request)
    LinearLayout mBtnRequest;
    @BindView(R.id.tv_price_zongshouru)
    TextView mTvPriceZongshouru;
    @BindView(R.id.tv_price_kuaiche)
    TextView mTvPriceKuaiche;
    @BindView(R.id.tv_price_chulizhong)
    TextView mTvPriceChulizhong;
    @BindView(R.id.tv_price_ketixianyue)
    TextView mTvPriceKetixianyue;
    @BindView(R.id.tv_price_leijijiangli)
    TextView mTvPriceLeijijiangli;
    private int page;
    /**
     * Null until the first income reply with code 1; the request button does nothing while it is
     * null.
     */
    private IncomeInfoBean mData;
    @BindView(R.id.tv_pingtaifei)
    TextView tv_pingtaifei;

    /**
     * Becomes true after the first onPageFinished and is never set back to false, so across
     * repeated onResume loads the extra reload happens once per activity instance.
     */
    private boolean isError=false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_earnings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            initTitleBar();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a screen such as WithdrawalActivity refreshes
        // the amounts and loads the web page again.
        initBaseData();
        // The dialog is dismissed in loadWebiew's failure paths or when the page calls
        // finishWaitDialog.
        showWaitingDialog(R.string.loading,true);
    }


    //加载webview
    private void loadWebiew() {

        WebView mX5vebivew = findViewById(R.id.webView);


        // The interface is registered only above API 16, where methods need the
        // @JavascriptInterface annotation to be callable from script.
        if (Build.VERSION.SDK_INT > 16) {
            mX5vebivew.addJavascriptInterface(new WebAppInterface(this), "Android");
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content settings exist from API 21 on; compatibility mode lets an HTTPS page
            // load some HTTP resources.
            mX5vebivew.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //启用数据库
        mX5vebivew.getSettings().setDatabaseEnabled(true);

        mX5vebivew.getSettings().setDomStorageEnabled(true);
        mX5vebivew.getSettings().setJavaScriptEnabled(true);

        // With caching off, each load fetches the page fresh from the network.
        mX5vebivew.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);//设置缓存


        mX5vebivew.setWebChromeClient(new WebChromeClient());


        // The URL is not fixed here; it comes from this request, and the page loads only when the
        // reply code is 200.
        ShareCarHttp.get().getflowingWater(new MyCallback<flowingWaterBean>() {

            @Override
            protected flowingWaterBean convert(String jsonStr) throws Throwable {
                return new Gson().fromJson(jsonStr, flowingWaterBean.class);
            }

            @Override
            public void onSuccess(flowingWaterBean flowingWaterBean) {
                if (flowingWaterBean.getCode() == 200) {

                    mX5vebivew.loadUrl(flowingWaterBean.getData().getFlowingWaterUrl());

                }else {
                    // On a rejected or failed request no page loads that could call
                    // finishWaitDialog, so the dialog is closed here.
                    dismissWaitingDialog();
                    showOneToast(flowingWaterBean.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                dismissWaitingDialog();

                showOneToast(msg);

            }
        });


        mX5vebivew.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                mX5vebivew.loadUrl(s);
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.onPageStarted(webView, s, bitmap);

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                // reload once after the first page load
                if(!isError){
                    // On the first finish isError is false, so the page reloads and the flag
                    // becomes true. The reload's own finish then sees true and does not reload
                    // again.
                    webView.reload();
                }
                isError=true;
                Log.d("x5webView", "onPageFinished==>"+isError);

            }
        });
    }



    private void initTitleBar() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        findViewById(R.id.tv_tiXianGuiZe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PublicWebview receives its title and url as intent extras.
                Intent intent = new Intent(EarningsActivity.this, PublicWebview.class);
                intent.putExtra("title","提现规则");
                intent.putExtra("url","https://portal.example/notice/app/cash_rules.html");
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_hongbao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button only shows a toast and opens nothing.
                showToast("暂未开通");

            }
        });



    }

    private void initBaseData() {

        DriverHttpManager.getInstance(this).incomeInfo(UserHelper.get().getMemberSeq())
                .subscribe(new BaseObserver<IncomeInfoBean>(this) {
                    @Override
                    protected void next(IncomeInfoBean bean) throws Exception {

                        // The income service signals success with code 1, while the flowing-water
                        // and platform-fee calls check for 200.
                        if (bean.getCode() == 1) {
                            mData = bean;
                            String ketixianyue = "";
                            ketixianyue = String.valueOf(bean.getResult().getHb_available_predeposit());

                            mTvPriceKetixianyue.setText(ketixianyue);
                            mTvPriceLeijijiangli.setText(bean.getResult().getRewardMoney());

                            String zongshouru = TransformUtil.add(bean.getResult().getSfcAvailablePredeposit(), bean.getResult().getSfcFreezePredeposit(), 2);

                            mTvPriceZongshouru.setText(spanString(bean.getResult().getSfcAvailablePredeposit()));
                            String kuaiche = TransformUtil.add(bean.getResult().getKc_available_predeposit(), bean.getResult().getKc_freeze_predeposit(), 2);

                            mTvPriceKuaiche.setText(spanString(bean.getResult().getKc_available_predeposit()));

                            // chulizhong adds the two freeze amounts from the result, and that
                            // combined value is what the view shows.
                            String chulizhong = TransformUtil.add(bean.getResult().getSfcFreezePredeposit(), bean.getResult().getKc_freeze_predeposit(), 2);

                            mTvPriceChulizhong.setText(spanString(chulizhong));

                            // getData(true) resets page to 1 before calling initData.
                            getData(true);

                            // The web page is loaded only after a successful income reply, so a
                            // failed reply leaves the WebView without a page.
                            loadWebiew();
                        } else {
                            showOneToast("接口异常");
                        }
                    }

                    @Override
                    protected void onError(BaseException e) {
                        super.onError(e);
                        // The toast is shown after the base observer's own error handling has run.
                        showOneToast("接口异常");
                    }
                });

        MineHttp.get().QueryDriverPlatformFee(new MyCallback<DriverPlatformFeeBean>() {
            @Override
            protected DriverPlatformFeeBean convert(String jsonStr) throws Throwable {
                return new Gson().fromJson(jsonStr, DriverPlatformFeeBean.class);
            }

            @Override
            public void onSuccess(DriverPlatformFeeBean driverPlatformFeeBean) {
                // The platform-fee result text is shown unchanged in tv_pingtaifei.
                if (driverPlatformFeeBean.getCode() == 200){
                    tv_pingtaifei.setText(driverPlatformFeeBean.getData().getResult());
                }else {
                    showOneToast(driverPlatformFeeBean.getAlertMsg().toString());
                }
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showOneToast(msg);

            }
        });

    }

    /**
     * Passing true starts over at page 1; passing false advances to the next page.
     */
    private void getData(boolean isClear) {
        if (!isClear) {
            //加载更多
            page++;
        } else {
            page = 1;
        }
        initData();
    }


    /**
     * Wraps the text without adding any spans.
     */
    private SpannableString spanString(String data) {
        return new SpannableString(data);
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.btn_request,R.id.layout_huiduzhang})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        switch (RCaster.get().cast(view.getId())){
            case R.id.layout_huiduzhang:
                startActivity(new Intent(EarningsActivity.this, PlatformFeeDetailsActivity.class));
                break;
            // The three status checks run in order, so the first unset one decides; for example,
            // authentication 1, password 0 and bank card 0 opens PasswordSettingActivity.
            case R.id.btn_request:
                // Clicks that arrive before the income info are ignored.
                if (mData == null) {
                    return;
                }
                //实名认证状态，0未认证
                if (mData.getResult().getAuthenticationIsauth() == 0) {
                    startActivity(AuthenticationActivity.class);
                } else if (mData.getResult().getPasswordIsauth() == 0) {
                    //提现密码状态，0未设置
                    startActivity(PasswordSettingActivity.class);
                } else if (mData.getResult().getBankcardIsauth() == 0) {
                    //提现卡号状态，0未设置
                    startActivity(AddCardActivity.class);
                } else {
                    startActivity(WithdrawalActivity.class);
                }
                break;
        }
    }

    private void initData() {
    }



    /**
     * Exposed to page script as the Android object. Script calls arrive off the UI thread, so
     * methods that touch views post their work through runOnUiThread.
     */
    private class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void showEmptyView() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.EmptyView).setVisibility(View.VISIBLE);

                }
            });

        }

        @JavascriptInterface
        public void showMessage(String msg) {
            // Only logs the message; nothing is shown to the user.
            Log.d(TAG, "showMessage() called with: message = [" + msg + "]");

        }
        @JavascriptInterface
        public void finishWaitDialog() {
           runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   dismissWaitingDialog();

               }
           });

        }
    }
}
