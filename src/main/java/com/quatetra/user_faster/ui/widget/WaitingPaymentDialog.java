/*
 * Bottom-anchored dialog for an unpaid order, showing start and end positions, the total price and
 * coupon text, with pay, cancel, coupon and fee-detail click targets. The constructor inflates the
 * layout and binds each view. After that, callers push text and listeners through the setters,
 * which skip null input and leave the current value unchanged.
 */
package com.quatetra.user_faster.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.quatetra.user_faster.R;

/**
 * 功能描述： 待支付订单界面
 */
public class WaitingPaymentDialog extends Dialog {

    private TextView tv_start_position;
    private TextView tv_end_position;
    private TextView tv_jg;
    private Button btn_zhifu;
    private Button btn_quxiao;
    private TextView tv_youhuijuan;
    private TextView tv_huiyongmingxi;
    private LinearLayout ll_youhuijuan;
    private Context context = null;

    public WaitingPaymentDialog(@NonNull Context context) {
        this(context, 0);
    }

    public WaitingPaymentDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.ufaster_CommonDialogStyle);
        this.context = context;
        //让dialog宽高自适应，适应不同的手机。底部显示。
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.ufaster_dialog_waiting_payment);
        getWindow().setWindowAnimations(R.style.ufaster_dialogfrombottom);

        tv_start_position = findViewById(R.id.tv_dialog_start_position);
        tv_end_position = findViewById(R.id.tv_dialog_end_position);
        tv_jg = findViewById(R.id.tv_jg);
        btn_zhifu = findViewById(R.id.btn_zhifu);
        btn_quxiao = findViewById(R.id.btn_quxiao);
        tv_youhuijuan = findViewById(R.id.tv_youhuijuan);//费用优惠券
        tv_huiyongmingxi = findViewById(R.id.tv_huiyongmingxi);
        ll_youhuijuan = findViewById(R.id.ll_youhuijuan);//优惠券
    }

    /**
     * Each listener setter here ignores null, so a listener attached earlier stays in place.
     */
    public void setLLYouHuiJuanOnclick(View.OnClickListener onClickListener) {
        if (onClickListener != null)
            ll_youhuijuan.setOnClickListener(onClickListener);
    }

    public void setTvFeiYongMingXiOnclick(View.OnClickListener onClickListener) {
        if (onClickListener != null)
            tv_huiyongmingxi.setOnClickListener(onClickListener);
    }

    /**
     * Null or empty text is ignored, leaving whatever the layout or an earlier call put there;
     * setTvJG behaves the same way.
     */
    public void setTvYouHuiJuanText(String youHuiJuan) {
        if (!TextUtils.isEmpty(youHuiJuan))
            tv_youhuijuan.setText(youHuiJuan);
    }

    public void setBtnZhiFuOnclick(View.OnClickListener onClickListener) {
        if (onClickListener != null)
            btn_zhifu.setOnClickListener(onClickListener);
    }

    public void setBtnQuXiaoOnclick(View.OnClickListener onClickListener) {
        if (onClickListener != null)
            btn_quxiao.setOnClickListener(onClickListener);
    }

    public void setTvJG(String zongJG) {
        if (!TextUtils.isEmpty(zongJG))
            tv_jg.setText(zongJG);
    }

    /**
     * Only null is skipped here and in setTvEndPosition, so an empty string does clear the
     * position text.
     */
    public void setTvStartPosition(String startposition) {
        if (startposition != null)
            tv_start_position.setText(startposition);
    }

    public void setTvEndPosition(String endposition) {
        if (endposition != null)
            tv_end_position.setText(endposition);
    }
}
