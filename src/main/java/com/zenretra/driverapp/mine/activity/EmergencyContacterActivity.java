/*
 * Shows one emergency contact's name and phone and lets the user replace them through
 * AddContacterActivity. The title bar's right button starts that screen for a result.
 * onActivityResult copies its "name" and "phone" extras into the two text views, and nothing is
 * kept beyond what the views show.
 */
package com.zenretra.driverapp.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;

/**
 * 描述:紧急联系人
 */
public class EmergencyContacterActivity extends BaseActivity
{
    
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    
    @BindView(R.id.tv_name)
    TextView mTvName;
    
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    
    /**
     * Request code that onActivityResult matches to recognise the reply from the add-contact
     * screen.
     */
    private int REQUEST_CODE_ADD = 10000;
    
    @Override
    protected int getLayoutID()
    {
        return R.layout.activity_emergency_contacter;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        initTitleBar();
        // The views start with a fixed name and number until a result arrives.
        setView("张三", "13800000000");
        
    }
    
    private void setView(String name, String phone)
    {
        mTvName.setText(name);
        mTvPhone.setText(phone);
    }
    
    private void initTitleBar()
    {
        mTitleBar.leftExit(this);
        
        mTitleBar.setRightOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The result comes back through onActivityResult under REQUEST_CODE_ADD.
                startActivityForResult(new Intent(EmergencyContacterActivity.this, AddContacterActivity.class), REQUEST_CODE_ADD);
            }
        });
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add screen or a missing Intent leaves the current text unchanged.
        if (requestCode == REQUEST_CODE_ADD && resultCode == RESULT_OK && data != null)
        {
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            setView(name, phone);
        }
    }
}
