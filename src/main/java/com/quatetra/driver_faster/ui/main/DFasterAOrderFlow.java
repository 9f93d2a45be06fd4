/*
 * Shows one day's order earnings: cash totals at the top and a row per order with fares, payment
 * state and action buttons. initData builds the adapter and asks the presenter for today's
 * details. It also loads from DiskCache the set of order ids already sent an SMS reminder. The
 * presenter answers through the OrderFlowView callbacks, and a successful load refills the list
 * through attachData. Tapping the date label opens a popup of recent days that reloads the list
 * for the chosen day. The reminder set grows on each successful reminder and is written back in
 * onDestroy, so reminded orders keep their button hidden when the screen is opened again.
 */
package com.quatetra.driver_faster.ui.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.commonbase.utils.CommonStringUtil;
import com.quatetra.commonbase.utils.DiskCache;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.databinding.DfasterActivityFlowBinding;
import com.quatetra.driver_faster.present.OrderFlowPresent;
import com.quatetra.driver_faster.ui.main.adapter.CommonBaseAdapter;
import com.quatetra.driver_faster.ui.main.adapter.CommonBaseHolder;
import com.quatetra.driver_faster.ui.main.entity.FlowDetailEnty;
import com.quatetra.driver_faster.utils.DateUtils;
import com.quatetra.driver_faster.utils.PhoneStateUtil;
import com.zenretra.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 订单流水明细
 */
public class DFasterAOrderFlow extends BaseActivity<OrderFlowPresent, DfasterActivityFlowBinding> implements Contracts.OrderFlowView {

    private List<FlowDetailEnty.DataBean.OrdersBean> mOrderList;
    private CommonBaseAdapter<FlowDetailEnty.DataBean.OrdersBean> mOrderAdapter;
    /**
     * Order ids, as strings, that were already reminded by SMS. Rows whose id is here hide the
     * reminder button, and the set is stored under the ORDERID key.
     */
    private HashSet<String> listOrderId = new HashSet<String>();
    /**
     * Set on every reminder tap. onWarnSuccess adds whatever it holds when the response arrives.
     */
    private String tempOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.dfaster_activity_flow;
    }

    @Override
    protected OrderFlowPresent createPresent() {
        return new OrderFlowPresent();
    }

    @Override
    protected void initData() {
        mOrderList = new ArrayList<>();
        initAdapter();
        getFlowDetails(DateUtils.getToday());
        initListen();

        // This is an unchecked cast of what onDestroy stored earlier. When nothing is cached, the
        // set starts empty.
        Set<String> tempSet = (Set<String>) DiskCache.getInstance(this).get("ORDERID");
        if (null != tempSet)
            listOrderId.addAll(tempSet);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.dfasterTvXzsj.setText(DateUtils.format(new Date(), DateUtils.fomatMMYUEDDRI));
        mViewBinding.dfasterFlowRvLsmx.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onGetFlowDetailSuccess(FlowDetailEnty.DataBean data) {
        attachData(data);
    }

    @Override
    public void onGetFlowDetailFailed(String msg) {
    }

    @Override
    public void onWarnSuccess(String s) {
        ToastUtils.showShort(this, "已提醒乘客");
        listOrderId.add(tempOrderId);
    }

    @Override
    public void onWarnFailed(String s) {
    }

    @Override
    public void onPayOffLineSuccess(String s) {
        // Reloads using today's date, whatever day was picked in the popup.
        getFlowDetails(DateUtils.getToday());
    }

    @Override
    public void onPayOffLineFailed(String s) {
    }

    /**
     * @param date 查询日期
     */
    private void getFlowDetails(String date) {
        getP().getFlowDetail(date);
    }

    private void initListen() {
        mViewBinding.dfasterTbFlow.leftImage.setOnClickListener(new View.OnClickListener() {  //返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewBinding.dfasterTvXzsj.setOnClickListener(new View.OnClickListener() {   //选择时间
            @Override
            public void onClick(View v) {

                // The days from getSevendate4(7) are reversed before display. Each entry is a
                // yyyy-MM-dd string, which the item click splits for the label and also sends
                // unchanged as the query date.
                List<String> timeList = new ArrayList<>();
                timeList.addAll(DateUtils.getSevendate4(7));
                Collections.reverse(timeList);

                RecyclerView mRecyclerView = new RecyclerView(DFasterAOrderFlow.this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(DFasterAOrderFlow.this, LinearLayoutManager.VERTICAL, false));
                BaseRecyclerAdapter<String> timeRecyclerAdapter = new BaseRecyclerAdapter<String>() {
                    @Override
                    public void onBindViewHolder(@NonNull CommonHolder h, int position) {
                        h.setText(R.id.tv_time, getData().get(position));
                    }

                    @Override
                    public int getItemLayoutId(int viewType) {
                        return R.layout.dfaster_time_item;
                    }
                };

                // The popup is as wide as the date label's max width, and its height wraps the
                // list. A touch outside closes it.
                final PopupWindow timePopupWindow = new PopupWindow(mRecyclerView, mViewBinding.dfasterTvXzsj.getMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                timePopupWindow.setOutsideTouchable(true);
                timeRecyclerAdapter.setNewData(timeList);
                mRecyclerView.setAdapter(timeRecyclerAdapter);
                timePopupWindow.showAsDropDown(mViewBinding.dfasterTvXzsj);

                timeRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder h, int position) {
                        timePopupWindow.dismiss();

                        // Splitting on '-' gives year, month and day, and indices 1 and 2 become
                        // the month-day label.
                        String str[] = timeList.get(position).split("-");
                        //yyyy-MM-dd
                        mViewBinding.dfasterTvXzsj.setText(str[1] + "月" + str[2] + "日");
                        getFlowDetails(timeList.get(position));
                    }
                });
            }
        });
    }

    /**
     * 订单流水明细的 Adapter
     */
    private void initAdapter() {
        mOrderAdapter = new CommonBaseAdapter<FlowDetailEnty.DataBean.OrdersBean>(mOrderList, R.layout.dfitem_flow_order2, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        }) {
            @Override
            protected void onBindViewHolder(final CommonBaseHolder holder, final FlowDetailEnty.DataBean.OrdersBean model, int position) {

                // The start time is turned into a Long, read as epoch milliseconds, and shown as a
                // yyyy-MM-dd day.
                holder.text(R.id.tv_order_time, "订单时间：" + new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(model.getStartTime()))); //开始时间

                // Money uses two fixed decimals; for example 12.5 shows as 12.50 and 3 as 3.00.
                holder.text(R.id.tv_luchengfei, "路程费：" + new DecimalFormat("0.00").format(model.getRealPrice()));
                holder.text(R.id.tv_gaosufei, "过路费：" + new DecimalFormat("0.00").format(model.getSurchargePrice()));
                holder.text(R.id.tv_dashangfei, "附加费：" + new DecimalFormat("0.00").format(model.getThankFee()));
                holder.text(R.id.dftv_flowitem_ordernumber, "订单号\t\t" + model.getOrderNo());   //订单号
                holder.text(R.id.dftv_flowitem_phoneend, "乘客尾号\t\t" + CommonStringUtil.rightNum(model.getPassengerPhone(), 4));  //乘客尾号
                holder.text(R.id.tv_item_start_position, model.getStartPointName()); //起始点
                holder.text(R.id.tv_item_end_position, model.getEndPointName());   //终点

                // Only 1 and 0 are shown as statuses. Any other value clears the status text and
                // hides both buttons.
                if (model.getPaymentStatus() == 1) {  //支付状态    (1:已付款,0:未付款)
                    holder.text(R.id.tv_pay_status, "已支付");
                    holder.viewResource(R.id.dfbtn_flowitem_dxcs).setVisibility(View.GONE);
                    holder.viewResource(R.id.dfbtn_flowitem_xxzf).setVisibility(View.GONE);
                } else if (model.getPaymentStatus() == 0) {
                    holder.text(R.id.tv_pay_status, "未支付");
                    holder.viewResource(R.id.dfbtn_flowitem_dxcs).setVisibility(View.VISIBLE);
                    holder.viewResource(R.id.dfbtn_flowitem_xxzf).setVisibility(View.VISIBLE);
                } else {
                    holder.text(R.id.tv_pay_status, "");
                    holder.viewResource(R.id.dfbtn_flowitem_dxcs).setVisibility(View.GONE);
                    holder.viewResource(R.id.dfbtn_flowitem_xxzf).setVisibility(View.GONE);
                }

                holder.viewResource(R.id.dfbtn_flowitem_lxkf).setOnClickListener(new View.OnClickListener() {   //联系客服
                    @Override
                    public void onClick(View v) {
                        PhoneStateUtil.callNumber(DFasterAOrderFlow.this, "4000000000");
                    }
                });

                // This check runs after the payment-status block, so it overrides the VISIBLE set
                // there. An unpaid order that was already reminded therefore shows only the
                // offline-pay button. Recycled rows are safe because every branch above sets the
                // visibility explicitly.
                if (listOrderId != null && listOrderId.contains(String.valueOf(model.getId()))) {
                    holder.viewResource(R.id.dfbtn_flowitem_dxcs).setVisibility(View.GONE);
                }
                // The set is re-checked on click because a row bound before a reminder succeeded
                // can still show the button. A known id only shows the toast and hides the button;
                // any other id makes the presenter send the SMS request.
                holder.viewResource(R.id.dfbtn_flowitem_dxcs).setOnClickListener(new View.OnClickListener() {    //短信催缴
                    @Override
                    public void onClick(View v) {
                        tempOrderId = String.valueOf(model.getId());
                        if (listOrderId == null || listOrderId.contains(tempOrderId)) {
                            ToastUtils.showShort(DFasterAOrderFlow.this, "已提醒乘客");
                            holder.viewResource(R.id.dfbtn_flowitem_dxcs).setVisibility(View.GONE);
                        } else {
                            getP().warnSMS(String.valueOf(model.getId()));
                        }
                    }
                });

                // Offline payment only tells the driver to contact support; no request is sent.
                holder.viewResource(R.id.dfbtn_flowitem_xxzf).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShort(DFasterAOrderFlow.this, "请联系客服");
                    }
                });
            }
        };

        mViewBinding.dfasterFlowRvLsmx.setAdapter(mOrderAdapter);
    }


    private void attachData(FlowDetailEnty.DataBean flowEnty) {
        // Null data leaves the previous totals and rows on screen.
        if (flowEnty == null)
            return;

        mViewBinding.dfasterTvZe.setText(String.valueOf(flowEnty.getSumCash()));   //总金额
        mViewBinding.dftvFlowBasecash.setText(String.valueOf(flowEnty.getOrderCash()));   //基础金额
        mViewBinding.dftvFlowReward.setText(String.valueOf(flowEnty.getRewardCash()));   //奖励金额
        mViewBinding.dftvFlowOther.setText(String.valueOf(flowEnty.getOtherCash()));   //其他

        // mOrderList takes the orders in server order. The response's own list is then reversed in
        // place and given to the adapter, so rows appear in reverse server order. The count below
        // reads mOrderList, which holds the same number of orders.
        mOrderList.clear();
        mOrderList.addAll(flowEnty.getOrders());
        Collections.reverse(flowEnty.getOrders());
        mOrderAdapter.refresh(flowEnty.getOrders());
        mViewBinding.dfTvOrdernum.setText("共\t" + mOrderList.size() + "\t单");
    }

    @Override
    protected void onDestroy() {
        // The set is written only here, so it carries over to later openings of this screen.
        DiskCache.getInstance(this).put("ORDERID", listOrderId);
        super.onDestroy();
    }
}
