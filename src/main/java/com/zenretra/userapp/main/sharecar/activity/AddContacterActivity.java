/*
 * Collects an emergency contact's name and phone number and hands them back to the caller. Both
 * text fields call checkView on every edit. checkView stores the trimmed values in mName and
 * mPhone and enables the confirm view only when the name is non-empty and the phone is exactly 11
 * characters. The click handler reads those stored values, so they match the last checked input.
 * It posts a SafeCenterEventBusBean flagged isSetContact, sets RESULT_OK with "name" and "phone"
 * extras, and finishes.
 */
package com.zenretra.userapp.main.sharecar.activity;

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

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.bean.SafeCenterEventBusBean;

import org.greenrobot.eventbus.EventBus;

public class AddContacterActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_contacter;
    }

    @BindView(R.id.et_name)
    EditText mEtName;

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.tv_confirm)
    TextView mTvAdd;

    /**
     * Only checkView writes these, and the confirm handler reads them instead of the fields, so
     * they depend on checkView having run after the last edit.
     */
    private String mName;
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitleBar);

        setListener();

        // Starts disabled because both fields are empty and checkView has not run yet; the first
        // edit in either field re-evaluates it.
        mTvAdd.setEnabled(false);
        mTvAdd.setClickable(false);
    }

    private void setListener() {
        // Only onTextChanged reacts. Any edit to either field re-runs the whole check, since the
        // button depends on both values.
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
     * Checks the name first, then the phone, and the first failure disables the button and
     * returns. Example: name "Li" and phone " 13800000000 " trim to 2 and 11 characters, so the
     * button is enabled. A phone of "1380000000" (10 characters) keeps it disabled. Length is the
     * only phone rule, so letters or symbols of the right length pass.
     */
    private void checkView() {
        mName = mEtName.getText().toString().trim();
        mPhone = mEtPhone.getText().toString().trim();

        if (TextUtils.isEmpty(mName)) {
            // setClickable is changed together with setEnabled in every branch so the two flags
            // stay in step.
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

    @OnClick(R.id.tv_confirm)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Shows the stored pair joined by "--" as a toast before the result is returned.
                showOneToast(mName + "--" + mPhone);

                SafeCenterEventBusBean bean = new SafeCenterEventBusBean();
                // Subscribers on the default EventBus learn that a contact was set, separately
                // from the activity result.
                bean.isSetContact = true;
                EventBus.getDefault().post(bean);

                Intent intent = new Intent();
                intent.putExtra("name", mName);
                intent.putExtra("phone", mPhone);
                // The extras reach only a caller that started this activity for a result.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
