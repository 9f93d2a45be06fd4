/*
 * Shows a bottom-anchored dialog with an hour wheel (00 to 23) and a minute wheel (00 or 30) and
 * reports the choice as an "HH:MM" string. The constructor binds the views with ButterKnife, fills
 * both wheels once and wires the title bar: the left text dismisses, and the right button reads
 * the two wheel positions, strips the unit suffixes and passes the result to the registered
 * listener. The dialog does not dismiss itself on confirm, so closing it is left to the listener.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.DialogUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zenretra.driverapp.R;

import java.util.ArrayList;
import java.util.List;

public class AutoOrderSelectTimeDialog extends Dialog {
    /**
     * These lists hold the exact labels shown on the wheels; the confirm handler indexes them by
     * wheel position, so they must keep the same order as the wheel data.
     */
    private List<String> mHourData = new ArrayList<>();
    private List<String> mMinuteData = new ArrayList<>();
    private Unbinder mBind;
    private OnClickListener mOnClickListener;

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.wheel_picker_hour)
    WheelPicker mWheelPickerHour;
    @BindView(R.id.wheel_picker_minute)
    WheelPicker mWheelPickerMinute;

    public AutoOrderSelectTimeDialog(@NonNull Context context) {
        this(context,0);
    }


    public AutoOrderSelectTimeDialog(@NonNull Context context, int theme) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_auto_order_select_time);
        getWindow().setWindowAnimations(R.style.dialogfrombottom);
        // Binding has to follow setContentView, because the generated binding looks the views up
        // in the window's decor view.
        mBind = ButterKnife.bind(this);
        mWheelPickerHour.setData(getHourData());
        mWheelPickerMinute.setData(getMinuteData());

        mTitlebar.leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTitlebar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    // Worked example: hour position 9 gives "09时" and then "09"; minute position 1
                    // gives "30分" and then "30"; the listener receives "09:30".
                    String chooseHour = mHourData.get(mWheelPickerHour.getCurrentItemPosition());
                    String chooseMinute = mMinuteData.get(mWheelPickerMinute.getCurrentItemPosition());
                    String newChooseHour = chooseHour.replace("时", "");
                    String newChooseMinute = chooseMinute.replace("分", "");
                    String res = newChooseHour + ":" + newChooseMinute;
                    mOnClickListener.onClickConfirm(res);
                }
            }
        });


    }


    /**
     * Writes to the custom title bar; it takes a String, so it does not replace
     * Dialog.setTitle(CharSequence).
     */
    public void setTitle(String title) {
        mTitlebar.setTitle(title);
    }

    private List<String> getHourData() {
        // Single digits are zero-padded so every label has two digits, for example 7 becomes "07时"
        // and 15 stays "15时"; the 24 entries make each position equal its hour.
        for (int i = 0; i <= 23; i++) {
            if (i <= 9) {
                mHourData.add("0" + i + "时");
            } else
                mHourData.add(i + "时");
        }
        return mHourData;

    }

    /**
     * Only half-hour steps are offered. Like getHourData, this appends to the field, so it must
     * run only once.
     */
    private List<String> getMinuteData() {
        mMinuteData.add("00分");
        mMinuteData.add("30分");
        return mMinuteData;

    }

    public void setOnBtnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickConfirm(String result);
    }


}
