/*
 * Collects a cancellation reason for an order and submits it through the presenter. The reasons
 * are fixed in a two-level expandable list. Tapping a group selects its first reason, tapping a
 * child selects that reason, and the chosen text is kept in content for the submit button to read.
 * The last group holds a single catch-all reason that reveals the etQitayuanyin input. On submit,
 * the order id and the reason go to getQuXiaoDingDanDataYuanYin, and the presenter replies through
 * setQuXiaoDingDanDataYuanYinData, which closes the screen on code 200 and shows a failure toast
 * otherwise.
 */
package com.quatetra.user_faster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import cn.dlc.commonlibrary.utils.ToastUtil;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.databinding.UfasterActLayoutQuXiaoStrokeBinding;
import com.quatetra.user_faster.present.QuXiaoStrokePresenter;
import com.quatetra.user_faster.ui.adapter.ExpandableAdapter;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.quatetra.user_faster.ui.entity.QuXiaoDingDanEntity;
import com.zenretra.utils.ToastUtils;

public class QuXiaoStrokeActivity extends BaseActivity<QuXiaoStrokePresenter, UfasterActLayoutQuXiaoStrokeBinding>
implements Contracts.QuXiaoStrokeActivityView{

    private int type=0;
    /**
     * The order whose id is submitted. initIntentData reads it, and the submit handler
     * dereferences it without a null check.
     */
    private PlaceOrderEntity.DataBean placeOrderEntity;
    /**
     * The currently chosen reason label. It starts empty, is preset to the first reason by
     * initExpandableListView, and is replaced on every group or child tap.
     */
    private String content="";

    public static void newInstance(Activity activity,int type,PlaceOrderEntity.DataBean placeOrderEntity) {
        Intent intent = new Intent(activity, QuXiaoStrokeActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("PlaceOrderEntity",placeOrderEntity);
        activity.startActivity(intent);
    }

    private void initIntentData() {
        type=getIntent().getIntExtra("type", 0);
        placeOrderEntity= (PlaceOrderEntity.DataBean) getIntent().getSerializableExtra("PlaceOrderEntity");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_qu_xiao_stroke;
    }

    @Override
    protected QuXiaoStrokePresenter createPresent() {
        return new QuXiaoStrokePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titleBar.leftExit(this);
        initIntentData();

        mViewBinding.btnTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id=String.valueOf(placeOrderEntity.getId());
                String description=content;

                if (TextUtils.isEmpty(content)){
                    ToastUtil.show(QuXiaoStrokeActivity.this,"请选择您取消的相关原因");
                    return;
                }

                // When the chosen reason contains （其他）, the trimmed text from etQitayuanyin is sent
                // in place of the reason label, and that text must not be blank.
                if (content.contains("（其他）")){
                    if (TextUtils.isEmpty(mViewBinding.etQitayuanyin.getText().toString().trim())){
                        ToastUtil.show(QuXiaoStrokeActivity.this," 请输入其他原因内容");
                        return;
                    }else{
                        description=mViewBinding.etQitayuanyin.getText().toString().trim();
                    }
                }
                // This sends either the chosen label or, for the catch-all reason, the typed text.
                getP().getQuXiaoDingDanDataYuanYin(id,description);

            }
        });
        initExpandableListView();
    }

    @Override
    public void setQuXiaoDingDanDataYuanYinData(QuXiaoDingDanEntity quXiaoDingDanEntity) {

        // Only code 200 closes the screen; on any other code the screen stays open so the user can
        // submit again.
        if (quXiaoDingDanEntity.getCode()==200){
            ToastUtils.showLong(QuXiaoStrokeActivity.this,"提交成功");
            finish();
        }else{
            ToastUtils.showLong(QuXiaoStrokeActivity.this,"提交失败");

        }

    }

    private void initExpandableListView() {

        // groupNames and childNames are parallel: childNames[i] holds the reasons for group i, so
        // the two arrays must change together. The catch-all group must stay last, because
        // onGroupClick compares against groupNames.length - 1, and its child must keep "（其他）" for
        // the submit check to apply.
        final String[] groupNames = new String[]{"和派单相关","和司机相关","自己原因","其他原因"};
        final String[][] childNames = new String[][]{{"派单超过三公里（派单）","接驾时间过长，超过10分钟（派单）"},
                {"联系不上司机（司机）","司机迟到（司机）"},{"行程有变，暂时不需要用车（自己）","赶时间，换用其他交通工具（自己）"},
                {" 其他原因（其他）"}
                };

        ExpandableAdapter mExpandableAdapter = new ExpandableAdapter(this, groupNames, childNames);
        mViewBinding.ExpandableListView.setAdapter(mExpandableAdapter);
        mViewBinding.ExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition){
                //折叠其它项
                for(int i=0;i < groupNames.length;i++){
                    if(groupPosition!=i){
                        mViewBinding.ExpandableListView.collapseGroup(i);
                    }
                }
            }
        });

        //点击监听
        mViewBinding.ExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                //点击小项的监听事件
                content=childNames[groupPosition][childPosition];

                mExpandableAdapter.setSelectedGroupItem(groupPosition);
                mExpandableAdapter.setSelectedChildItem(childPosition);
                mExpandableAdapter.notifyDataSetChanged();


                // Returning true marks the child click as handled.
                return true;
            }
        });
        mViewBinding.ExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // A group tap selects that group's first reason. For example, tapping the third
                // group sets content to childNames[2][0] even before any child is touched.
                content=childNames[groupPosition][0];

                mExpandableAdapter.setSelectedGroupItem(groupPosition);
                mExpandableAdapter.notifyDataSetChanged();
                // Only the last group reveals the text input and marks its single child as
                // selected; any other group hides the input.
                if (groupPosition==groupNames.length-1){
                    mExpandableAdapter.setSelectedChildItem(0);
                    mViewBinding.etQitayuanyin.setVisibility(View.VISIBLE);
                }else{
                    mViewBinding.etQitayuanyin.setVisibility(View.GONE);

                }

                // Returning false lets the list still expand or collapse the tapped group as
                // usual.
                return false;
            }
        });



        // The first group is opened and its first reason preselected, so a submit without any tap
        // still sends a reason.
        mViewBinding.ExpandableListView.expandGroup(0);
        content=childNames[0][0];

        mExpandableAdapter.setSelectedGroupItem(0);
        mExpandableAdapter.setSelectedChildItem(0);
        mExpandableAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initData() {


    }
}
