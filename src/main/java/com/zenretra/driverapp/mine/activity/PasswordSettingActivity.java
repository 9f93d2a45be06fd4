/*
 * Collects a new password twice, enables the confirm button only while both entries are long
 * enough, and submits them to the server. Both text watchers rerun checkView, which also caches
 * the trimmed entries in mPassword and mPasswordAgain. The confirm click compares those cached
 * values and calls confirm only when they match. When the server returns code 1 the screen
 * finishes, first opening AddCardActivity if the "enter_type" extra was 0 or absent.
 */
package com.zenretra.driverapp.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.oberver.BaseObserver;

/**
 * 描述:设置密码界面
 */
public class PasswordSettingActivity extends BaseActivity
{   
    @BindView(R.id.et_password)
    EditText mEtPassword;
    
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;
    
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    
    /**
     * Trimmed copies of the two fields, refreshed by every checkView call and read by the confirm
     * click.
     */
    private String mPassword;
    private String mPasswordAgain;
    
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    
    /**
     * Read from the "enter_type" extra with a default of 0; with 0, a successful save continues to
     * AddCardActivity.
     */
    private int mEnterType;
    
    @Override
    protected int getLayoutID()
    {
        return R.layout.activity_password_setting;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        initTitleBar(mTitlebar);
        initData();
        initEvent();
        // Runs once up front, so the button starts disabled and the cached strings are non-null
        // before any click.
        checkView();
    }
    
    private void initData()
    {
        mEnterType = getIntent().getIntExtra("enter_type", 0);
    }
    
    private void initEvent()
    {
        mEtPassword.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                checkView();
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        
        mEtPasswordAgain.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                checkView();
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        
        mTvConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both strings are trimmed, so "abc123 " and "abc123" count as equal here; the
                // enabled button already guarantees at least 6 characters each.
                if (!mPassword.equals(mPasswordAgain))
                {
                    showToast(getString(R.string.liangcishurumimabuxiangtong));
                    return;
                }
                confirm(mPassword, mPasswordAgain);
            }
        });
    }
    
    private void checkView()
    {
        mPassword = mEtPassword.getText().toString().trim();
        mPasswordAgain = mEtPasswordAgain.getText().toString().trim();
        
        // Each trimmed entry needs at least 6 characters; for example, "12345 " trims to 5 and
        // keeps the button disabled. Whether the two entries match is checked only on click.
        if (!TextUtils.isEmpty(mPassword) && !TextUtils.isEmpty(mPasswordAgain) && mPassword.length() >= 6
            && mPasswordAgain.length() >= 6)
        {
            mTvConfirm.setEnabled(true);
        }
        else
        {
            mTvConfirm.setEnabled(false);
        }
    }
    
    private void confirm(String pwd, String againPwd)
    {
        // Sends both entries along with the member sequence from UserHelper.
        DriverHttpManager.getInstance(this).setPassword(UserHelper.get().getMemberSeq(),pwd,againPwd)
            .subscribe(new BaseObserver<BaseBean<Object>>(PasswordSettingActivity.this){
    
                @Override
                protected void next(BaseBean<Object> baseBean) throws Exception
                {
                    // Only return code 1 counts as success; any other code shows the server's
                    // message and keeps the screen open.
                    if (baseBean.getReturnCode()==1){
                        if (mEnterType == 0){
                            startActivity(AddCardActivity.class);
                        }
                        // finish runs after startActivity, so the card screen takes this one's
                        // place.
                        finish();
                    }else {
                        showToast(baseBean.getReturnMessage());
                    }
                }
            });
    }
    
}
