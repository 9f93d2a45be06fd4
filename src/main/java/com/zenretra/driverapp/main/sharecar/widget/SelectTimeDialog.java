/*
 * Runs a bottom-anchored dialog with three linked wheels, day, hour and minute, for choosing a
 * time from today through six days ahead. The caller calls initData, which takes one snapshot of
 * the clock, builds all three lists from it, fills the wheels and shows the dialog. Turning the
 * day wheel rebuilds the hours and then the minutes, and turning the hour wheel rebuilds the
 * minutes. Each rebuild keeps the earlier choice when the new list still offers it. Type 1 allows
 * times about fifteen minutes ahead, and any other type starts at the next hour. Confirming passes
 * the day bean and bare hour and minute strings to the listener.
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
import com.zenretra.driverapp.main.sharecar.bean.CustomDateBean;
import com.zenretra.driverapp.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectTimeDialog extends Dialog {

    private Unbinder mBind;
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
     * "yyyy-MM-dd" gives the day key used to test whether a millisecond value falls on the same
     * calendar day as the snapshot, and the second pattern labels days after the third.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("MM月dd日");
    private static SimpleDateFormat mHourFormat = new SimpleDateFormat("HH:mm");
    /**
     * The three list methods clear and refill these lists and return them, so each wheel holds
     * these very objects and the position lookups search whatever the last rebuild produced.
     */
    private List<CustomDateBean> mDayData = new ArrayList<>();
    private List<String> mHourData = new ArrayList<>();
    private List<String> mMinuteData = new ArrayList<>();
    /**
     * The current choice, which confirm reads; the hour and minute strings keep their 时/分 suffixes
     * until confirm.
     */
    private CustomDateBean mSelectedData;
    private String mSelectedHourStr = null;
    private String mSelectedMinStr = null;

    private OnClickListener mOnClickListener;

    /**
     * Set by initData and reused by the listeners so that each rebuild applies the same
     * earliest-time rule.
     */
    private int mType;

    public SelectTimeDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Views must be bound after setContentView and before any listener touches them; the wheels
     * stay empty until initData.
     */
    public SelectTimeDialog(@NonNull Context context, int type) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);

        setContentView(R.layout.dialog_select_time);
        getWindow().setWindowAnimations(R.style.dialogfrombottom);
        mBind = ButterKnife.bind(this);
        // The anytime option starts out selected, and each tap flips that state.
        mTvAnytimeGo.setSelected(true);

        mTitlebar.leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Removes the suffixes, so a choice of 08时 and 05分 reaches the listener as "08" and "05".
        mTitlebar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickConfirm(mSelectedData, mSelectedHourStr.replace("时", ""),
                            mSelectedMinStr.replace("分", ""));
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
    }

    private void setWheelPickerListener() {
        // Day change: rebuilds the hour list for the new day, restores or resets the hour, then
        // rebuilds the minutes for that hour.
        mWheelPickerDay.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Minutes are built for the hour that ends up selected below.
                mSelectedData = (CustomDateBean) data;
                List<String> hourData = getHourData(mSelectedData.millisFormat, mType);
                mWheelPickerHour.setData(hourData);

                // Keeps the earlier hour if the new day still lists it. Example: 10时 was chosen on
                // a later day, then today is picked at 14:20 with type 0; hours now start at 15时,
                // the lookup returns -1, and 15时 becomes the choice.
                int hourPosition = getHourPosition();
                if (hourPosition == -1 || hourPosition > mHourData.size() - 1) {
                    if (mHourData.size() != 0) {
                        mWheelPickerHour.setSelectedItemPosition(0);
                        mSelectedHourStr = mHourData.get(0);
                    }
                } else {
                    mWheelPickerHour.setSelectedItemPosition(hourPosition);
                }

                // The minute rule depends on the hour, so this must run after mSelectedHourStr is
                // settled above.
                List<String> minuteData = getMinuteData(mSelectedData.millisFormat,
                        Integer.valueOf(mSelectedHourStr.replace("时", "")), mType);
                mWheelPickerMinute.setData(minuteData);
                int minPosition = getMinPosition();
                // Same fallback as for hours: keep the earlier minute if it is still offered, else
                // take the first.
                if (minPosition == -1 || minPosition > mMinuteData.size() - 1) {
                    if (mMinuteData.size() != 0) {
                        mWheelPickerMinute.setSelectedItemPosition(0);
                        mSelectedMinStr = mMinuteData.get(0);
                    }
                } else {
                    mWheelPickerMinute.setSelectedItemPosition(minPosition);
                }
            }
        });

        mWheelPickerHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mSelectedHourStr = (String) data;
                // Indexing mDayData by the wheel position works because that list is the object
                // the day wheel displays.
                CustomDateBean customDateBean =
                        mDayData.get(mWheelPickerDay.getCurrentItemPosition());
                List<String> minuteData =
                        getMinuteData(customDateBean.millisFormat, Integer.valueOf((mSelectedHourStr).replace("时", "")), mType);
                mWheelPickerMinute.setData(minuteData);

                int minPosition = getMinPosition();
                if (minPosition == -1 || minPosition > mMinuteData.size() - 1) {
                    if (mMinuteData.size() != 0) {
                        mWheelPickerMinute.setSelectedItemPosition(0);
                        mSelectedMinStr = mMinuteData.get(0);
                    }
                } else {
                    mWheelPickerMinute.setSelectedItemPosition(minPosition);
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
     * Linear search for the chosen hour string in the current hour list, or -1 when absent. Call
     * it only after getHourData has refilled mHourData.
     */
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
     * One clock reading shared by every list method, so "today" and the cutoffs stay fixed while
     * the dialog is open.
     */
    private long mCurrentTimeMillis;

    /**
     * Must be called to show the dialog. It sets mType before building lists, and defaults each
     * choice to the first entry of each list.
     */
    public void initData(int type) {
        mType = type;
        mCurrentTimeMillis = System.currentTimeMillis();
        List<CustomDateBean> dayData = getDayData(type);
        // Assumes the day list is not empty and that its first day has hours. getDayData drops
        // today in exactly the cases where its hour list would be empty.
        List<String> hourData = getHourData(dayData.get(0).millisFormat, type);
        List<String> minuteData =
                getMinuteData(dayData.get(0).millisFormat, Integer.valueOf(hourData.get(0).replace("时", "")), type);
        mWheelPickerDay.setData(dayData);
        mWheelPickerHour.setData(hourData);
        mWheelPickerMinute.setData(minuteData);
        mSelectedData = dayData.get(0);
        mSelectedHourStr = hourData.get(0);
        mSelectedMinStr = minuteData.get(0);
        show();
    }

    /**
     * Builds one bean per date between today and the end date, storing the date's milliseconds and
     * a display label. For type 1 it drops today from 23:40 on, and for other types from 23:00 on.
     */
    private List<CustomDateBean> getDayData(int type) {
        String currentDate =
                mSimpleDateFormat.format(mCurrentTimeMillis);
        String timeStr =
                mHourFormat.format(mCurrentTimeMillis);
        String hourStr = timeStr.split(":")[0];
        String minStr = timeStr.split(":")[1];

        // last selectable day: six days from now
        String endDate;
        if (type == 1) {
            // 518400000 ms is 6 × 86,400,000 ms.
            endDate = mSimpleDateFormat.format(mCurrentTimeMillis + 518400000L);
        } else {
            endDate = mSimpleDateFormat.format(mCurrentTimeMillis + 518400000L);
        }

        mDayData.clear();

        List<String> timeList = DateUtil.queryData(currentDate, endDate);

        // i counts every date, including a dropped today, so 明天 and 后天 stay on the second and
        // third dates.
        int i = 0;
        for (String time : timeList) {
            CustomDateBean customDateBean = new CustomDateBean();
            customDateBean.millisFormat = Long.valueOf(DateUtil.getTime(time));
            boolean add = true;
            if (type == 1) {
                if (i == 0) {
                    // Since the hour is at most 23, this holds only from 23:40, when getHourData
                    // for type 1 would start at hour 24 and list nothing.
                    if (Integer.valueOf(hourStr) >= 23 &&
                            (Integer.valueOf(hourStr) != 23 ||
                                    Integer.valueOf(minStr) >= 40)) {
                        add = false;
                    } else {
                        customDateBean.customFormat =
                                "今天" + "(" + DateUtil.getWeekFormat("周", time) + ")";
                    }
                } else if (i == 1) {
                    customDateBean.customFormat =
                            "明天" + "(" + DateUtil.getWeekFormat("周", time) + ")";
                } else if (i == 2) {
                    customDateBean.customFormat =
                            "后天" + "(" + DateUtil.getWeekFormat("周", time) + ")";
                } else {
                    // Days after the first three are labelled with the MM月dd日 pattern instead of a
                    // relative word.
                    customDateBean.customFormat =
                            mSimpleDateFormat2.format(customDateBean.millisFormat);
                }

            } else {
                if (i == 0) {
                    // From 23:00, other types would start hours at 24, which leaves today with no
                    // hours.
                    if (Integer.valueOf(hourStr) >= 23) {
                        add = false;
                    } else {
                        customDateBean.customFormat =
                                "今天" + "(" + DateUtil.getWeekFormat("周", time) + ")";
                    }
                } else if (i == 1) {
                    customDateBean.customFormat =
                            "明天" + "(" + DateUtil.getWeekFormat("周", time) + ")";
                } else if (i == 2) {
                    customDateBean.customFormat =
                            "后天" + "(" + DateUtil.getWeekFormat("周", time) + ")";
                } else {
                    customDateBean.customFormat =
                            mSimpleDateFormat2.format(customDateBean.millisFormat);
                }
            }
            if (add) {
                mDayData.add(customDateBean);
            }
            i++;
        }

        return mDayData;
    }

    /**
     * Returns all 24 hours for any day other than the snapshot's day; for that day it returns
     * hours from a start hour through 23.
     */
    public List<String> getHourData(long millisFormat, int type) {
        mHourData.clear();
        String dayStr = mSimpleDateFormat.format(millisFormat);
        String currentDay =
                mSimpleDateFormat.format(mCurrentTimeMillis);

        if (dayStr.equals(currentDay)) {
            String timeStr =
                    mHourFormat.format(mCurrentTimeMillis);
            String hourStr = timeStr.split(":")[0];
            String minStr = timeStr.split(":")[1];

            int currentHour = 0;
            // Type 1 example: at 14:39 hours start at 14时, at 14:40 they start at 15时. Other types
            // always start at the next hour, so 14:10 gives 15时.
            if (type == 1) {
                if (Integer.valueOf(minStr) >= 40) {
                    currentHour = Integer.valueOf(hourStr) + 1;
                } else {
                    currentHour = Integer.valueOf(hourStr);
                }
            } else {
                currentHour = Integer.valueOf(hourStr) + 1;
            }

            // A start hour of 24 leaves the list empty.
            for (int i = currentHour; i <= 23; i++) {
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
     * Returns minutes in steps of 5, 00分 to 55分, limited to a later start only for today's first
     * offered hour.
     */
    public List<String> getMinuteData(long millisFormat, int hour, int type) {
        mMinuteData.clear();
        String dayStr = mSimpleDateFormat.format(millisFormat);

        String currentDay =
                mSimpleDateFormat.format(mCurrentTimeMillis);

        String timeStr =
                mHourFormat.format(mCurrentTimeMillis);
        String hourStr = timeStr.split(":")[0];
        String minStr = timeStr.split(":")[1];
        int currentHour;
        // Recomputes the start hour with the same rule as getHourData, so the limit applies
        // exactly to the first hour listed today.
        if (type == 1) {
            if (Integer.valueOf(minStr) >= 40) {
                currentHour = Integer.valueOf(hourStr) + 1;
            } else {
                currentHour = Integer.valueOf(hourStr);
            }
        } else {
            currentHour = Integer.valueOf(hourStr) + 1;
        }

        if (type == 1) {
            if (dayStr.equals(currentDay)
                    && hour == Integer.valueOf(currentHour)) {

                // From minute 45 on, the start hour has already moved to the next hour, so the
                // minute is counted back from that hour. Example: 14:50 becomes -10, plus 15 gives
                // 5, rounded up to 10, giving 15:10 at the earliest.
                if(Integer.valueOf(minStr) >= 45){
                    minStr = String.valueOf(-(60-Integer.valueOf(minStr)));
                }

                int nowMin = 0;
                int tempMin = Integer.valueOf(minStr);
                // Adds a 15-minute lead. Example: 14:20 gives 35, rounded up to 40, so 14时 starts
                // at 40分. At 14:42 the sum is 57, which rounds to 0, so 15时 lists every minute.
                nowMin = tempMin + 15;
                int startMin = getFormatMinute(nowMin);
                for (int i = startMin; i <= 55; i += 5) {
                    // Only 0 and 5 fall at or below 5 in this step, giving 00分 and 05分.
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

        } else {
            if (dayStr.equals(currentDay) && hour == Integer.valueOf(hourStr) + 1) {
                // The first offered hour today starts just past the current minute. Example: at
                // 14:20 the 15时 list starts at 25分. From minute 55 the value is capped at 50, so
                // only 55分 remains.
                int min = Integer.valueOf(minStr) >= 55 ? 50 : Integer.valueOf(minStr);
                int startMin = getFormatMinute(min);
                for (int i = startMin; i <= 55; i += 5) {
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

    public void setOnBtnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Receives the chosen day bean and the hour and minute as bare digit strings.
     */
    public interface OnClickListener {
        void onClickConfirm(CustomDateBean customDateBean, String hour, String min);
    }

    /**
     * Returns the next multiple of 5 above min for min from 0 to 54, such as 0 to 5 or 37 to 40.
     * Any other value, negative or 55 and above, returns 0.
     */
    private int getFormatMinute(int min) {
        int nowMin = 0;
        if (min >= 0&&min < 5) {
            nowMin = 5;
        } else if (min >= 5&&min < 10) {
            nowMin = 10;
        } else if (min >= 10&&min < 15) {
            nowMin = 15;
        } else if (min >= 15&&min < 20) {
            nowMin = 20;
        } else if (min >= 20&&min < 25) {
            nowMin = 25;
        }else if (min >= 25&&min < 30) {
            nowMin = 30;
        }else if (min >= 30&&min < 35) {
            nowMin = 35;
        }else if (min >= 35&&min < 40) {
            nowMin = 40;
        }else if (min >= 40&&min < 45) {
            nowMin = 45;
        }else if (min >= 45&&min < 50) {
            nowMin = 50;
        }else if (min >= 50&&min < 55) {
            nowMin = 55;
        }
        return nowMin;
    }
}
