/*
 * Shows one emergency contact's name and phone number and lets the user replace them. onCreate
 * fills the two text views with hard-coded values. The title bar's right button opens
 * AddContacterActivity for a result, and onActivityResult writes the returned "name" and "phone"
 * extras back through setView.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;

public class EmergencyContacterActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    /**
     * Request code that ties the result delivered to onActivityResult back to the add-contact
     * screen.
     */
    private int REQUEST_CODE_ADD = 10000;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_emergency_contacter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        setView("张三","13800000000");
    }

    private void setView(String name, String phone) {
        mTvName.setText(name);
        mTvPhone.setText(phone);
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmergencyContacterActivity.this,AddContacterActivity.class);
                startActivityForResult(intent,REQUEST_CODE_ADD);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, a cancelled add screen or a missing Intent leave the
        // shown contact unchanged.
        if (requestCode == REQUEST_CODE_ADD && resultCode == RESULT_OK && data != null) {
            setView(data.getStringExtra("name"), data.getStringExtra("phone"));
        }
    }
}
