/*
 * Shows the support phone number fetched from the server and sends user feedback. On create it
 * binds views, sets up the title bar and requests the number. A successful reply stores the number
 * in mPhone and fills the phone label; tapping that label later opens the dialer with it. The
 * submit button sends the trimmed text from the suggestion box and shows a waiting dialog during
 * the request. The screen closes only when that request succeeds.
 */
package com.zenretra.userapp.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.base.BaseBean;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.PhoneBean;

public class ServiceCenterActivity extends BaseActivity {

    @BindView(R.id.tv_service_phone)
    TextView mTvServicePhone;
    @BindView(R.id.et_suggestion)
    EditText mEtSuggestion;
    @BindView(R.id.btn_summit)
    Button mBtnSummit;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    /**
     * Stays null until getPhone succeeds. onClick checks it, so a tap before that, or after a
     * failed request, does nothing.
     */
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before initTitleBar and initView, because both use the bound fields.
        ButterKnife.bind(this);
        initTitleBar(mTitlebar);
        initView();
    }

    private void initView() {
        ShareCarHttp.get().getPhone(new Bean01Callback<PhoneBean>() {
            @Override
            public void onSuccess(PhoneBean response) {
                mPhone = response.phone;
                // The kefurexian string is formatted with the number as its argument.
                mTvServicePhone.setText(getString(R.string.kefurexian, mPhone));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure only a toast is shown: the label keeps its layout text and mPhone
                // stays null.
                showToast(msg);
            }
        });
    }

    public void makePhone(String phone) {
        //用intent启动拨打电话
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in. The user still has to place
        // the call, so no call permission is needed.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(uri);
        startActivity(intent);
    }

    @OnClick({R.id.tv_service_phone, R.id.btn_summit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service_phone:
                if (!TextUtils.isEmpty(mPhone)) {
                    makePhone(mPhone);
                }
                break;
            case R.id.btn_summit:
                // Trimming makes input of only spaces count as empty: "   " becomes "", and the
                // empty-feedback toast is shown instead of sending a request.
                String feedback = mEtSuggestion.getText().toString().trim();
                if (TextUtils.isEmpty(feedback)) {
                    showToast(R.string.tijiaofankui_empty);
                } else {
                    showWaitingDialog("正在提交...", true);
                    ShareCarHttp.get().feedback(feedback, new Bean01Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean response) {
                            showToast(response.msg);
                            dismissWaitingDialog();
                            // The screen closes only on success. The toast shows whatever message
                            // the server returned.
                            finish();
                        }

                        @Override
                        public void onFailure(String msg, Throwable e) {
                            // On failure the dialog is dismissed but the activity stays open with
                            // the typed text intact, so the user can submit again.
                            showToast(msg);
                            dismissWaitingDialog();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_service_center;
    }
}
