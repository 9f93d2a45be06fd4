/*
 * Shows a fixed list of two phone-protection entries in a vertical RecyclerView that is paired
 * with an empty-state view. Each entry is a title and a body read from string resources. The
 * annotated views are used right after super.onCreate, so they must be bound by then. getData()
 * fills the list before initRecyclerView() hands it to the adapter.
 */
package com.zenretra.driverapp.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.mine.adapter.PhoneProtectionAdapter;
import com.zenretra.driverapp.mine.bean.PhoneProtectionBean;

import java.util.ArrayList;
import java.util.List;

public class PhoneProtectionActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private PhoneProtectionAdapter mPhoneProtectionAdapter;
    /**
     * Filled only by getData(), which onCreate calls once, so the adapter receives exactly these
     * two entries.
     */
    private List<PhoneProtectionBean> mPhoneProtectionBeans = new ArrayList<>();
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_phone_protection;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitleBar);
        // Runs before initRecyclerView() so that the list already holds both entries when
        // setNewData receives it.
        getData();
        initRecyclerView();

    }


    private void getData() {
        mPhoneProtectionBeans.add(new PhoneProtectionBean(ResUtil.getString(R.string.phone1_title), ResUtil.getString(R.string.phone1_content)));
        mPhoneProtectionBeans.add(new PhoneProtectionBean(ResUtil.getString(R.string.phone2_title), ResUtil.getString(R.string.phone2_content)));
    }


    private void initRecyclerView() {
        mPhoneProtectionAdapter = new PhoneProtectionAdapter();
        // A vertical, non-reversed layout shows the entries top to bottom in the order getData()
        // added them.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mPhoneProtectionAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        mPhoneProtectionAdapter.setNewData(mPhoneProtectionBeans);
    }
}
