/*
 * Collects an emergency contact's name and phone number, checks them against local rules and the
 * signed-in user's own details, then sends them to the server. Text watchers on both fields keep
 * the commit button enabled only while the input has a plausible shape. The click handler sends
 * the button to commit() and any other click, such as the title bar's left control, to closing the
 * activity. On success the shared BaseInfo is updated and stored under "login_info", a PersonEvent
 * is posted and the screen closes.
 */
package com.zenretra.driverapp.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseFragment;
import com.zenretra.driverapp.bean.PersonEvent;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.ApiException;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.ToastUtils;
import com.zenretra.utils.keyboard.KeyBoardMonitor;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddUrgencyFragment extends BaseFragment implements View.OnClickListener, TextWatcher, KeyBoardMonitor.SoftKeyboardStateListener {

    @BindView(R.id.title_bar)
    protected TitleBar mTitleBar;
    @BindView(R.id.et_name)
    protected EditText mEtName;
    @BindView(R.id.et_phone)
    protected EditText mEtPhone;
    @BindView(R.id.btn_commit)
    protected Button mBtnCommit;

    /**
     * Created in onActivityCreated and released in onDestroyView; its keyboard callbacks in this
     * fragment do nothing.
     */
    private KeyBoardMonitor mKeyBoardMonitor;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_urgency;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title bar's left control shares this listener; its id does not match btn_commit, so
        // it falls to the default branch and finishes the activity.
        mTitleBar.setLeftOnClickListener(this);
        mEtName.addTextChangedListener(this);
        mEtPhone.addTextChangedListener(this);

        // The monitor has to exist by the time onDestroyView runs, because that method calls
        // onDestroy on it without a null check.
        mKeyBoardMonitor = KeyBoardMonitor.buildMonitor(mActivity);
        mKeyBoardMonitor.addSoftKeyboardStateListener(this);
    }

    @OnClick({R.id.btn_commit})
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View view) {
        // The view id is passed through RCaster.cast before being compared with R.id.btn_commit,
        // and any result that does not match ends the host activity.
        switch (RCaster.get().cast(view.getId())) {
            case R.id.btn_commit:
                commit();
                break;
            default:
                mActivity.finish();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so each tap shows at
     * most one message. The name must be non-empty, pass the Chinese-character check, have at
     * least two characters and differ from the user's own name. The phone must then be non-empty,
     * match the phone format and differ from the login phone. A one-character name that passes the
     * Chinese check stops at the length check.
     */
    private void commit() {
        final String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mActivity, "姓名不能为空");
            return;
        }
        //姓名判断
        if (!MatchUtils.isChineseStr(name)) {
            ToastUtils.showShort(mActivity, "姓名只能填写中文");
            return;
        }
        if (name.length() < 2) {
            ToastUtils.showShort(mActivity, "请输入正确姓名");
            return;
        }
        if (name.equals(App.getBaseInfo().getPersonName())) {
            ToastUtils.showShort(mActivity, "紧急联系人不能跟真实姓名相同");
            return;
        }
        final String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(mActivity, "手机号码不能为空");
            return;
        }
        if (!MatchUtils.isPhone(phone)) {
            ToastUtils.showShort(mActivity, "手机号码格式不正确");
            return;
        }
        if (phone.equals(App.getBaseInfo().getPhone())) {
            ToastUtils.showShort(mActivity, "紧急联系人手机号不能与登录手机号码一致");
            return;
        }
        // Disabling the button before the request blocks repeated submissions while it is in
        // flight.
        mBtnCommit.setEnabled(false);

        final BaseInfo baseInfo = App.getBaseInfo();
        // The request carries a fixed type value, the member sequence from the cached BaseInfo,
        // and the trimmed name and phone.
        Map<String, String> param = new HashMap<>();
        param.put("type", "5");
        param.put("memberSeq", baseInfo.getMemberSeq());
        param.put("member_critical_name", name);
        param.put("member_critical_phone", phone);
        final WaitDialog waitDialog = new WaitDialog(mActivity, "提交数据中...");
        DriverHttpManager.getInstance(mActivity).setDriverInfo(param)
                .subscribe(new BaseObserver<BaseBean<Object>>(mActivity) {
                    @Override
                    protected void onStart() {
                        // The dialog shown here is dismissed in onComplete.
                        waitDialog.show();
                    }

                    @Override
                    protected void next(BaseBean<Object> objectBaseBean) throws Exception {
                        // A response that is not a success is thrown out of next() as an
                        // ApiException carrying the server's return code and message, so none of
                        // the local updates below happen.
                        if (objectBaseBean.success()) {
                            // The BaseInfo obtained before the request is updated first, then
                            // written to preferences under "login_info", and only after that is
                            // PersonEvent posted.
                            baseInfo.setFillOut(3);
                            baseInfo.setCriticalName(name);
                            baseInfo.setCriticalPhone(phone);
                            GlobalPreferences.getInstance(mActivity).getPreferencesUtils().putObject("login_info", baseInfo);
                            EventBus.getDefault().post(new PersonEvent());
                            ToastUtils.showShort(mActivity, "数据提交成功");
                            mActivity.finish();
                        } else {
                            throw new ApiException(objectBaseBean.getReturnCode(), objectBaseBean.getReturnMessage());
                        }
                    }

                    @Override
                    protected void onError(BaseException e) {
                        ToastUtils.showShort(mActivity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        waitDialog.dismiss();
                    }
                });
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only a rough gate: the trimmed name must be longer than one character and the untrimmed
        // phone text exactly 11 characters. A two-character name with any 11-character phone text
        // enables the button, and commit() still runs the full checks.
        if (mEtName.getText().toString().trim().length() > 1
                && mEtPhone.getText().toString().length() == 11) {
            mBtnCommit.setEnabled(true);
        } else {
            mBtnCommit.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the keyboard monitor before the superclass tears down the view.
        mKeyBoardMonitor.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx, int keyboardHeightInDp) {

    }

    @Override
    public void onSoftKeyboardClosed() {

    }
}
