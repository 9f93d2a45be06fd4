/*
 * Collects an ID card number, real name, emergency contact name and phone, and checks each on the
 * device. It encrypts all four and submits them through HttpManager.setPersonInfo with type "0".
 * Text watchers on the four inputs enable the add button only while all of them hold non-blank
 * text. Clicks go through onClick, which closes the host activity or runs commit. On success the
 * cached BaseInfo gets the contact details, with attestation and fillOut set to 3; it is saved
 * under "login_info", a PersonEvent is posted and the activity finishes. On error the button is
 * enabled again.
 */
package com.zenretra.userapp.fragment;

import android.annotation.SuppressLint;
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

import timber.log.Timber;

public class FullAllFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_card)
    EditText mEtCard;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_urgency_name)
    EditText mEtUrgencyName;
    @BindView(R.id.et_urgency_phone)
    EditText mEtUrgencyPhone;
    @BindView(R.id.btn_add)
    Button mBtnAdd;

    // 键盘监听
    private KeyBoardMonitor mKeyBoardMonitor;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title bar and all four inputs report to this fragment, so editing any input re-runs
        // onTextChanged.
        mTitleBar.setOnClickListener(this);
        mEtCard.addTextChangedListener(this);
        mEtName.addTextChangedListener(this);
        mEtUrgencyName.addTextChangedListener(this);
        mEtUrgencyPhone.addTextChangedListener(this);
        mKeyBoardMonitor = KeyBoardMonitor.buildMonitor(mActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_full_all;
    }

    @OnClick(R.id.btn_add)
    public void onClick(View v) {
        if (v.getId() != R.id.btn_add) {
            mActivity.finish();
            return;
        }
        commit();
    }

    /**
     * 提交数据
     */
    @SuppressLint("TimberArgCount")
    private void commit() {
        // Checks run in order and stop at the first failure with a toast: ID empty, ID not in the
        // 18-character format, real name empty or not Chinese, contact name empty or not Chinese,
        // phone empty or badly formatted. All values are trimmed first.
        String idCard = mEtCard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort(mActivity, "请输入身份证号码");
            return;
        }
        if (!MatchUtils.is18ByteIdCard(idCard)) {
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
        String urgencyName = mEtUrgencyName.getText().toString().trim();
        if (TextUtils.isEmpty(urgencyName)) {
            ToastUtils.showShort(mActivity, "请输入姓名");
            return;
        }
        if (!MatchUtils.isChineseStr(urgencyName)) {
            ToastUtils.showShort(mActivity, "姓名只能填写中文");
            return;
        }
        String urgencyPhone = mEtUrgencyPhone.getText().toString().trim();
        if (TextUtils.isEmpty(urgencyPhone)) {
            ToastUtils.showShort(mActivity, "请输入手机号码");
            return;
        }
        if (!MatchUtils.isPhone(urgencyPhone)) {
            ToastUtils.showShort(mActivity, "手机号码格式不正确");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The same BaseInfo instance is later modified in next, and its memberSeq is encrypted
        // below.
        BaseInfo baseInfo = App.getBaseInfo();
        // Any encryption exception shows a toast and returns before the button is disabled or a
        // request is made.
        try {
            Timber.d("ServiceAesKey", UserHelper.get().getServiceAesKey());
            // Type "0" sends all four fields, each encrypted with AES plus RSA using the server
            // AES key; memberSeq is encrypted with RSA only.
            map.put("type", "0");
            map.put("idCard", CipherUtils.AppAesRsaEncrypt(idCard, UserHelper.get().getServiceAesKey()));
            map.put("realName", CipherUtils.AppAesRsaEncrypt(realName, UserHelper.get().getServiceAesKey()));
            map.put("emergencyName", CipherUtils.AppAesRsaEncrypt(urgencyName, UserHelper.get().getServiceAesKey()));
            map.put("emergencyPhone", CipherUtils.AppAesRsaEncrypt(urgencyPhone, UserHelper.get().getServiceAesKey()));
            map.put("memberSeq", CipherUtils.AppRsaEncrypt(baseInfo.getMemberSeq()));
        } catch (Exception e) {
            ToastUtils.showShort(mActivity, "加密错误");
            return;
        }

        // Disabled to block duplicate submits; only onError re-enables it.
        mBtnAdd.setEnabled(false);
        // Shown in onStart and dismissed in onComplete.
        WaitDialog dialog = new WaitDialog(mActivity, "提交数据中...");
        HttpManager.getInstance(mActivity)
                .setPersonInfo(map)
                .subscribe(new BaseObserver<BaseBean<Object>>(mActivity) {

                    @Override
                    protected void onStart() {
                        dialog.show();
                    }

                    @Override
                    protected void next(BaseBean<Object> baseBean) throws Exception {
                        // A response that is not a success becomes an ApiException with the
                        // server's return code and message, thrown out of next.
                        if (baseBean.success()) {
                            ToastUtils.showShort(mActivity, "提交成功");
                            // Both attestation and fillOut become 3. Unlike the contact-only form,
                            // the ID card and real name are not stored in BaseInfo; only the
                            // contact name and phone are.
                            baseInfo.setAttestation(3);
                            baseInfo.setCriticalName(urgencyName);
                            baseInfo.setCriticalPhone(urgencyPhone);
                            baseInfo.setFillOut(3);
                            App.setBaseInfo(baseInfo);
                            GlobalPreferences.getInstance(mActivity).getPreferencesUtils().putObject("login_info",baseInfo);
                            EventBus.getDefault().post(new PersonEvent());
                            mActivity.finish();
                        } else {
                            throw new ApiException(baseBean.getReturnCode(), baseBean.getReturnMessage());
                        }
                    }

                    @Override
                    protected void onError(BaseException error) {
                        ToastUtils.showShort(mActivity, error.getMessage());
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
        // All four fields are re-read on each change. If any one of them is blank after trimming,
        // the button is disabled. For example, three filled fields and an empty ID card keep it
        // off.
        String idCard = mEtCard.getText().toString().trim();
        String realName = mEtName.getText().toString().trim();
        String urgencyName = mEtUrgencyName.getText().toString().trim();
        String emergencyPhone = mEtUrgencyPhone.getText().toString().trim();
        if (TextUtils.isEmpty(idCard) || TextUtils.isEmpty(realName) || TextUtils.isEmpty(urgencyName) || TextUtils.isEmpty(emergencyPhone)) {
            mBtnAdd.setEnabled(false);
            return;
        }
        mBtnAdd.setEnabled(true);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDestroyView() {
        // The keyboard monitor is released before the parent destroys the view.
        mKeyBoardMonitor.onDestroy();
        super.onDestroyView();
    }
}
