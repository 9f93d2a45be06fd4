/*
 * Collects an ID card number and a real name, checks them, and submits them encrypted to the
 * server as a real-name verification. One watcher serves both text fields and enables the submit
 * button only while neither is blank. The button and the title bar share onClick, which either
 * submits or closes the host activity. On a successful reply the cached user info is marked with
 * attestation 3, saved to preferences and announced with a PersonEvent on the EventBus, and the
 * activity finishes.
 */
package com.zenretra.userapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.http.HttpManager;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.ApiException;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseFragment;
import com.quatetra.login.bean.PersonEvent;
import com.zenretra.utils.CipherUtils;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.ToastUtils;
import com.zenretra.utils.keyboard.KeyBoardMonitor;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证
 */
public class RealNameFragment extends BaseFragment implements View.OnClickListener, TextWatcher {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_card)
    EditText mEtCard;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.btn_add)
    Button mBtnAdd;
    private KeyBoardMonitor mKeyBoardMonitor;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The whole title bar, not just its left button, is wired to onClick, so any tap on it
        // finishes the activity because its id is not btn_add.
        mTitleBar.setOnClickListener(this);
        mEtCard.addTextChangedListener(this);
        mEtName.addTextChangedListener(this);
        mKeyBoardMonitor = KeyBoardMonitor.buildMonitor(mActivity);
    }

    @OnClick(R.id.btn_add)
    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_add) {
            mActivity.finish();
        } else {
            commit();
        }
    }

    /**
     * Validation runs in order: card number, then name, stopping at the first failure with a
     * toast. For example, a blank card field shows only the first toast, and the name is never
     * read.
     */
    private void commit() {
        String cardNo = mEtCard.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showShort(mActivity, "请输入身份证号码");
            return;
        }
        if (!MatchUtils.is18ByteIdCard(cardNo)) {
            ToastUtils.showShort(mActivity, "身份证号码格式不正确");
            return;
        }
        String realName = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showShort(mActivity, "请填写真实姓名");
            return;
        }
        if (!MatchUtils.isChineseStr(realName)) {
            ToastUtils.showShort(mActivity, "真实姓名只能填写中文");
            return;
        }
        // Disabled before encryption and the request so repeated taps cannot send twice; the
        // encryption catch and onError turn it back on.
        mBtnAdd.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        BaseInfo info = App.getBaseInfo();
        try {
            map.put("type", "1");
            // Card number and name go through AppAesRsaEncrypt with the service AES key from
            // UserHelper, and memberSeq goes through AppRsaEncrypt; any exception here aborts the
            // submit before a request is made.
            map.put("idCard", CipherUtils.AppAesRsaEncrypt(cardNo, UserHelper.get().getServiceAesKey()));
            map.put("realName", CipherUtils.AppAesRsaEncrypt(realName, UserHelper.get().getServiceAesKey()));
            map.put("memberSeq",CipherUtils.AppRsaEncrypt(info.getMemberSeq()));
        } catch (Exception e) {
            ToastUtils.showShort(mActivity,"加密出错");
            mBtnAdd.setEnabled(true);
            return;
        }

        WaitDialog dialog = new WaitDialog(mActivity, "提交数据中...");
        HttpManager.getInstance(mActivity).setPersonInfo(map)
                .subscribe(new BaseObserver<BaseBean<Object>>(mActivity) {
                    @Override
                    protected void onStart() {
                        dialog.show();
                    }

                    @Override
                    protected void next(BaseBean<Object> bean) throws Exception {
                        // info is the same object read before the request, so the attestation
                        // change is applied to it and then stored both in App and under the
                        // login_info preference key.
                        if (bean.success()) {
                            ToastUtils.showShort(mActivity, "提交成功");
                            info.setAttestation(3);
                            App.setBaseInfo(info);
                            GlobalPreferences.getInstance(mActivity).getPreferencesUtils().putObject("login_info", info);
                            EventBus.getDefault().post(new PersonEvent());
                            mActivity.finish();
                        } else {
                            // A non-success reply is not handled here; it is thrown as an
                            // ApiException carrying the server's return code and message.
                            throw new ApiException(bean.getReturnCode(), bean.getReturnMessage());
                        }
                    }

                    @Override
                    protected void onError(BaseException e) {
                        ToastUtils.showShort(mActivity, e.getMessage());
                        // Re-enabled so the user can correct the input and retry.
                        mBtnAdd.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are read on every edit of either one, since the single watcher cannot tell
        // which field changed; for example, a name of only spaces trims to empty and keeps the
        // button disabled.
        String cardNo = mEtCard.getText().toString().trim();
        String realName = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(realName)) {
            mBtnAdd.setEnabled(false);
        } else {
            mBtnAdd.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDestroyView() {
        // Releases the keyboard monitor created in onActivityCreated before the view is torn down.
        mKeyBoardMonitor.onDestroy();
        super.onDestroyView();
    }
}
