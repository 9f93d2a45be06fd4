/*
 * Shows a fixed two-entry list of phone-protection title and content pairs, read from string
 * resources, in a vertical RecyclerView with an empty view bound to it. onCreate fills the list
 * before building the adapter, then hands the filled list over in a single setNewData call.
 * Nothing is loaded from the network, and the list never changes after creation.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.adapter.PhoneProtectionAdapter;
import com.zenretra.userapp.main.sharecar.bean.PhoneProtectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * details:手机号保护
 */
public class PhoneProtectionActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    private PhoneProtectionAdapter mPhoneProtectionAdapter;
    /**
     * Created eagerly so getData can add to it before the adapter exists.
     */
    private List<PhoneProtectionBean> mPhoneProtectionBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitleBar);
        // getData must run before initRecyclerView, or setNewData would receive an empty list.
        getData();
        initRecyclerView();
    }

    private void getData() {
        mPhoneProtectionBeans.add(new PhoneProtectionBean(ResUtil.getString(R.string.phone1_title), ResUtil.getString(R.string.phone1_content)));
        mPhoneProtectionBeans.add(new PhoneProtectionBean(ResUtil.getString(R.string.phone2_title), ResUtil.getString(R.string.phone2_content)));
    }

    private void initRecyclerView() {
        mPhoneProtectionAdapter = new PhoneProtectionAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mPhoneProtectionAdapter);
        // The empty view is bound before data is set, so it is already linked when setNewData
        // runs.
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        mPhoneProtectionAdapter.setNewData(mPhoneProtectionBeans);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_phone_protection;
    }
}
