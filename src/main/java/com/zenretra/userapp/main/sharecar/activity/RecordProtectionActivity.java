/*
 * Shows three trip-recording title and content pairs from string resources in a vertical list,
 * plus an underlined protocol text. Tapping the protocol text opens a web page through
 * PublicWebview. It also posts a SafeCenterEventBusBean with isSetRecord set to true on the
 * default EventBus, so subscribers elsewhere can update. The list is filled before the adapter
 * receives it and does not change afterwards.
 */
package com.zenretra.userapp.main.sharecar.activity;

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

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.adapter.RecordProtectionAdapter;
import com.zenretra.userapp.main.sharecar.bean.RecordProtectionBean;
import com.zenretra.userapp.main.sharecar.bean.SafeCenterEventBusBean;
import com.zenretra.userapp.publicview.PublicWebview;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * details:行程录音保护
 */
public class RecordProtectionActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.tv_record_protocol)
    TextView mTvRecordProtocol;
    private RecordProtectionAdapter mRecordProtectionAdapter;
    private List<RecordProtectionBean> mRecordProtectionBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitleBar);
        // Runs after binding, since it styles the bound protocol text view.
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

    @Override
    protected int getLayoutID() {
        return R.layout.activity_record_protection;
    }

    private void setUnderLine() {
        // setFlags replaces every paint flag with underline alone, which clears anti-aliasing; the
        // next line turns anti-aliasing back on.
        mTvRecordProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvRecordProtocol.getPaint().setAntiAlias(true);
    }

    @OnClick({R.id.tv_record_protocol})
    public void onClickView(View view) {
        // Only the protocol view is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.tv_record_protocol:
                startActivity(PublicWebview.newInstance(getActivity(), "", "", "https://www.baidu.com"));
                //通知页面更新
                SafeCenterEventBusBean msg = new SafeCenterEventBusBean();
                msg.isSetRecord = true;
                EventBus.getDefault().post(msg);
                break;

        }
    }
}
