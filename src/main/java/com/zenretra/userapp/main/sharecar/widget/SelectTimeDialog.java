/*
 * Bottom-sheet picker for a departure day, hour and five-minute slot within the coming week, plus
 * an "anytime" toggle, which hands the result to a confirm listener. initData captures the current
 * instant once and fills the three wheels; every list is then derived from that instant and from
 * mType. Choosing a day rebuilds the hour and minute lists, and choosing an hour rebuilds the
 * minute list. Each rebuild keeps the earlier choice when its text is still offered. The getters
 * refill and return the shared field lists, so the data given to each wheel and the position
 * lookups refer to the same list objects.
 */
package com.zenretra.userapp.main.sharecar.widget;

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
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.CustomDateBean;
import com.zenretra.userapp.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectTimeDialog extends Dialog {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @BindView(R.id.wheel_picker_day)
    WheelPicker mWheelPickerDay;

    @BindView(R.id.wheel_picker_hour)
    WheelPicker mWheelPickerHour;

    @BindView(R.id.wheel_picker_minute)
    WheelPicker mWheelPickerMinute;

    @BindView(R.id.tv_anytime_go)
    TextView mTvAnytimeGo;


    /**
     * Day key for date comparison: two instants on the same calendar day format to equal strings,
     * which is how "is today" is decided.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Label format for days after the day after tomorrow.
     */
    private SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("MM月dd日");
    /**
     * Static, so it is shared by every instance; splitting its output on ':' gives the hour and
     * minute as two-digit strings.
     */
    private static SimpleDateFormat mHourFormat = new SimpleDateFormat("HH:mm");

    /**
     * Backing list for the day wheel, refilled by getDayData; the hour listener indexes it by the
     * day wheel's position.
     */
    private List<CustomDateBean> mDayData = new ArrayList<>();
    /**
     * Refilled by getHourData on each call and returned as its result, holding entries like "09时".
     */
    private List<String> mHourData = new ArrayList<>();
    /**
     * Refilled by getMinuteData on each call and returned, holding entries "00分" to "55分" in steps
     * of five.
     */
    private List<String> mMinuteData = new ArrayList<>();

    /**
     * Hour and minute text keep their 时/分 suffixes; both are null until initData runs, and the
     * confirm handler strips the suffixes.
     */
    private String mSelectedHourStr = null;
    private String mSelectedMinStr = null;
    private CustomDateBean mSelectedData;
    /**
     * Instant captured by initData; today's hour and minute bounds are measured against it, not
     * against the live clock.
     */
    private long mCurrentTimeMillis;
    private OnClickListener mOnClickListener;
    private Unbinder mBind;

    /**
     * 0 until initData sets it; 1 selects the rules with a lead of more than 15 minutes, and any
     * other value starts from the next whole hour.
     */
    private int mType;

    public SelectTimeDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SelectTimeDialog(@NonNull Context context, int type) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_select_time);
        getWindow().setWindowAnimations(R.style.dialogfrombottom);
        // Binding must follow setContentView so the views exist; the listener setup below
        // dereferences them.
        mBind = ButterKnife.bind(this);
        // The anytime toggle starts off, and each tap flips it.
        mTvAnytimeGo.setSelected(false);
        mTitlebar.leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTitlebar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null){
                    // Sends the hour and minute without their suffixes, e.g. "09" and "05", plus
                    // the toggle state; initData must have run first so both strings are set.
                    mOnClickListener.onClickConfirm(mSelectedData, mSelectedHourStr.replace("时", ""),
                                            mSelectedMinStr.replace("分", ""),mTvAnytimeGo.isSelected());
                }
                dismiss();
            }
        });

        mTvAnytimeGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvAnytimeGo.setSelected(!mTvAnytimeGo.isSelected());
            }
        });
        setWheelPickerListener();
    }

    /**
     * Wires the three wheels in cascade: day drives hours and minutes, hour drives minutes, and
     * minute only records the choice.
     */
    private void setWheelPickerListener() {
        mWheelPickerDay.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mSelectedData = (CustomDateBean) data;
                // hourData and minuteData are the same objects as mHourData and mMinuteData, which
                // the position lookups below search.
                List<String> hourData =
                        getHourData(mSelectedData.millisFormat,mType);
                // The minutes are built for the first hour of the new day's list; for example, any
                // later day gives "00时" and the full 00–55 list.
                List<String> minuteData =
                        getMinuteData(mSelectedData.millisFormat,
                                Integer.valueOf(hourData.get(0).replace("时","")),mType);
                mWheelPickerHour.setData(hourData);
                // Keeps the old hour if the new day still offers it; for example, "08时" survives a
                // switch from today at 14:20 to tomorrow, but not the reverse. Otherwise the first
                // hour is selected and recorded.
                int position1 = getHourPosition();
                if (position1 == -1 || position1> mHourData.size() - 1) {
                    if (mHourData.size() != 0) {
                        mWheelPickerHour.setSelectedItemPosition(0);
                        mSelectedHourStr = mHourData.get(0);
                    }
                } else {
                    mWheelPickerHour.setSelectedItemPosition(position1);
                }
                mWheelPickerMinute.setData(minuteData);
                // The same keep-or-reset rule applies to the minute, so mSelectedMinStr always
                // names an offered entry when the list is non-empty.
                int position2 = getMinPosition();

                if (position2 == -1 || position2> mMinuteData.size() - 1) {
                    if (mMinuteData.size() != 0) {
                        mWheelPickerMinute.setSelectedItemPosition(0);
                        mSelectedMinStr = mMinuteData.get(0);
                    }
                } else {
                    mWheelPickerMinute.setSelectedItemPosition(position2);
                }
            }
        });

        mWheelPickerHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mSelectedHourStr = (String) data;
                // The day is read from mDayData at the day wheel's current position, which matches
                // the list that wheel was given.
                CustomDateBean customDateBean =  mDayData.get(mWheelPickerDay.getCurrentItemPosition());
                List<String> minuteData = getMinuteData(customDateBean.millisFormat,
                        Integer.valueOf(mSelectedHourStr.replace("时", "")),mType);
                 mWheelPickerMinute.setData(minuteData);
                int position2 = getMinPosition();
                if (position2 == -1 ||position2> mMinuteData.size() - 1) {
                    if (mMinuteData.size() != 0) {
                        mWheelPickerMinute.setSelectedItemPosition(0);
                        mSelectedMinStr = mMinuteData.get(0);
                    }
                } else {
                    mWheelPickerMinute.setSelectedItemPosition(position2);
                }
            }
        });

        mWheelPickerMinute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mSelectedMinStr = (String) data;
            }
        });
    }
    /**
     * Linear search by text; it returns -1 when the earlier hour is absent from the rebuilt list.
     */
    private int getHourPosition(){
        for (int i = 0; i < mHourData.size(); i++) {
            String s = mHourData.get(i);
            if (s.equals(mSelectedHourStr)){
                return i;
            }
        }
        return -1;
    }
    /**
     * Same lookup for the minute text; -1 means not found.
     */
    private int getMinPosition(){
        for (int i = 0; i < mMinuteData.size(); i++) {
            String s = mMinuteData.get(i);
            if (s.equals(mSelectedMinStr)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Fills and shows the dialog and resets each wheel to its first entry. Index 0 of the hour
     * list exists because getDayData drops today at the same cut-offs (23:00 for type 0, 23:40 for
     * type 1) that would leave today with no hours.
     */
    public void initData(int type) {
        mType = type;
        mCurrentTimeMillis = System.currentTimeMillis();
        List<CustomDateBean> customDateBeans = getDayData(type);
        List<String> hourData = getHourData(customDateBeans.get(0).millisFormat,mType);
        List<String> minuteData = getMinuteData(customDateBeans.get(0).millisFormat,
                Integer.valueOf(hourData.get(0).replace("时","")),mType);

        mWheelPickerDay.setData(customDateBeans);
        mWheelPickerHour.setData(hourData);
        mWheelPickerMinute.setData(minuteData);

        mSelectedData = customDateBeans.get(0);
        mSelectedHourStr = hourData.get(0);
        mSelectedMinStr = minuteData.get(0);

        show();
    }

    /**
     * Builds day beans from today through six days later; the end date is read from the live
     * clock. Indexes 0–2 are labelled today, tomorrow and the day after, with a weekday suffix,
     * and later days use MM月dd日.
     */
    private List<CustomDateBean> getDayData(int type) {
        String startDateStr = mSimpleDateFormat.format(mCurrentTimeMillis);
        String timeStr = mHourFormat.format(mCurrentTimeMillis);
        String hourStr = timeStr.split(":")[0];
        String minStr =  timeStr.split(":")[1];
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        String endDateStr = mSimpleDateFormat.format(calendar.getTime());

        List<String> strings = DateUtil.queryData(startDateStr, endDateStr);
        mDayData.clear();
        boolean add = true;
        for (int i = 0; i < strings.size(); i++) {
            String s = strings.get(i);
            CustomDateBean customDateBean = new CustomDateBean();
            customDateBean.millisFormat = DateUtil.getTime(s);
            if (type == 1) {
                if (i == 0) {
                    // Since the hour is at most 23, this means 23:40 or later; at 23:39 today is
                    // kept, with only 23时 and 55分 offered.
                    if(Integer.valueOf(hourStr) >= 23 && (Integer.valueOf(hourStr) != 23 || Integer.valueOf(minStr) >= 40)) {
                        add = false;
                    }else {
                        customDateBean.customFormat = "今天" + "(" + DateUtil.getWeekFormat("周", s) + ")";
                        add = true;
                    }
                }else {
                    // Labels follow the index into strings, so when today is skipped the first
                    // bean is still labelled tomorrow.
                    if (i == 1) {
                        customDateBean.customFormat = "明天" + "(" + DateUtil.getWeekFormat("周", s) + ")";
                    } else if (i == 2) {
                        customDateBean.customFormat = "后天" + "(" + DateUtil.getWeekFormat("周", s) + ")";
                    } else {
                        customDateBean.customFormat = mSimpleDateFormat2.format(customDateBean.millisFormat);
                    }
                    add = true;
                }
            }else {
                if (i == 0) {
                    // Other types drop today from 23:00, when getHourData would start at 24 and
                    // offer nothing.
                    if(Integer.valueOf(hourStr) >= 23){
                        add = false;
                    }else {
                        customDateBean.customFormat = "今天" + "(" + DateUtil.getWeekFormat("周", s) + ")";
                        add = true;
                    }
                }else {
                    if (i == 1) {
                        customDateBean.customFormat = "明天" + "(" + DateUtil.getWeekFormat("周", s) + ")";
                    } else if (i == 2) {
                        customDateBean.customFormat = "后天" + "(" + DateUtil.getWeekFormat("周", s) + ")";
                    } else {
                        customDateBean.customFormat = mSimpleDateFormat2.format(customDateBean.millisFormat);
                    }
                    add = true;
                }
            }

            if (add){
                mDayData.add(customDateBean);
            }
        }
        return mDayData;
    }

    /**
     * 获取可选的小时列表，当天只包含当前时间之后的小时
     */
    public List<String> getHourData(long millisFormat,int type) {
        mHourData.clear();
        String dateMillis = mSimpleDateFormat.format(millisFormat);
        String startMillis = mSimpleDateFormat.format(mCurrentTimeMillis);
        // For today, type 1 starts at the current hour when the minute is under 40, else at the
        // next hour: 14:20 gives 14时, 14:45 gives 15时. Other types always start at the next hour.
        // Other days list 00时–23时.
        if (dateMillis.equals(startMillis)) {
            String timeStr = mHourFormat.format(mCurrentTimeMillis);
            String hourStr = timeStr.split(":")[0];
            String minStr = timeStr.split(":")[1];
            int start ;
            if (type == 1) {
                if (Integer.valueOf(minStr) >= 40) {
                    start = Integer.valueOf(hourStr) + 1;
                } else {
                    start = Integer.valueOf(hourStr);
                }
            }else {
                start = Integer.valueOf(hourStr) + 1;
            }
            for (int i = start; i <= 23; i++) {
                // Zero-pads single-digit hours so the text matches the HH form.
                if (i <= 9) {
                    mHourData.add("0" + i + "时");
                } else {
                    mHourData.add(i + "时");
                }
            }
        } else {
            for (int i = 0; i <= 23; i++) {
                if (i <= 9) {
                    mHourData.add("0" + i + "时");
                } else {
                    mHourData.add(i + "时");
                }
            }
        }
        return mHourData;
    }

    /**
     * @param hour 用户选择的小时
     */
    public List<String> getMinuteData(long millisFormat,int hour,int type) {
        mMinuteData.clear();
        String dateMillis = mSimpleDateFormat.format(millisFormat);
        String startMillis = mSimpleDateFormat.format(mCurrentTimeMillis);
        String timeStr = mHourFormat.format(mCurrentTimeMillis);
        String hourStr = timeStr.split(":")[0];
        String minStr = timeStr.split(":")[1];
        // realHour is the first hour that type 1 offers today; only that hour gets a shortened
        // minute list.
        int realHour;
        if (type == 1) {
            if (Integer.valueOf(minStr) >= 40) {
                realHour = Integer.valueOf(hourStr) + 1;
            } else {
                realHour = Integer.valueOf(hourStr);
            }
        }else {
            realHour = Integer.valueOf(hourStr) + 1;
        }
        if (type == 1) {
            if (dateMillis.equals(startMillis) && hour == Integer.valueOf(realHour)) {
                int addMin;
                // Adds 15 minutes, wrapping past the hour: at 14:50 addMin is 5 and 15时 starts at
                // 10分; at 14:20 it is 35 and 14时 starts at 40分.
                if (Integer.valueOf(minStr) >= 45) {
                    int onHour = 60;
                    addMin = -(onHour - Integer.valueOf(minStr))+15;
                } else {
                    addMin = Integer.valueOf(minStr) + 15;
                }
                // When addMin is 55–59 (e.g. 57 at 14:42), getFormatMinute returns 0, so the whole
                // next hour is offered.
                int newAddMin = getFormatMinute(addMin);
                for (int i = newAddMin; i <= 55; i += 5) {
                    // Pads 0 and 5 to "00" and "05".
                    if (i <= 5) {
                        mMinuteData.add("0" + i + "分");
                    } else {
                        mMinuteData.add(i + "分");
                    }
                }
            } else {
                for (int i = 0; i <= 55; i += 5) {
                    if (i <= 5) {
                        mMinuteData.add("0" + i + "分");
                    } else {
                        mMinuteData.add(i + "分");
                    }
                }
            }
        }else {
            // For other types the first offered hour is the next one, and its minutes start at the
            // current minute rounded up; for example, 14:37 offers 40分–55分 for 15时.
            if (dateMillis.equals(startMillis) && hour == Integer.valueOf(hourStr) + 1) {
                int newAddMin = getFormatMinute(Integer.valueOf(minStr));
                for (int i = newAddMin; i <= 55; i += 5) {
                    if (i <= 5) {
                        mMinuteData.add("0" + i + "分");
                    } else {
                        mMinuteData.add(i + "分");
                    }
                }
            } else {
                for (int i = 0; i <= 55; i += 5) {
                    if (i <= 5) {
                        mMinuteData.add("0" + i + "分");
                    } else {
                        mMinuteData.add(i + "分");
                    }
                }
            }
        }

        return mMinuteData;
    }

    /**
     * 获取到分钟的向上取整，间隔递增为5
     *
     * @param min
     * @return
     */
    private int getFormatMinute(int min) {
        // Returns the next multiple of five strictly above min, so an exact 5 becomes 10; 55 and
        // above, and negatives, fall through to 0, which makes callers offer the whole hour.
        int i = 0;
        if (min >= 0 && min < 5) {
            i = 5;
        } else if (min >= 5 && min < 10) {
            i = 10;
        } else if (min >= 10 && min < 15) {
            i = 15;
        } else if (min >= 15 && min < 20) {
            i = 20;
        } else if (min >= 20 && min < 25) {
            i = 25;
        } else if (min >= 25 && min < 30) {
            i = 30;
        } else if (min >= 30 && min < 35) {
            i = 35;
        } else if (min >= 35 && min < 40) {
            i = 40;
        } else if (min >= 40 && min < 45) {
            i = 45;
        } else if (min >= 45 && min < 50) {
            i = 50;
        } else if (min >= 50 && min < 55) {
            i = 55;
        }
        return i;
    }

    /**
     * Optional; without a listener, confirm only dismisses.
     */
    public void setOnBtnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * date is the chosen day bean, and isGo is the anytime toggle.
     */
    public interface OnClickListener {
        void onClickConfirm(CustomDateBean date, String hourStr, String minStr, boolean isGo);
    }
}
