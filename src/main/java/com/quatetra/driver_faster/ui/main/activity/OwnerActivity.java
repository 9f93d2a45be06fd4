/*
 * Shows the owner profile screen. initData asks OwnerPresent to load owner info for the logged-in
 * user's phone and fills an evaluation-label list with three fixed labels, each with count "1".
 * The labels are shown one per line in a left-aligned flow layout. The title bar's right text
 * opens PersonalInformationActivity, and the load result comes back through the OwnerView
 * callbacks.
 */
package com.quatetra.driver_faster.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.databinding.DfasterActivityOwnerBinding;
import com.quatetra.driver_faster.present.OwnerPresent;
import com.quatetra.driver_faster.ui.main.adapter.EvaluationLabelAdapter;
import com.quatetra.driver_faster.ui.main.entity.EvaluationLabelEntity;
import com.quatetra.driver_faster.ui.main.entity.OwnerEnty;
import com.quatetra.login.utils.UserHelper;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OwnerActivity extends BaseActivity<OwnerPresent, DfasterActivityOwnerBinding> implements
        Contracts.OwnerView {

    private EvaluationLabelAdapter mAdapter;
    private List<EvaluationLabelEntity> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.dfaster_activity_owner;
    }

    @Override
    protected OwnerPresent createPresent() {
        return new OwnerPresent();
    }

    @Override
    protected void initData() {
        // The phone comes from UserHelper's current user and is passed as the only key for the
        // owner lookup.
        getP().loadOwnerInfo(UserHelper.get().getPhone());
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Clearing before adding means a repeated initData call does not stack duplicates, so the
        // list always ends with exactly these three labels.
        datas.clear();
        EvaluationLabelEntity entity = new EvaluationLabelEntity();
        entity.label = "技术娴熟";
        entity.num = "1";
        datas.add(entity);
        EvaluationLabelEntity entity2 = new EvaluationLabelEntity();
        entity2.label = "有趣的灵魂";
        entity2.num = "1";
        datas.add(entity2);
        EvaluationLabelEntity entity3 = new EvaluationLabelEntity();
        entity3.label = "车内整洁干净";
        entity3.num = "1";
        datas.add(entity3);
        // mAdapter is created in initRecycler, so initView must have run before this line.
        mAdapter.setNewData(datas);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titleBar.leftExit(this);
        mViewBinding.titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OwnerActivity.this, PersonalInformationActivity.class));
            }
        });
        mViewBinding.tvCarAssistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        initRecycler();
    }


    private void initRecycler() {
        // singleItemPerLine puts each label on its own row. Auto-measure lets the manager size the
        // RecyclerView to its content.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager().singleItemPerLine().setAlignment(Alignment.LEFT);
        flowLayoutManager.setAutoMeasureEnabled(true);
        mViewBinding.recyclerView.setLayoutManager(flowLayoutManager);
        mAdapter = new EvaluationLabelAdapter();
        mViewBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadOwnerInfoSuccess(OwnerEnty ownerEnty) {

    }

    @Override
    public void onLoadOwnerInfoFailed(String error) {

    }
}
