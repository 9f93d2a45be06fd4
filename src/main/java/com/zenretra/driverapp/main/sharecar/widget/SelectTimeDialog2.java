/*
 * Shows a bottom-anchored dialog with only hour and minute wheels, covering 00–23 hours and 00–59
 * minutes in one-minute steps, with no day choice. The constructor binds the views, attaches
 * listeners and fills the wheels, so the caller only sets a listener and shows it. The wheel
 * listeners just record the strings they pick. On confirm, today's date is joined with the chosen
 * hour and minute into one date-time string for the listener.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.DialogUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zenretra.driverapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectTimeDialog2 extends Dialog {

    private Unbinder mBind;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.wheel_picker_hour)
    WheelPicker mWheelPickerHour;
    @BindView(R.id.wheel_picker_minute)
    WheelPicker mWheelPickerMinute;
    @BindView(R.id.tv_anytime_go)
    TextView mTvAnytimeGo;
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private List<String> mHourData = new ArrayList<>();
    private List<String> mMinuteData = new ArrayList<>();
    private String mSelectedHourStr = null;
    private String mSelectedMinStr = null;

    private OnClickListener mOnClickListener;

    public SelectTimeDialog2(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * The constructor ignores type; initData must run after binding because it writes to the
     * wheels.
     */
    public SelectTimeDialog2(@NonNull Context context, int type) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);

        setContentView(R.layout.dialog_select_time2);
        getWindow().setWindowAnimations(R.style.dialogfrombottom);
        mBind = ButterKnife.bind(this);
        mTvAnytimeGo.setSelected(true);

        mTitlebar.leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTitlebar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // The date is read when confirm is tapped, not when the dialog opened. For 08时
                    // and 05分 the first argument has the form "yyyy-MM-dd 08:05:00".
                    String date = mSimpleDateFormat.format(System.currentTimeMillis());
                    String hour = mSelectedHourStr.replace("时", "");
                    String min = mSelectedMinStr.replace("分", "");
                    mOnClickListener.onClickConfirm(date + " " + hour + ":" + min + ":00",
                            hour
                            ,
                            min);
                }
                dismiss();
            }
        });

        mTvAnytimeGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvAnytimeGo.setSelected(!mTvAnytimeGo.isSelected());
            }
        });

        //添加WheelPicker监听
        setWheelPickerListener();
        initData();
    }

    /**
     * These listeners only record the chosen strings, since no list here depends on another wheel.
     */
    private void setWheelPickerListener() {
        mWheelPickerHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mSelectedHourStr = (String) data;
            }
        });

        mWheelPickerMinute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mSelectedMinStr = (String) data;
            }
        });
    }

    private int getHourPosition() {
        int position = -1;
        for (int i = 0; i < mHourData.size(); i++) {
            String date = mHourData.get(i);
            if (date.equals(mSelectedHourStr)) {
                position = i;
                break;
            }
        }
        return position;
    }

    private int getMinPosition() {
        int position = -1;
        for (int i = 0; i < mMinuteData.size(); i++) {
            String date = mMinuteData.get(i);
            if (date.equals(mSelectedMinStr)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Fills mHourData and mMinuteData, then hands them to the wheels. Running it a second time
     * would append duplicates, since neither list is cleared.
     */
    private void initData() {
        for (int i = 0; i <= 23; i++) {
            if (i <= 9) {
                mHourData.add("0" + i + "时");
            } else {
                mHourData.add(i + "时");
            }
        }

        for (int i = 0; i <= 59; i++) {
            if (i <= 9) {
                mMinuteData.add("0" + i + "分");
            } else {
                mMinuteData.add(i + "分");
            }
        }

        mWheelPickerHour.setData(mHourData);
        mWheelPickerMinute.setData(mMinuteData);
        // Until a wheel is turned, confirm reports 00 and 00.
        mSelectedHourStr = mHourData.get(0);
        mSelectedMinStr = mMinuteData.get(0);
    }

    public void setOnBtnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * date is "yyyy-MM-dd HH:mm:00"; hour and min are the same digits without suffixes.
         */
        void onClickConfirm(String date, String hour, String min);
    }
}
