/*
 * Lets a driver file a complaint against the order whose id comes in the orderId intent extra,
 * with -1 meaning none was given. On start it loads selectable complaint labels into the list and
 * keeps a live character count under the text box. It also fetches the customer-service phone in
 * the background; tapping the title bar's right text uses that number, fetching it first with a
 * waiting dialog if it is still null. Confirm sends the order id, the selected label's content and
 * the trimmed text, then closes the screen on success.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.ComplantAdapter;
import com.zenretra.driverapp.main.sharecar.bean.ComplainLabelBean;
import com.zenretra.driverapp.main.sharecar.bean.ServicePhoneBean;
import com.zenretra.driverapp.utils.RCaster;

import timber.log.Timber;

public class ComplaintActivity extends BaseActivity {
    @BindView(R.id.et_complaint_content)
    EditText mEtComplaintContent;
    @BindView(R.id.tv_content_count)
    TextView mTvContentCount;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    private ComplantAdapter mAdapter;
    private String mPhone;
    private int mOrderId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is the value checked on submit; without a real id the confirm tap sends nothing.
        mOrderId = getIntent().getIntExtra("orderId", -1);
        initTitleBar();
        initRecycler();
        initData();
        initEvent();
        // false fetches without a dialog, so the phone is usually ready before the title bar is
        // tapped.
        getServicePhone(false);
    }

    /**
     * With isShow true, a waiting dialog covers the request and the number goes to makePhone when
     * it arrives. With false, only mPhone is stored.
     */
    private void getServicePhone(boolean isShow) {
        if (isShow) {
            showWaitingDialog("请稍等...", true);
        }
        ShareCarHttp.get().getServicePhone(new Bean01Callback<ServicePhoneBean>() {
            @Override
            public void onSuccess(ServicePhoneBean bean) {
                dismissWaitingDialog();
                mPhone = bean.phone;
                if (isShow) makePhone(mPhone, ComplaintActivity.this);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure mPhone stays null, so the next title-bar tap retries the fetch.
                Timber.e("客服电话获取失败: " + msg);
                dismissWaitingDialog();
            }
        });
    }

    private void initEvent() {
        mEtComplaintContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, spaces included, so typing "ab " shows 3 even though submit
                // trims it to "ab".
                mTvContentCount.setText(getString(R.string.complaint_content_count, s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {

        // Starts the counter at 0 because the watcher fires only after the first edit.
        mTvContentCount.setText(getString(R.string.complaint_content_count, 0));

        showWaitingDialog("请稍等...", true);
        ShareCarHttp.get().getComplainLabel(new Bean01Callback<ComplainLabelBean>() {
            @Override
            public void onSuccess(ComplainLabelBean bean) {
                dismissWaitingDialog();

                mAdapter.setNewData(bean.data);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ComplantAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // The selection is kept in the adapter; the submit handler reads it back through
                // getSelectPosition.
                mAdapter.selectPosition(position);
            }
        });
    }

    protected void initTitleBar() {
        mTitlebar.leftExit(this);
        mTitlebar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null mPhone means the background fetch has not succeeded yet. The tap then
                // fetches with the dialog and calls makePhone from the callback.
                if (mPhone == null) {
                    getServicePhone(true);
                } else {
                    makePhone(mPhone, ComplaintActivity.this);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("InvalidR2Usage")
    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        switch (RCaster.get().cast(view.getId())) {
            case R.id.btn_confirm:
                String content = mEtComplaintContent.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected with a toast before any
                // label check.
                if (TextUtils.isEmpty(content)) {
                    showToast(getString(R.string.qingshurutousuneirong));
                    return;
                }

                ComplainLabelBean.DataBean dataBean = null;

                // With no labels loaded, dataBean stays null, which blocks the request below.
                if (mAdapter.getData().size() != 0) {
                    dataBean = mAdapter.getItem(mAdapter.getSelectPosition());
                }

                // Both an order id and a label are needed; if either is missing the tap ends with
                // no message and no request.
                if (mOrderId != -1 && dataBean != null) {
                    showWaitingDialog("提交中...", true);
                    // The id is sent as a string, so 42 becomes "42", along with the label text
                    // and the complaint body.
                    ShareCarHttp.get().driverComplain("" + mOrderId, dataBean.content, content, new Bean01Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            dismissWaitingDialog();
                            showOneToast("提交成功！");
                            finish();
                        }

                        @Override
                        public void onFailure(String msg, Throwable e) {
                            dismissWaitingDialog();
                            showOneToast(msg);
                        }
                    });
                }
                break;
        }
    }
}
