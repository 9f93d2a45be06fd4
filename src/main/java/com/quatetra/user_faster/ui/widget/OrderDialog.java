/*
 * Bottom-anchored order confirmation dialog that shows the trip time, start and end points, price,
 * coupon and a call button, plus a choice between calling only one vehicle type and calling two at
 * once. The constructor inflates the layout, binds every view and applies typeName to the labels.
 * The two row click handlers swap the marker views, the background and the button text, and report
 * the choice through OnCallTypeChoice. Callers attach click listeners and texts through setters
 * after construction. Most setters ignore empty text or a null listener, so the earlier value
 * stays.
 */
package com.quatetra.user_faster.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.quatetra.user_faster.R;

public class OrderDialog extends Dialog {

    private TextView tv_label;
    private TextView tv_time;
    private TextView tv_start_position;
    private TextView tv_end_position;
    private TextView tv_jg;
    private Button btn_hjkc;
    private LinearLayout ll_youhuijuan;
    private TextView tv_youhuijuan;
    private TextView tv_huiyongmingxi;

    private TextView tvFaster;
    private RelativeLayout rlBothCllCar; //同时呼叫
    private RelativeLayout rlOnlyKCar; //单独呼叫

    private View vBoth;
    private View vOnly;

    /**
     * Filled by setTvJG; the main price line gets the same text only for the "快车" type.
     */
    private TextView tvBothKcarfee; // 费用  --快车的费用
    /**
     * Filled by setSFfee; the main price line gets the same text only for the "顺风车" type.
     */
    private TextView tvBothSFcarfee; // 费用  --顺风车的费用

    private LinearLayout llBothfee; // 费用
    private LinearLayout llOnlyfee; // 费用
    private TextView tvOnlyName;
    private TextView tvOnlyCarType;

    private OnCallTypeChoice onCallTypeChoice;
    /**
     * The constructor overwrites this default with its argument. It must be non-null when setTvJG
     * or setSFfee is called, since both call equals on it.
     */
    private String typeName = "快车";


    public OrderDialog(@NonNull final Context context, final int requestType, String typeName) {
        super(context, R.style.ufaster_CommonDialogStyle);
        this.typeName = typeName;

        // Layout and gravity are set before setContentView; views are looked up only after it,
        // since findViewById needs the inflated content.
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.ufaster_dialog_order);

        Window w = this.getWindow();
        //从底部弹出的动画
        w.setWindowAnimations(R.style.ufaster_dialogfrombottom);

        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_start_position = (TextView) findViewById(R.id.tv_dialog_start_position);
        tv_end_position = (TextView) findViewById(R.id.tv_dialog_end_position);
        tv_jg = (TextView) findViewById(R.id.tv_jg);
        btn_hjkc = (Button) findViewById(R.id.btn_hjkc);
        tv_youhuijuan = (TextView) findViewById(R.id.tv_youhuijuan);
        tv_huiyongmingxi = (TextView) findViewById(R.id.tv_huiyongmingxi);
        ll_youhuijuan = (LinearLayout) findViewById(R.id.ll_youhuijuan);


        tvFaster = (TextView) findViewById(R.id.tv_both_faster);
        rlBothCllCar = (RelativeLayout) findViewById(R.id.rl_both_callcar);
        rlOnlyKCar = (RelativeLayout) findViewById(R.id.rl_only_kcar);

        vBoth = (View) findViewById(R.id.v_both_callcar);
        vOnly = (View) findViewById(R.id.v_only_kcar);

        tvBothKcarfee = (TextView) findViewById(R.id.tv_both_kcarfee);
        tvBothSFcarfee = (TextView) findViewById(R.id.tv_both_sfcarfee);

        llBothfee = (LinearLayout) findViewById(R.id.ll_both_fee);
        llOnlyfee = (LinearLayout) findViewById(R.id.ll_only_kcarfee);
        tvOnlyName = (TextView) findViewById(R.id.tv_only);
        tvOnlyCarType = (TextView) findViewById(R.id.tv_only_sfcar_name);

        // A null or empty typeName leaves the texts the layout defines.
        if(!TextUtils.isEmpty(typeName)) {
            tvOnlyName.setText(typeName);
            btn_hjkc.setText("呼叫" + typeName);
            tvOnlyCarType.setText(typeName);
        }

        rlBothCllCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the choice before the views change; without a listener only
                // the views change.
                if (onCallTypeChoice != null) {
                    onCallTypeChoice.onBothCallChoice(true);
                }
                // Choosing the both row hides vBoth and shows vOnly; the other row does the
                // reverse, so after any click exactly one of the two is visible.
                vBoth.setVisibility(View.GONE);
                vOnly.setVisibility(View.VISIBLE);
                tvFaster.setBackground(context.getResources().getDrawable(R.mipmap.ic_both_textbg));
                btn_hjkc.setText("同时呼叫");
            }
        });

        rlOnlyKCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallTypeChoice != null) {
                    onCallTypeChoice.onBothCallChoice(false);
                }
                vBoth.setVisibility(View.VISIBLE);
                vOnly.setVisibility(View.GONE);
                tvFaster.setBackground(context.getResources().getDrawable(R.mipmap.ic_both_textbggray));
                // This restores the same button text the constructor set from typeName.
                btn_hjkc.setText("呼叫" + typeName);
            }
        });
    }
    public OrderDialog(@NonNull Context context, String typeName) {
        this(context, 0, typeName);
    }

    public void setLLYouHuiJuanOnclick(View.OnClickListener listener){
        if(listener!=null){
            ll_youhuijuan.setOnClickListener(listener);
        }
    }

    public void setOnCallTypeChoice(OnCallTypeChoice onCallTypeChoice) {
        this.onCallTypeChoice = onCallTypeChoice;
    }

    public void setTvFeiYongMingXiOnclick(View.OnClickListener listener){
        if(listener!=null){
            tv_huiyongmingxi.setOnClickListener(listener);
        }
    }

    /**
     * Empty text is ignored, so the coupon line keeps its earlier text.
     */
    public void setTvYouHuiJuanText(String ss){
        if (!TextUtils.isEmpty(ss)) {
            tv_youhuijuan.setText(ss);
        }
    }

    public void setBtnHJKCOnclick(View.OnClickListener listener){
        if(listener!=null){
            btn_hjkc.setOnClickListener(listener);
        }
    }

    public void setTvLabel(String ss){
        if (!TextUtils.isEmpty(ss)) {
            tv_label.setText(ss);
        }
    }

    /**
     * Unlike the other text setters, this one writes null or empty text as well.
     */
    public void setTvTime(String time) {
        tv_time.setText(time);
    }

    /**
     * For typeName "顺风车", setTvJG("20") fills only the both-call fast fee, and the main price line
     * is left to setSFfee.
     */
    public void setTvJG(String ss){
        if (!TextUtils.isEmpty(ss)) {
            if (typeName.equals("快车")) {
                tv_jg.setText(ss);
            }
            tvBothKcarfee.setText(ss);
        }
    }

    public void setSFfee(String ss) {
        if (!TextUtils.isEmpty(ss)) {
            if (typeName.equals("顺风车")) {
                tv_jg.setText(ss);
            }
            tvBothSFcarfee.setText(ss);
        }
    }

    /**
     * Only null is skipped; an empty string clears the field.
     */
    public void setTvStartPosition(String s){
        if(s != null) {
            tv_start_position.setText(s);
        }
    }
    public void setTvEndPosition(String s){
        if(s != null) {
            tv_end_position.setText(s);
        }
    }

    /**
     * Implemented by the caller and called from the two row click handlers in the constructor.
     */
    public interface OnCallTypeChoice {
        /**
         * 返回两车同时呼叫 还是单车呼叫
         * @param isBoth 是否两车同时呼叫
         */
        void onBothCallChoice(boolean isBoth);
    }
}
