/*
 * Collects a contact's name and phone number and hands them back to the calling screen. Text
 * watchers on both fields re-run checkView, which allows confirm only for a non-blank name and an
 * eleven-character phone. Confirm posts a SafeCenterEventBusBean with isSetContact set to true,
 * then returns the trimmed values as the name and phone extras with RESULT_OK.
 */
package com.zenretra.driverapp.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.R2;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.mine.bean.SafeCenterEventBusBean;

import org.greenrobot.eventbus.EventBus;

public class AddContacterActivity extends BaseActivity {

    @BindView(R2.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R2.id.et_name)
    EditText mEtName;
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.tv_confirm)
    TextView mTvAdd;

    private String mName;
    private String mPhone;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_contacter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitleBar);
        setListener();
        // Starts disabled because both fields are empty; checkView takes over once typing begins.
        mTvAdd.setEnabled(false);
        mTvAdd.setClickable(false);
    }

    private void setListener() {
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkView();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkView();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Trims both fields into mName and mPhone, which are the values returned on confirm. Enabled
     * and clickable always change together. The phone check is on length alone: 11 characters
     * after trimming pass, while 10 or 12 do not.
     */
    private void checkView() {
        mName = mEtName.getText().toString().trim();
        mPhone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            mTvAdd.setEnabled(false);
            mTvAdd.setClickable(false);
            return;
        }
        if (mPhone.length() != 11) {
            mTvAdd.setEnabled(false);
            mTvAdd.setClickable(false);
            return;
        }
        mTvAdd.setEnabled(true);
        mTvAdd.setClickable(true);
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R2.id.tv_confirm})
    public void onClickView(View v) {
        // The toast joins the values with two dashes; for example, name A and phone 13800000000
        // give A--13800000000. The event is posted before the result is set and the screen
        // finishes.
        if (v.getId() == R.id.tv_confirm) {
                showOneToast(mName + "--" + mPhone);
                SafeCenterEventBusBean safeCenterEventBusBean=new SafeCenterEventBusBean();
                safeCenterEventBusBean.isSetContact=true;
                EventBus.getDefault().post(safeCenterEventBusBean);
                Intent intent = new Intent();
                intent.putExtra("name", mName);
                intent.putExtra("phone", mPhone);
                setResult(RESULT_OK, intent);
                finish();
        }
    }
}
