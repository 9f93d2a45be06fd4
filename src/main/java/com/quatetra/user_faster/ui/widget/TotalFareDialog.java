/*
 * Bottom-anchored dialog that shows a fare total with a pay button, a fee-detail link, a coupon
 * picker and a points-discount checkbox. The constructor inflates the layout and binds the views,
 * then wires the checkbox so that checking it disables the coupon picker and shows a hint view.
 * Callers fill in text and listeners through the setters and read the checkbox state through
 * getCoinsChoice.
 */
package com.quatetra.user_faster.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.quatetra.user_faster.R;

/**
 * 功能描述：合计
 */
public class TotalFareDialog extends Dialog {

    private TextView tv_huiyongmingxi;
    private Button btn_zfdd;
    private TextView tv_jg;
    private TextView tvXuanq;
    //优惠券
    private RelativeLayout mRlCoins;//积分优惠 布局
    private TextView mTvCoins; //可优惠消息
    private CheckBox mCbCoins; //选中
    private View mVCoups;

    public TotalFareDialog(@NonNull Context context) {
        this(context, 0);
    }

    public TotalFareDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.ufaster_CommonDialogStyle);
        //让dialog宽高自适应，适应不同的手机。底部显示。
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);

        setContentView(R.layout.ufaster_dialog_total_fare);
        getWindow().setWindowAnimations(R.style.ufaster_dialogfrombottom);

        tv_jg = findViewById(R.id.tv_jg);
        tv_huiyongmingxi = findViewById(R.id.tv_huiyongmingxi);
        tvXuanq = findViewById(R.id.tv_xuan_yhq);
        btn_zfdd = findViewById(R.id.btn_zfdd);
        mRlCoins = findViewById(R.id.rl_uf_coins);
        mTvCoins = findViewById(R.id.tv_uf_coins_num);
        mCbCoins = findViewById(R.id.cb_uf_coins_select);
        mVCoups = findViewById(R.id.v_uf_coups_hint);

        // Points and coupons are mutually exclusive here. While the box is checked, the coupon
        // text is disabled, replaced by a fixed notice, and the hint view shows. Unchecking
        // restores the picker label and hides the hint. Any text set through setQuanMoney is
        // overwritten on each toggle.
        mCbCoins.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mVCoups.setVisibility(View.VISIBLE);
                    tvXuanq.setEnabled(false);
                    tvXuanq.setText("无法同时使用优惠券");
                } else {
                    mVCoups.setVisibility(View.GONE);
                    tvXuanq.setEnabled(true);
                    tvXuanq.setText("选择优惠券");
                }
            }
        });
    }

    //优惠券接口
    public boolean getCoinsChoice() {
        // Returns false when the checkbox was not found in the layout, so callers cannot tell a
        // missing view from an unchecked box.
        return mCbCoins != null && mCbCoins.isChecked();
    }

    public void setCoinsChoice(boolean cbcoins) {
        if (mCbCoins != null) {
            // setChecked fires the listener above when the state actually changes, so this also
            // updates the coupon text and the hint view.
            mCbCoins.setChecked(cbcoins);
        }
    }

    public void setCoinsInfo(String coinsinfo) {
        if (mTvCoins != null) {
            mTvCoins.setText(coinsinfo);
        }
    }

    public void setRlCoinsVisible(boolean visible) {
        if (mRlCoins != null) {
            if (visible) {
                mRlCoins.setVisibility(View.VISIBLE);
            } else {
                mRlCoins.setVisibility(View.GONE);
            }
        }

    }

    public void setHeJiMoney(String heJiMoney) {
        // This setter has no null check on the view, so it relies on the layout containing tv_jg.
        tv_jg.setText(heJiMoney);
    }

    public void setQuanMoney(String quanMoney) {
        if (tvXuanq != null) {
            tvXuanq.setText(quanMoney);
        }
    }

    public void setQuanVisible(boolean visible) {
        if (tvXuanq != null) {
            if (visible) {
                tvXuanq.setVisibility(View.VISIBLE);
            } else {
                tvXuanq.setVisibility(View.GONE);
            }
        }
    }

    public void setQuanOnClickListener(View.OnClickListener onClick) {
        // A null listener is ignored rather than clearing an existing one; the two listener
        // setters below behave the same way.
        if (onClick == null) return;
        if (tvXuanq != null) {
            tvXuanq.setOnClickListener(onClick);
        }
    }

    public void setZhiFuDingDanOnClickListener(View.OnClickListener onClick) {
        if (onClick == null) return;
        btn_zfdd.setOnClickListener(onClick);
    }

    public void setHuiYongMingXiOnClickListener(View.OnClickListener onClick){
        if (onClick == null) return;
        tv_huiyongmingxi.setOnClickListener(onClick);
    }
}
