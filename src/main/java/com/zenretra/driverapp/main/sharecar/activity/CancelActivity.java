/*
 * Shows the cancellation rule as HTML and a list of cancellation reasons for one order, then
 * cancels that order with the chosen reason. onCreate reads the order id, sets up the reason list,
 * and initData loads the rule and then the reasons in sequence under one waiting dialog. The
 * confirm button sends the selected reason's text, or a fixed fallback when the list is empty,
 * through ShareCarHttp.cancelOrder. On success it returns RESULT_OK with the order id.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.CancelAdapter;
import com.zenretra.driverapp.main.sharecar.bean.CancelOrderRuleBean;
import com.zenretra.driverapp.main.sharecar.bean.CancelReasonBean;
import com.zenretra.driverapp.utils.RCaster;

public class CancelActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitlebar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Order id from the intent, -1 when absent; it is sent as a string and returned to the caller
     * on success.
     */
    private int mOrderId;
    private CancelAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.driver_activity_cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderId = getIntent().getIntExtra("orderId", -1);
        initTitleBar(mTitlebar);
        initRecycler();

        initData();
    }

    /**
     * The reasons request starts only after the rule request succeeds, so one waiting dialog
     * covers both. The dialog closes on the reasons result or on either failure, and a failed rule
     * request skips the reasons entirely.
     */
    private void initData() {
        showWaitingDialog("请稍等...", true);
        ShareCarHttp.get().cancelOrderRule(new Bean01Callback<CancelOrderRuleBean>() {
            @Override
            public void onSuccess(CancelOrderRuleBean cancelOrderRuleBean) {
                // The rule text is treated as HTML body content and is shown before the reasons
                // arrive.
                setWebView(cancelOrderRuleBean.data);
                ShareCarHttp.get().getCancelReason(new Bean01Callback<CancelReasonBean>() {
                    @Override
                    public void onSuccess(CancelReasonBean cancelReasonBean) {
                        dismissWaitingDialog();
                        mAdapter.setNewData(cancelReasonBean.data);
                    }

                    @Override
                    public void onFailure(String code, Throwable reThrowable) {
                        showOneToast(code);
                        dismissWaitingDialog();
                    }
                });
            }

            @Override
            public void onFailure(String code, Throwable reThrowable) {
                showOneToast(code);
                dismissWaitingDialog();
            }
        });

    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CancelAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Draws the shape_decoration_line drawable between reason rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_decoration_line));
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Only the adapter tracks the chosen reason, and confirm reads it back by its
                // position.
                mAdapter.selectPosition(position);
            }
        });
    }

    private void setWebView(String content) {
        String htmlData = getHtmlData(content);

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);

        // support zoom
        webSetting.setBuiltInZoomControls(true);
        // Built-in zoom with on-screen controls is turned on, while the viewport tag from
        // getHtmlData sets user-scalable=no.
        webSetting.setDisplayZoomControls(true);

        // Loads the wrapped HTML directly, with an empty base URL and UTF-8 encoding.
        mWebView.loadDataWithBaseURL("", htmlData, "text/html", "utf-8", null);
    }
    /**
     * Wraps the body in a page sized to the device width, with images capped at the page width and
     * kept in proportion.
     */
    private String getHtmlData(String bodyHtml) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, " +
                "user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return head + "<body>" + bodyHtml + "</body></html>";
    }

    @TargetApi(19)
    @SuppressLint("InvalidR2Usage")
    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        // RCaster maps the clicked id to its R value before the comparison.
        final int id = RCaster.get().cast(view.getId());
        if (id == R.id.btn_confirm) {
            CancelReasonBean.DataBean data = null;
            // With an empty list no item is looked up, so data stays null.
            if (mAdapter.getData().size() > 0) {
                data = mAdapter.getItem(mAdapter.getSelectPosition());
            }

            // Falls back to a fixed cancel message when no reason item is available.
            final String content = data != null ? data.content : "司机端取消订单!";

            showWaitingDialog("取消中...", true);
            ShareCarHttp.get().cancelOrder(mOrderId + "", content, new Bean01Callback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    dismissWaitingDialog();
                    showOneToast("取消成功");
                    Intent intent = new Intent();
                    // The order id goes back with RESULT_OK so the caller can tell which order was
                    // cancelled.
                    intent.putExtra("orderId", mOrderId);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(String code, Throwable reThrowable) {
                    // On failure the screen stays open and shows the returned code.
                    dismissWaitingDialog();
                    showOneToast(code);
                }
            });
        }
    }
}
