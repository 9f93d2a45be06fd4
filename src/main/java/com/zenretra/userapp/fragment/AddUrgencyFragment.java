/*
 * Collects an emergency contact's name and phone number, checks them on the device, encrypts them
 * and submits them through HttpManager.setPersonInfo with type "2". Text watchers on both inputs
 * keep the add button enabled only while both hold non-blank text. Clicks go through onClick,
 * which either closes the host activity or runs commit. On a successful response the cached
 * BaseInfo is updated and saved under "login_info", a PersonEvent is posted and the activity
 * finishes. On error the button is enabled again so the user can retry.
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
 * 添加紧急联系人
 */
public class AddUrgencyFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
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
        mTitleBar.setOnClickListener(this);
        mEtUrgencyName.addTextChangedListener(this);
        mEtUrgencyPhone.addTextChangedListener(this);
        mKeyBoardMonitor = KeyBoardMonitor.buildMonitor(mActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_urgency_add;
    }

    /**
     * Handles both the title bar and the add button. Any view whose id is not btn_add, such as the
     * title bar, closes the host activity; only btn_add starts commit.
     */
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
    private void commit() {
        // Checks stop at the first failure and show a toast, in this order: empty name,
        // non-Chinese name, empty phone, bad phone format. Values are trimmed first, so input of
        // only spaces counts as empty, and the trimmed text is what gets sent.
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
        // This one BaseInfo object is captured by the observer below and is modified there on
        // success.
        BaseInfo baseInfo = App.getBaseInfo();
        Map<String, String> map = new HashMap<>();
        // If encryption throws, commit returns before the button is disabled or any request
        // starts, so the form stays usable. Name and phone use AES plus RSA with the server AES
        // key; memberSeq uses RSA only.
        try {
            map.put("type", "2");
            map.put("emergencyName", CipherUtils.AppAesRsaEncrypt(urgencyName, UserHelper.get().getServiceAesKey()));
            map.put("emergencyPhone", CipherUtils.AppAesRsaEncrypt(urgencyPhone, UserHelper.get().getServiceAesKey()));
            map.put("memberSeq", CipherUtils.AppRsaEncrypt(baseInfo.getMemberSeq()));
        } catch (Exception e) {
            ToastUtils.showShort(mActivity, "加密出错");
            return;
        }
        // Disabled before subscribing so the request cannot be sent twice. Only onError enables it
        // again; on success the activity finishes instead.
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
                        // A response that is not a success is thrown out of next as an
                        // ApiException carrying the server's return code and message.
                        if (baseBean.success()) {
                            ToastUtils.showShort(mActivity, "提交成功");
                            // Stores the submitted plain-text contact and sets fillOut to 3 in
                            // memory, then saves the same object under "login_info". The
                            // PersonEvent tells subscribers the profile changed.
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
        // Reads both fields again on every change, whichever field fired. For example, a filled
        // name with an empty phone disables the button. Format checks happen only in commit, so
        // the button can be enabled while the phone is still invalid.
        String urgencyName = mEtUrgencyName.getText().toString().trim();
        String urgencyPhone = mEtUrgencyPhone.getText().toString().trim();
        if (TextUtils.isEmpty(urgencyName) || TextUtils.isEmpty(urgencyPhone)) {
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
        // The keyboard monitor is released before the parent tears down the view.
        mKeyBoardMonitor.onDestroy();
        super.onDestroyView();
    }
}
