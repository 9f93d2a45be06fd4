/*
 * Bottom-anchored dialog offering cancel order, keep order, itinerary change and add-thanks-fee
 * actions. The constructor applies style, layout, position and animation, then initView looks up
 * the views; callers attach their own listeners and visibilities afterwards through the setters,
 * which rely on the fields initView fills.
 */
package com.zenretra.userapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.zenretra.userapp.R;

/**
 * 取消订单对话框
 */
public class CancelOrderDialog extends Dialog {

    private Context context;
    private TextView tv_cancelOrder;
    private TextView tv_NocancelOrder;
    private TextView tv_ItineraryMdification;
    private LinearLayout lay_addThanksFee;


    public CancelOrderDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        // DialogUtil adjusts the layout and sets bottom gravity before the content is set; the
        // slide-from-bottom animation is applied to the window afterwards.
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_cancelorder);
        getWindow().setWindowAnimations(R.style.dialogfrombottom);
        initView();
    }

    private void initView() {
        tv_ItineraryMdification = (TextView) findViewById(R.id.tv_Itinerary_modification);
        tv_cancelOrder = (TextView) findViewById(R.id.tv_cancelOrder);
        tv_NocancelOrder = (TextView) findViewById(R.id.tv_NoCancelOrder);
        // Only the keep-order option has a built-in action, which just closes the dialog; the
        // other options do nothing until a setter attaches a listener.
        tv_NocancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        lay_addThanksFee = (LinearLayout) findViewById(R.id.lay_addThanksFee);
    }

    /**
     * 设置行程修改事件
     *
     * @param listener
     */
    public void setItineraryMdificationOnClickListener(View.OnClickListener listener) {
        tv_ItineraryMdification.setOnClickListener(listener);
    }

    /**
     * 设置取消订单事件
     *
     * @param listener
     */
    public void setCancelOrderOnClickListener(View.OnClickListener listener) {
        tv_cancelOrder.setOnClickListener(listener);
    }

    /**
     * 设置加感谢费事件
     *
     * @param listener
     */
    public void setAddThanksFeeOnClickListener(View.OnClickListener listener) {
        // The listener goes on the whole LinearLayout, so a tap anywhere in that row triggers it.
        lay_addThanksFee.setOnClickListener(listener);
    }

    /**
     * 设置加感谢费是否可见
     *
     * @param visibility
     */
    public void setAddThanksFeeVisibility(int visibility) {
        // Takes a View visibility constant such as View.GONE or View.VISIBLE.
        lay_addThanksFee.setVisibility(visibility);
    }

    public void setItineraryMdificationVisibility(int visibility) {
        tv_ItineraryMdification.setVisibility(visibility);
    }
}
