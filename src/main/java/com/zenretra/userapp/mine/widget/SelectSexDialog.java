/*
 * Bottom dialog with a single wheel of two fixed options that passes the chosen one to the
 * subclass on confirm. onCreate binds the views, positions the window and fills the wheel. The
 * wheel listener keeps mSex in step with the scrolled item, and confirm reports it and closes.
 */
package com.zenretra.userapp.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zenretra.userapp.R;

import java.util.ArrayList;

public abstract class SelectSexDialog extends Dialog {


    private WheelPicker mPickerSex;

    private TextView mBtnSubmit;
    private TextView cancel;

    /**
     * Starts at the first wheel entry, so confirming without scrolling still reports a value.
     */
    private String mSex = "男";

    private ArrayList<String> mStrings;

    public SelectSexDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_select_sex);
        initId();
        initLayout();
        initData();
    }


    public void initId() {
        mPickerSex = (WheelPicker) findViewById(R.id.wheel_sex);
        mBtnSubmit = (TextView) findViewById(R.id.Confirm_tv);
        cancel = (TextView) findViewById(R.id.Cancel_tv);

    }

    private void initLayout() {
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        // Touches outside the window do not close the dialog.
        setCanceledOnTouchOutside(false);
    }

    public void initData() {

        mStrings = new ArrayList<>();
        mStrings.add("男");
        mStrings.add("女");

        mPickerSex.setData(mStrings);


        mPickerSex.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The data is one of the strings added to mStrings, so the cast holds.
                mSex = (String) data;
            }
        });

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                selectAddress(mSex);
                // Calls Dialog.dismiss directly, bypassing any subclass override of dismiss.
                SelectSexDialog.super.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Receives the selected option text when confirm is tapped.
     */
    protected abstract void selectAddress(String mSex);
}
