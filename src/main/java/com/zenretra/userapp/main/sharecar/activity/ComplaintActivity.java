/*
 * Lets the user file a complaint for the id passed in through newIntent. onCreate loads a list of
 * complaint reasons into an adapter, where a tap marks one as selected. It also keeps a character
 * counter in step with the text box and wires the title bar's right text to call a service phone
 * number. The confirm button checks that text and a reason are present and posts the complaint. On
 * success it records the id with NeedUploadFilesHelper, stops the recorder when
 * LocationService.isDriving is false, and closes the screen.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.base.BaseBean;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.adapter.ComplantAdapter;
import com.zenretra.userapp.main.sharecar.bean.ComplaintBean;
import com.zenretra.userapp.main.sharecar.bean.ServicePhoneBean;
import com.zenretra.userapp.main.sharecar.minio.NeedUploadFilesHelper;
import com.zenretra.userapp.main.sharecar.minio.RecorderUtil;
import com.zenretra.userapp.main.sharecar.service.LocationService;

import java.util.List;

public class ComplaintActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_complaint_content)
    EditText mEtComplaintContent;
    @BindView(R.id.tv_content_count)
    TextView mTvContentCount;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    private ComplantAdapter mAdapter;
    /**
     * Service phone number, cached after the first successful fetch so that later taps dial
     * straight away.
     */
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initRecycler();
        // initRecycler must run before this, because the reasons callback writes into mAdapter.
        initData();
        initEvent();
    }

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, ComplaintActivity.class);
        // Carried as a String but parsed with Integer.valueOf on submit, so it must be numeric or
        // a NumberFormatException follows.
        intent.putExtra("id", id);
        return intent;
    }

    private void initEvent() {
        mEtComplaintContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter follows the raw length, spaces included; typing abc shows 3 through
                // the complaint_content_count format.
                mTvContentCount.setText(getString(R.string.complaint_content_count, s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Shows 0 until the first edit, since the watcher fires only on changes.
        mTvContentCount.setText(getString(R.string.complaint_content_count, 0));

        // The reasons list reaches the adapter only through this success callback.
        ShareCarHttp.get().complaint(1, new Bean01Callback<ComplaintBean>() {
            @Override
            public void onSuccess(ComplaintBean complaintBean) {
                List<ComplaintBean.DataBean> data = complaintBean.data;
                mAdapter.setNewData(data);

            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
            }
        });
    }


    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new ComplantAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // The selection is kept in the adapter and read back through getSelectPosition on
                // submit.
                mAdapter.selectPosition(position);
            }
        });
    }

    protected void initTitleBar() {
        mTitlebar.leftExit(this);
        mTitlebar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap fetches the number and dials when it arrives; later taps reuse
                // mPhone.
                if (mPhone == null) {
                    getServicePhone(true);
                } else {
                    makePhone(mPhone, ComplaintActivity.this);
                }
            }
        });
    }


    /**
     * When isShow is true, this shows a waiting dialog and dials once the number arrives; when it
     * is false, it only caches the number.
     */
    private void getServicePhone(boolean isShow) {

        if (isShow)
            showWaitingDialog("请稍等...", true);

        ShareCarHttp.get().getServicePhone(new Bean01Callback<ServicePhoneBean>() {
            @Override
            public void onSuccess(ServicePhoneBean servicePhoneBean) {
                // The dialog is dismissed on both outcomes, even when isShow was false and no
                // dialog was opened here.
                dismissWaitingDialog();
                mPhone = servicePhoneBean.phone;
                if (isShow) {
                    makePhone(mPhone, ComplaintActivity.this);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_complaint;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String trim = mEtComplaintContent.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected, for example three spaces.
                if (TextUtils.isEmpty(trim)) {
                    showToast(getString(R.string.qingshurutousuneirong));
                    return;
                }
                String id = getIntent().getStringExtra("id");
                ComplantAdapter adapter = mAdapter;
                int selectPosition = adapter.getSelectPosition();
                // Rejects any selection outside 0 to itemCount-1 or one that points to a null
                // item; with four reasons, -1 or 4 shows the pick-a-reason toast.
                if (selectPosition < 0 || selectPosition >= adapter.getItemCount()
                        || adapter.getItem(selectPosition) == null) {
                    showToast("请选择投诉原因");
                    return;
                }
                ComplaintBean.DataBean item = adapter.getItem(selectPosition);
                showWaitingDialog("正在投诉...", true);
                // Sends the reason's content text, not its position, together with the trimmed
                // typed text.
                ShareCarHttp.get().saveComplaint(Integer.valueOf(id), item.content, trim, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean baseBean) {
                        // Marks this id with NeedUploadFilesHelper only after the server has
                        // accepted the complaint.
                        NeedUploadFilesHelper.saveNeedUploadId(Integer.valueOf(id));
                        // LocationService.isDriving is read as a static flag, and while it is true
                        // the recording continues past the complaint.
                        if (!LocationService.isDriving){
                            // 不在行程中时停止录音
                            RecorderUtil.getInstance(getApplicationContext()).stopRecording();
                        }

                        showToast(baseBean.msg);
                        dismissWaitingDialog();
                        // The screen closes only on success; on failure it stays open with the
                        // text intact for another try.
                        finish();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showToast(msg);
                        dismissWaitingDialog();
                    }
                });
                break;
        }
    }
}
