/*
 * Shows three recording-protection entries in a vertical RecyclerView with an empty-state view,
 * plus an underlined protocol link. Each entry is a title and a body from string resources.
 * Tapping the link opens PublicWebview with a fixed address. It also posts a
 * SafeCenterEventBusBean with isSetRecord set to true on the default EventBus, so subscribers
 * registered there learn that the link was opened. Clicks reach onClickView through the
 * ButterKnife binding.
 */
package com.zenretra.driverapp.mine.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.mine.adapter.RecordProtectionAdapter;
import com.zenretra.driverapp.mine.bean.RecordProtectionBean;
import com.zenretra.driverapp.mine.bean.SafeCenterEventBusBean;
import com.quatetra.login.view.PublicWebview;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecordProtectionActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_record_protocol)
    TextView mTvRecordProtocol;

    private RecordProtectionAdapter mRecordProtectionAdapter;
    /**
     * Filled once by getData() in onCreate, before initRecyclerView() passes it to the adapter.
     */
    private List<RecordProtectionBean> mRecordProtectionBeans = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_record_protection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initTitleBar(mTitleBar);
        // Uses mTvRecordProtocol, so it must come after super.onCreate, once the views are bound.
        setUnderLine();
        getData();
        initRecyclerView();
    }

    private void getData() {
        mRecordProtectionBeans.add(new RecordProtectionBean(ResUtil.getString(R.string.record1_title), ResUtil.getString(R.string.record1_content)));
        mRecordProtectionBeans.add(new RecordProtectionBean(ResUtil.getString(R.string.record2_title), ResUtil.getString(R.string.record2_content)));
        mRecordProtectionBeans.add(new RecordProtectionBean(ResUtil.getString(R.string.record3_title), ResUtil.getString(R.string.record3_content)));
    }


    private void initRecyclerView() {
        mRecordProtectionAdapter = new RecordProtectionAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mRecordProtectionAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        mRecordProtectionAdapter.setNewData(mRecordProtectionBeans);

    }


    private void setUnderLine() {
        // setFlags replaces the paint's whole flag set, so any flag set earlier is cleared; that
        // is why anti-aliasing is turned on again on the next line.
        mTvRecordProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvRecordProtocol.getPaint().setAntiAlias(true);//抗锯齿
    }

    @OnClick({R.id.tv_record_protocol})
    @SuppressLint("InvalidR2Usage")
    public void onClickView(View v) {
        // Only the protocol link is listed in @OnClick, so this branch handles every click that
        // arrives here.
        int id = v.getId();
        if (id == R.id.tv_record_protocol) {
            startActivity(PublicWebview.newInstance(getActivity(), "", "", "https://www.baidu.com"));

            // The event is posted right after the web page is started, so subscribers hear as soon
            // as the link is opened, not when the page finishes loading.
            SafeCenterEventBusBean safeCenterEventBusBean = new SafeCenterEventBusBean();
            safeCenterEventBusBean.isSetRecord=true;
            EventBus.getDefault().post(safeCenterEventBusBean);
        }
    }
}
