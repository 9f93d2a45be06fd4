/*
 * Collects settings for automatic order taking on one course and sends them to the server. The
 * settings are time windows, a match range, a seat count and days within the coming week. onCreate
 * reads the course id and builds four RecyclerView lists: time windows start empty, range and seat
 * options are fixed, and the date list is built from today. Time windows come from two nested
 * dialogs: the add dialog opens a picker for a begin time, then for an end time that must be
 * later, and the pair is appended to the time list. Publishing reads each adapter's current state,
 * joins the lists into comma-separated strings and calls ShareCarHttp.autoSave. On success the
 * screen returns RESULT_OK and closes.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.R2;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.AutoOrderSelectDateAdapter;
import com.zenretra.driverapp.main.sharecar.adapter.AutoOrderSelectMatchAdapter;
import com.zenretra.driverapp.main.sharecar.adapter.AutoOrderSelectSeatAdapter;
import com.zenretra.driverapp.main.sharecar.adapter.AutoOrderSelectTimeAdapter;
import com.zenretra.driverapp.main.sharecar.bean.AutoOrderDateBean;
import com.zenretra.driverapp.main.sharecar.widget.AutoOrderAddTimeDialog;
import com.zenretra.driverapp.main.sharecar.widget.AutoOrderSelectTimeDialog;
import com.zenretra.driverapp.utils.DateUtil;
import com.zenretra.driverapp.utils.RCaster;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：自动抢单
 */
public class AutoTakeOrderActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView_time)
    RecyclerView mRecyclerViewTime;
    @BindView(R.id.tv_add_time)
    TextView mTvAddTime;
    @BindView(R.id.recyclerView_match)
    RecyclerView mRecyclerViewMatch;
    @BindView(R.id.recyclerView_seat)
    RecyclerView mRecyclerViewSeat;
    @BindView(R.id.recyclerView_date)
    RecyclerView mRecyclerViewDate;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;

    /**
     * Adapters for the four lists; initRecyclerView creates them, and publish and reset later read
     * or change their state.
     */
    private AutoOrderSelectTimeAdapter mAutoOrderSelectTimeAdapter;
    private AutoOrderSelectMatchAdapter mAutoOrderSelectMatchAdapter;
    private AutoOrderSelectSeatAdapter mAutoOrderSelectSeatAdapter;
    private AutoOrderSelectDateAdapter mAutoOrderSelectDateAdapter;

    /**
     * Formats today as year-month-day, the start of the DateUtil date range.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formats dates after tomorrow as month and unpadded day for the date labels.
     */
    private SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("MM.d");
    /**
     * Parses picked hour:minute strings so a begin time and an end time can be compared.
     */
    private SimpleDateFormat mSimpleDateFormat3 = new SimpleDateFormat("HH:mm");

    /**
     * Course id from the launching intent, -1 when absent; it is sent as a string on publish.
     */
    private int mCourseId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_auto_take_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCourseId = getIntent().getIntExtra("courseId", -1);

        initTitleBar(mTitleBar);

        initRecyclerView();

        // No time windows exist yet, so the add button shows its plain label.
        setAddTimeView(0);
    }

    /**
     * 初始化recycler相关
     */
    private void initRecyclerView() {
        // Time windows show two per row and start empty; only the end-time picker adds entries.
        mRecyclerViewTime.setLayoutManager(new GridLayoutManager(this, 2));
        mAutoOrderSelectTimeAdapter = new AutoOrderSelectTimeAdapter();
        mRecyclerViewTime.setAdapter(mAutoOrderSelectTimeAdapter);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerViewMatch.setLayoutManager(manager);
        RecyclerViewUtil.addSpaceByRes(mRecyclerViewMatch, manager, R.dimen.normal_60dp, R.dimen.normal_0dp);
        mAutoOrderSelectMatchAdapter = new AutoOrderSelectMatchAdapter();
        mRecyclerViewMatch.setAdapter(mAutoOrderSelectMatchAdapter);

        // Fixed range options; on publish the chosen one has its tilde replaced by a hyphen, so
        // 80~100 is sent as 80-100.
        List<String> matchs = new ArrayList<>();
        matchs.add("80~100");
        matchs.add("60~100");
        matchs.add("40~100");
        matchs.add("20~100");
        matchs.add("00~100");
        mAutoOrderSelectMatchAdapter.setNewData(matchs);

        GridLayoutManager managerSeat = new GridLayoutManager(this, 4);
        mRecyclerViewSeat.setLayoutManager(managerSeat);
        RecyclerViewUtil.addSpaceByRes(mRecyclerViewSeat, managerSeat, R.dimen.normal_13dp, R.dimen.normal_0dp);
        mAutoOrderSelectSeatAdapter = new AutoOrderSelectSeatAdapter();
        mRecyclerViewSeat.setAdapter(mAutoOrderSelectSeatAdapter);

        // Seat options one to six; on publish the suffix is stripped, so the third option is sent
        // as 3.
        List<String> seats = new ArrayList<>();
        seats.add("1座");
        seats.add("2座");
        seats.add("3座");
        seats.add("4座");
        seats.add("5座");
        seats.add("6座");
        mAutoOrderSelectSeatAdapter.setNewData(seats);

        GridLayoutManager dateManager = new GridLayoutManager(this, 3);
        mRecyclerViewDate.setLayoutManager(dateManager);
        RecyclerViewUtil.addSpaceByRes(mRecyclerViewDate, dateManager, R.dimen.normal_20dp, R.dimen.normal_20dp);
        mAutoOrderSelectDateAdapter = new AutoOrderSelectDateAdapter();
        mRecyclerViewDate.setAdapter(mAutoOrderSelectDateAdapter);

        // Date options are built once here, from the current day.
        List<AutoOrderDateBean> dates = getDates();
        mAutoOrderSelectDateAdapter.setNewData(dates);

    }

    /**
     * 获取七天的日期
     */
    private List<AutoOrderDateBean> getDates() {
        List<AutoOrderDateBean> beans = new ArrayList<>();
        // Today's string starts the range and DateUtil.getDateAfter gives an end six days on; the
        // strings queryData returns for that range are labelled in the order returned.
        String current = mSimpleDateFormat.format(System.currentTimeMillis());
        String after = DateUtil.getDateAfter(current, 6);
        List<String> timeList = DateUtil.queryData(mSimpleDateFormat.format(System.currentTimeMillis()), after);
        int i = 0;
        for (String time : timeList) {
            AutoOrderDateBean bean = new AutoOrderDateBean();
            // normalTime keeps the string from DateUtil, which publish sends; customTime is only
            // the shown label.
            bean.normalTime = time;
            String week = DateUtil.getWeekFormat("星期", time);
            StringBuilder builder = new StringBuilder();
            // The label depends only on list position: index 0 reads as today, index 1 as
            // tomorrow, and each later entry as its MM.d date, each followed by the DateUtil
            // weekday in parentheses.
            if (i == 0) {

                builder.append("今天(").append(week).append(")");

            } else if (i == 1) {
                builder.append("明天(").append(week).append(")");

            } else {
                builder.append(mSimpleDateFormat2.format(DateUtil.getTime(time))).append("(").append(week).append(")");
            }
            bean.customTime = builder.toString();

            beans.add(bean);
            i++;
        }

        return beans;
    }

    /**
     * A count of 0 shows the plain add label; any other count fills the tianjia_ string resource,
     * e.g. with 2 after two windows are added.
     */
    private void setAddTimeView(int count) {
        if (count == 0) {
            mTvAddTime.setText("添加");
        } else {
            mTvAddTime.setText(ResUtil.getString(R.string.tianjia_, "" + count));
        }
    }

    private AutoOrderAddTimeDialog mDialog;
    private String mBeginTime;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.tv_add_time, R.id.tv_cancel, R.id.tv_publish})
    public void onClickView(View view) {
        // RCaster maps the clicked id from R2 to R values so the switch can compare against R ids.
        @IdRes final int id = new RCaster(R.class, R2.class).cast(view.getId());
        switch (id) {
            case R.id.tv_add_time: {//添加
                // Clearing the begin time makes the new add dialog refuse an end time until a
                // begin time is picked in it.
                mBeginTime = null;
                showAddTimeDialog();
                break;
            }
            case R.id.tv_cancel: {//重置
                resetView();
                break;
            }
            case R.id.tv_publish: {//发布
                // The full list of added windows is sent, not a selection; an empty list joins to
                // an empty string.
                List<String> timeList = mAutoOrderSelectTimeAdapter.getData();
                //抢单范围
                String matchItem = mAutoOrderSelectMatchAdapter.getSelectedItem();

                //意向座位
                String seatItem = mAutoOrderSelectSeatAdapter.getSelectedItem();

                //开启日期
                List<AutoOrderDateBean> selectedDates = mAutoOrderSelectDateAdapter.getSelectedDate();
                // Joins windows with commas and no trailing separator, e.g. 08:00-09:00 and
                // 12:00-13:00 become 08:00-09:00,12:00-13:00.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < timeList.size(); i++) {
                    if (i == timeList.size() - 1) {
                        stringBuilder.append(timeList.get(i));
                    } else {
                        stringBuilder.append(timeList.get(i)).append(",");
                    }
                }

                // Selected dates are joined the same way, using each bean's normalTime.
                StringBuilder dateBuilder = new StringBuilder();
                for (int i = 0; i < selectedDates.size(); i++) {
                    if (i == selectedDates.size() - 1) {
                        dateBuilder.append(selectedDates.get(i).normalTime);
                    } else {
                        dateBuilder.append(selectedDates.get(i).normalTime).append(",");
                    }
                }

                showWaitingDialog("开启中...", true);
                // On success the screen closes with RESULT_OK and no data. On failure the code is
                // shown and every selection stays, so the user can send again.
                ShareCarHttp.get().autoSave("" + mCourseId, matchItem.replace("~","-"), seatItem
                                .replace("座", ""),
                        dateBuilder.toString(), stringBuilder.toString(), new Bean01Callback<BaseBean>() {
                            @Override
                            public void onSuccess(final BaseBean baseBean) {
                                dismissWaitingDialog();
                                showOneToast("已开启自动抢单！");
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailure(String code, Throwable reThrowable) {
                                showOneToast(code);
                                dismissWaitingDialog();
                            }
                        });
                break;
            }
            default:
                break;
        }
    }

    /**
     * 显示添加时间的界面
     */
    private void showAddTimeDialog() {

        // Each click makes a fresh add dialog and keeps it in mDialog, so the picker callbacks can
        // set its begin label and dismiss it.
        mDialog = new AutoOrderAddTimeDialog(this);
        mDialog.setOnClickTimeItemListener(new AutoOrderAddTimeDialog.OnClickTimeItemListener() {
            @Override
            public void onClickBegin() {
                //开始时间
                showSelectTimeDialog(1);
            }

            @Override
            public void onClickEnd() {
                // The end picker needs mBeginTime for its comparison, so it stays blocked until a
                // begin time is confirmed.
                if (mBeginTime == null) {
                    showOneToast("请先选择开始时间");
                    return;
                }

                //结束时间
                showSelectTimeDialog(2);
            }
        });
        mDialog.show();
    }

    /**
     * Opens the hour:minute picker; type 1 picks the begin time and any other value picks the end
     * time.
     */
    private void showSelectTimeDialog(int type) {
        String title;
        if (type == 1) {
            title = "开始时间";
        } else {
            title = "结束时间";
        }
        AutoOrderSelectTimeDialog dialog = new AutoOrderSelectTimeDialog(this);
        dialog.setTitle(title);
        dialog.setOnBtnClickListener(new AutoOrderSelectTimeDialog.OnClickListener() {
            @Override
            public void onClickConfirm(String time) {
                if (type == 1) {
                    // A begin time is only stored and shown; the add dialog stays open for the end
                    // time.
                    mDialog.setBeginTime(time);
                    mBeginTime = time;
                    dialog.dismiss();
                } else {
                    // Both times parse onto the same base day, so their millisecond values compare
                    // by clock time. An end time equal to or earlier than the begin is rejected
                    // and the picker stays open, e.g. 10:00 to 09:30.
                    long longTime = getTimeLong(mBeginTime);
                    long longTime2 = getTimeLong(time);
                    if (longTime >= longTime2) {
                        showOneToast("结束时间须大于开始时间");
                        return;
                    }
                    // A valid pair closes both dialogs and appends begin-end, the format publish
                    // sends.
                    mDialog.dismiss();
                    mAutoOrderSelectTimeAdapter.addData(mBeginTime + "-" + time);
                    setAddTimeView(mAutoOrderSelectTimeAdapter.getItemCount());

                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * 重置界面
     */
    private void resetView() {
        // Reset clears the windows and the add label, returns range and seat to their first
        // options, and has the date adapter reset its own dates.
        mAutoOrderSelectTimeAdapter.setNewData(null);
        setAddTimeView(0);
        mAutoOrderSelectMatchAdapter.setSelectedPos(0);
        mAutoOrderSelectSeatAdapter.setSelectedPos(0);
        mAutoOrderSelectDateAdapter.resetDates();
    }

    /**
     * Returns milliseconds for an HH:mm string, or 0 when parsing fails.
     */
    private long getTimeLong(String s) {
        long time = 0;
        try {
            Date date = mSimpleDateFormat3.parse(s);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}
