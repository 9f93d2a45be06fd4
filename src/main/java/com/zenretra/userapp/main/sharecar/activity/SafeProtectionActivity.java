/*
 * Collects an ID number, a name, a contact name and a phone number, and enables the confirm button
 * only once every field passes a basic check. Each of the four text watchers calls checkView on
 * every edit. checkView re-reads all fields into the cached strings and toggles the button. The
 * click handler reads those cached strings; the button starts disabled and only checkView enables
 * it, so the strings are set by the time a click arrives. On confirm the ID number's length is
 * checked before the values are shown and the screen closes.
 */
package com.zenretra.userapp.main.sharecar.activity;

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
import cn.dlc.commonlibrary.utils.ResUtil;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;

/**
 * 安全保护  报警联系人
 */
public class SafeProtectionActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_id_number)
    EditText mEtIdNumber;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_contacter_name)
    EditText mEtContacterName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Trimmed copies of the four inputs, refreshed by checkView on every edit and read by
     * onClickView; they stay null until the first edit.
     */
    private String mIdNumber;
    private String mName;
    private String mContacterName;
    private String mPhone;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_safe_protection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitleBar);
        setListener();
        // Starts disabled because all fields start empty; checkView is the only place that turns
        // the button back on.
        mTvConfirm.setEnabled(false);
        mTvConfirm.setClickable(false);
    }

    /**
     * Attaches identical watchers to all four fields, so an edit in any one of them re-checks
     * every field, not just the changed one.
     */
    private void setListener() {
        mEtIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // By the time onTextChanged fires, the field's getText already holds the new text,
                // so checkView sees the edit.
                checkView();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
        mEtContacterName.addTextChangedListener(new TextWatcher() {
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
     * Checks the ID number, name, contact name and phone in that order and stops at the first
     * failure, leaving the button disabled. trim removes only leading and trailing whitespace, so
     * "   " counts as empty, while a phone typed as "138 0000 0000" stays 13 characters and fails.
     */
    private void checkView() {
        mIdNumber = mEtIdNumber.getText().toString().trim();
        mName = mEtName.getText().toString().trim();
        mContacterName = mEtContacterName.getText().toString().trim();
        mPhone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mIdNumber)) {
            mTvConfirm.setEnabled(false);
            mTvConfirm.setClickable(false);
            return;
        }
        if (TextUtils.isEmpty(mName)) {
            mTvConfirm.setEnabled(false);
            mTvConfirm.setClickable(false);
            return;
        }
        if (TextUtils.isEmpty(mContacterName)) {
            mTvConfirm.setEnabled(false);
            mTvConfirm.setClickable(false);
            return;
        }
        // Only the length is tested, so any 11 characters pass, digits or not.
        if (mPhone.length() != 11) {
            mTvConfirm.setEnabled(false);
            mTvConfirm.setClickable(false);
            return;
        }
        mTvConfirm.setEnabled(true);
        mTvConfirm.setClickable(true);
    }

    @OnClick(R.id.tv_confirm)
    public void onClickView(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // The ID number needs 15 or 18 characters. A 17-character entry passes checkView
            // because it is non-empty, but it is rejected here with a toast and the screen stays
            // open.
            if(mIdNumber.length()!=15&&mIdNumber.length()!=18){
                showOneToast(ResUtil.getString(R.string.shenfenzhenghaomaweishubudui));
                return;
            }
            // Shows the four values joined by dashes, then closes without setting a result.
            showOneToast(mIdNumber+"--"+mName+"---"+mContacterName+"---"+mPhone);
            finish();
        }
    }
}
