/*
 * Bottom sheet dialog for picking a departure day, hour and minute on three linked wheels, plus a
 * toggle for leaving at any time. initData takes a clock snapshot, builds the day list and the
 * hour and minute lists for its first day, then shows the dialog. Changing the day rebuilds hours
 * and minutes, and changing the hour rebuilds minutes, each keeping the earlier hour or minute if
 * it is still listed. mType sets the earliest slot: type 1 allows slots about 15 minutes ahead,
 * other types start from the next hour. Confirm hands the day entity, the hour and minute without
 * their unit characters, and the toggle state to the listener.
 */
package com.quatetra.user_faster.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.DialogUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.entity.CustomDateEntity;
import com.quatetra.user_faster.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectTimeDialog extends Dialog {

    /**
     * Day entity picked on the day wheel. initData and the day listener set it, and it is passed
     * unchanged to onClickConfirm.
     */
    private CustomDateEntity mSelectedData;

    /**
     * Shared by all instances and gives zero-padded 24-hour "HH:mm", so splitting on ':' yields
     * strings Integer.valueOf can read, e.g. "09:07" becomes 9 and 7.
     */
    private static SimpleDateFormat mHourFormat = new SimpleDateFormat("HH:mm");

    private TitleBar mTitlebar;
    private WheelPicker mWheelPickerDay;
    private WheelPicker mWheelPickerHour;
    private WheelPicker mWheelPickerMinute;

    /**
     * Calendar-day key used to test whether a picked day is today: two timestamps on the same day
     * format equal.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("MM月dd日");
    /**
     * These backing lists are reused by the list builders. Each call clears and refills the same
     * instance and returns it, so the wheels hold these very objects, and getHourPosition and
     * getMinPosition search whatever was built last.
     */
    private List<CustomDateEntity> mDayData = new ArrayList<>();

    private List<String> mHourData = new ArrayList<>();
    private List<String> mMinuteData = new ArrayList<>();
    /**
     * Captured once in initData. Every today check and every earliest-slot calculation uses this
     * snapshot, not the clock at the moment a wheel moves.
     */
    private long mCurrentTimeMillis;
    /**
     * Hold wheel labels such as "08时" and "05分". They are null until initData runs, and the
     * confirm handler dereferences them.
     */
    private String mSelectedHourStr = null;
    private String mSelectedMinStr = null;
    /**
     * The selected state of this view is the only storage for the any-time choice and is read on
     * confirm.
     */
    private TextView mTvAnytimeGo;
    private OnClickListener mOnClickListener;
    /**
     * Set by initData and passed to every list builder: 1 selects the 15-minute rule, any other
     * value the next-hour rule.
     */
    private int mType;

    public SelectTimeDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SelectTimeDialog(@NonNull Context context, int type) {
        super(context, R.style.ufaster_CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.ufaster_dialog_select_time);
        getWindow().setWindowAnimations(R.style.ufaster_dialogfrombottom);
        mTitlebar = findViewById(R.id.titlebar);
        mWheelPickerDay = findViewById(R.id.wheel_picker_day);
        mWheelPickerHour = findViewById(R.id.wheel_picker_hour);
        mWheelPickerMinute = findViewById(R.id.wheel_picker_minute);
        mTvAnytimeGo = findViewById(R.id.tv_anytime_go);

        // Starts unselected, so confirm reports false unless the user taps the toggle.
        mTvAnytimeGo.setSelected(false);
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
                    // Stripping the units turns "08时" and "05分" into "08" and "05". Both strings
                    // must be non-null here, which holds once initData has run.
                    mOnClickListener.onClickConfirm(mSelectedData, mSelectedHourStr.replace("时", ""),
                            mSelectedMinStr.replace("分", ""), mTvAnytimeGo.isSelected());
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });

        mTvAnytimeGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvAnytimeGo.setSelected(!mTvAnytimeGo.isSelected());
            }
        });

        setWheelPickerListener();
    }

    private void setWheelPickerListener() {
        mWheelPickerDay.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The cast relies on the day wheel holding the CustomDateEntity items built by
                // getDayData.
                mSelectedData = (CustomDateEntity) data;
                // Minutes are built for the hour the hour wheel will show: the previous pick if it
                // is still listed, else the first hour of the new list.
                List<String> hourData = getHourData(mSelectedData.millisFormat, mType);
                List<String> minuteData = getMinuteData(mSelectedData.millisFormat,
                        Integer.valueOf(hourData.get(Math.max(getHourPosition(), 0)).replace("时", "")), mType);
                // hourData is mHourData itself, so getHourPosition below searches the new list for
                // the previous pick.
                mWheelPickerHour.setData(hourData);
                int hourPosition = getHourPosition();
                if (hourPosition != -1 && hourPosition <= mHourData.size() - 1) {
                    mWheelPickerHour.setSelectedItemPosition(hourPosition);
                } else {
                    if (mHourData.size() != 0) {
                        mWheelPickerHour.setSelectedItemPosition(0);
                        // The previous hour is not listed for this day, e.g. 08时 after switching
                        // back to today at 10:20. The first listed hour therefore becomes the
                        // pick.
                        mSelectedHourStr = mHourData.get(0);
                    }
                }

                mWheelPickerMinute.setData(minuteData);
                int minPosition = getMinPosition();
                if (minPosition != -1 && minPosition <= mMinuteData.size() - 1) {
                    mWheelPickerMinute.setSelectedItemPosition(minPosition);
                } else {
                    if (mMinuteData.size() != 0) {
                        mWheelPickerMinute.setSelectedItemPosition(0);
                        // Same fallback for minutes. With type 1 at 10:20, a 05分 carried over from
                        // another day is not listed for 10时, so 40分 becomes the pick.
                        mSelectedMinStr = mMinuteData.get(0);
                    }
                }
            }
        });

        mWheelPickerHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mSelectedHourStr = (String) data;
                // The wheel position indexes mDayData because the day wheel was given that list.
                CustomDateEntity dayData = mDayData.get(mWheelPickerDay.getCurrentItemPosition());
                // Only the first bookable hour of today is cut short. For example, type 0 at 10:05
                // gives 10分 onward for 11时, but 00分–55分 for 12时.
                List<String> minuteData = getMinuteData(dayData.millisFormat,
                        Integer.valueOf(mSelectedHourStr.replace("时", "")), mType);
                mWheelPickerMinute.setData(minuteData);
                int minPosition = getMinPosition();
                if (minPosition != -1 && minPosition <= mMinuteData.size() - 1) {
                    mWheelPickerMinute.setSelectedItemPosition(minPosition);
                } else if (mMinuteData.size() != 0) {
                    mWheelPickerMinute.setSelectedItemPosition(0);
                    mSelectedMinStr = mMinuteData.get(0);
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
     * Returns the index of mSelectedHourStr in mHourData by string equality, or -1 when it is
     * absent or null.
     */
    private int getHourPosition() {
        int position = -1;
        for (int i = 0; i < mHourData.size(); i++) {
            String hour = mHourData.get(i);
            if (hour.equals(mSelectedHourStr)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Returns the index of mSelectedMinStr in mMinuteData, or -1 when it is absent or null.
     */
    private int getMinPosition() {
        int position = -1;
        for (int i = 0; i < mMinuteData.size(); i++) {
            String min = mMinuteData.get(i);
            if (min.equals(mSelectedMinStr)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Must run to fill and show the dialog. It re-reads the clock, rebuilds all three lists and
     * selects the first entry of each. When today has been dropped, the first listed day is a
     * later one, so the hour list is the full 00时–23时.
     */
    public void initData(int type) {
        mType = type;
        mCurrentTimeMillis = System.currentTimeMillis();
        List<CustomDateEntity> dayData = getDayData(type);
        List<String> hourData = getHourData(dayData.get(0).millisFormat, mType);
        List<String> minuteData = getMinuteData(dayData.get(0).millisFormat,
                Integer.valueOf(hourData.get(0).replace("时", "")), type);
        mWheelPickerDay.setData(dayData);
        mWheelPickerHour.setData(hourData);
        mWheelPickerMinute.setData(minuteData);

        // These defaults match the first item on each wheel, so confirming without scrolling
        // returns the earliest slot.
        mSelectedData = dayData.get(0);
        mSelectedHourStr = hourData.get(0);
        mSelectedMinStr = minuteData.get(0);
        show();
    }

    /**
     * Fills mDayData, starting today. Today is dropped when no hour would remain for it. For type
     * 1 that is from 23:40, because getHourData would start at 24. For other types it is from
     * 22:55, for the same reason.
     */
    private List<CustomDateEntity> getDayData(int type) {
        String todayDataStr = mSimpleDateFormat.format(mCurrentTimeMillis);
        String hourStr = mHourFormat.format(mCurrentTimeMillis);
        String hour = hourStr.split(":")[0];
        String min = hourStr.split(":")[1];

        String endDate;
        if (type == 1) {
            endDate = DateUtil.getDateAfter(mSimpleDateFormat.format(mCurrentTimeMillis + (1000 * 60 * 60 * 24)), 2);
        } else {
            endDate = DateUtil.getCurrent12MonthAfter("yyyy-MM-dd", todayDataStr);
        }

        mDayData.clear();
        List<String> dateList = DateUtil.queryData(todayDataStr, endDate);
        // i counts positions in dateList, not in mDayData, so labels stay tied to the offset from
        // today. When today is dropped, the first entry is still labelled as tomorrow.
        int i = 0;
        for (String date : dateList) {
            boolean isAdd = true;
            CustomDateEntity data = new CustomDateEntity();
            data.millisFormat = DateUtil.getTime(date);
            if (type == 1) {
                if (i == 0) {
                    if (Integer.valueOf(hour) >= 23 && (Integer.valueOf(hour) != 23 || Integer.valueOf(min) >= 40)) {
                        isAdd = false;
                    } else {
                        data.customFormat = "今天(" + DateUtil.getWeekFormat("周", date) + ")";
                    }
                } else if (i == 1) {
                    data.customFormat = "明天(" + DateUtil.getWeekFormat("周", date) + ")";
                } else if (i == 2) {
                    data.customFormat = "后天(" + DateUtil.getWeekFormat("周", date) + ")";
                } else if (i == 3) {
                    // Type 1 labels its fourth date with month and day through mSimpleDateFormat2.
                    data.customFormat = mSimpleDateFormat2.format(data.millisFormat);
                }
            } else {
                if (i == 0) {
                    if (Integer.valueOf(hour) >= 23 || (Integer.valueOf(hour) == 22 && Integer.valueOf(min) >= 55)) {
                        isAdd = false;
                    } else {
                        data.customFormat = "今天(" + DateUtil.getWeekFormat("周", date) + ")";
                    }
                } else if (i == 1) {
                    data.customFormat = "明天(" + DateUtil.getWeekFormat("周", date) + ")";
                } else if (i == 2) {
                    data.customFormat = "后天(" + DateUtil.getWeekFormat("周", date) + ")";
                } else {
                    // Other types label every date from the fourth on with month and day.
                    data.customFormat = mSimpleDateFormat2.format(data.millisFormat);
                }
            }

            if (isAdd) {
                mDayData.add(data);
            }
            i++;
        }

        return mDayData;
    }

    /**
     * Lists hours for a day: 00时–23时 for any day but today, and for today only the hours from a
     * start hour through 23时. Returns mHourData itself.
     */
    public List<String> getHourData(long dataMillis, int type) {
        mHourData.clear();

        String selectDate = mSimpleDateFormat.format(dataMillis);
        String currentDate = mSimpleDateFormat.format(mCurrentTimeMillis);

        if (selectDate.equals(currentDate)) {
            String hourStr = mHourFormat.format(mCurrentTimeMillis);
            String hour = hourStr.split(":")[0];
            String min = hourStr.split(":")[1];
            int temp = 0;
            // Type 1 starts at the current hour unless the time is :40 or later, where the
            // 15-minute lead reaches the next hour. So 10:39 gives 10时 onward and 10:40 gives 11时.
            if (type == 1) {
                if (Integer.valueOf(min) >= 40) {
                    temp = Integer.valueOf(hour) + 1;
                } else {
                    temp = Integer.valueOf(hour);
                }
            } else {
                // Other types start at the next hour, so 10:05 gives 11时 onward. From :55 that
                // hour has no minute left, so 10:55 gives 12时 onward.
                temp = Integer.valueOf(hour) + (Integer.valueOf(min) >= 55 ? 2 : 1);
            }
            // The list comes out empty when the start passes 23. getDayData drops today in those
            // same cases.
            for (int i = temp; i <= 23; i++) {
                // Padding at i <= 9 makes labels match the two-digit "HH" strings.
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
     * Lists five-minute slots 00分–55分 for the given day and hour, shortened only for today's first
     * bookable hour. Returns mMinuteData itself.
     */
    public List<String> getMinuteData(long date, int hour, int type) {
        mMinuteData.clear();
        String selectDate = mSimpleDateFormat.format(date);
        String currentDate = mSimpleDateFormat.format(mCurrentTimeMillis);
        String hourStr = mHourFormat.format(mCurrentTimeMillis);
        String currentHour = hourStr.split(":")[0];
        String currentMin = hourStr.split(":")[1];
        // For type 1, temp repeats getHourData's start hour. For other types it is always the hour
        // after now.
        int temp = 0;
        if (type == 1) {
            if (Integer.valueOf(currentMin) >= 40) {
                temp = Integer.valueOf(currentHour) + 1;
            } else {
                temp = Integer.valueOf(currentHour);
            }
        } else {
            temp = Integer.valueOf(currentHour) + 1;
        }
        if (type == 1) {
            if (selectDate.equals(currentDate) && hour == Integer.valueOf(temp)) {
                // altumin plus 15 gives the earliest minute. From :45 the slot falls in the next
                // hour, so 60 is taken off: :50 gives -10 + 15 = 5, rounded up to 10分. At :20 the
                // result is 35, rounded up to 40分.
                int altumin = 0;
                if (Integer.valueOf(currentMin) >= 45) {
                    altumin = -(60 - Integer.valueOf(currentMin));
                } else {
                    altumin = Integer.valueOf(currentMin);
                }
                int min = altumin + 15;
                // When min lands on 55–59 (now at :40–:44), getFormatMinute gives 0 and the whole
                // next hour is listed.
                min = getFormatMinute(min);
                for (int i = min; i <= 55; i = i + 5) {
                    // Padding at i <= 5 covers 00 and 05, the only one-digit values on a
                    // five-minute step.
                    if (i <= 5) {
                        mMinuteData.add("0" + i + "分");
                    } else {
                        mMinuteData.add(i + "分");
                    }
                }
            } else {
                for (int i = 0; i <= 55; i = i + 5) {
                    if (i <= 5) {
                        mMinuteData.add("0" + i + "分");
                    } else {
                        mMinuteData.add(i + "分");
                    }
                }
            }
        } else {
            // Other types cut only the hour after now, starting at the next five-minute mark above
            // the current minute. For example, 10:05 with 11时 gives 10分 onward.
            if (selectDate.equals(currentDate) && hour == (Integer.valueOf(currentHour) + 1)) {
                int min = getFormatMinute(Integer.valueOf(currentMin));
                for (int i = min; i <= 55; i = i + 5) {
                    if (i <= 5) {
                        mMinuteData.add("0" + i + "分");
                    } else {
                        mMinuteData.add(i + "分");
                    }
                }
            } else {
                for (int i = 0; i <= 55; i = i + 5) {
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
     * Rounds up to the next multiple of 5 strictly above the input: 0–4 gives 5, 12 gives 15 and
     * 50–54 gives 55. Input of 55 or more, or below 0, gives 0.
     */
    private int getFormatMinute(int currentMin) {
        int min = 0;
        if (currentMin >= 0 && currentMin < 5) {
            min = 5;
        } else if (currentMin >= 5 && currentMin < 10) {
            min = 10;
        } else if (currentMin >= 10 && currentMin < 15) {
            min = 15;
        } else if (currentMin >= 15 && currentMin < 20) {
            min = 20;
        } else if (currentMin >= 20 && currentMin < 25) {
            min = 25;
        } else if (currentMin >= 25 && currentMin < 30) {
            min = 30;
        } else if (currentMin >= 30 && currentMin < 35) {
            min = 35;
        } else if (currentMin >= 35 && currentMin < 40) {
            min = 40;
        } else if (currentMin >= 40 && currentMin < 45) {
            min = 45;
        } else if (currentMin >= 45 && currentMin < 50) {
            min = 50;
        } else if (currentMin >= 50 && currentMin < 55) {
            min = 55;
        }
        return min;
    }

    public void setOnBtnClickListener(OnClickListener onBtnClickListener) {
        mOnClickListener = onBtnClickListener;
    }

    public interface OnClickListener {

        void onClickConfirm(CustomDateEntity data, String hour, String minute, boolean isAnyTime);
    }

}
