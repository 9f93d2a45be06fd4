/*
 * Bottom payment-method dialog with two rows, each with a check image, where type records which
 * row is selected (1 or 2, starting at 1). Row clicks go through setSelectllEffect, which swaps
 * the check images and updates type, so getType tells the caller's confirm-button listener which
 * method was picked. Touching outside does not cancel it; the close icon and the confirm button do
 * whatever the listeners the caller supplies do.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.quatetra.user_faster.R;

public class PayDialog extends Dialog {

    private LinearLayout ll_wx;
    private LinearLayout ll_zfb;
    private Button btn_qrzf;
    private ImageView ic_off;

    private ImageView img_wx;
    private ImageView img_zfb;

    /**
     * 1   微信支付
     * 2   支付宝支付
     */
    private int type = 1;
    /**
     * Kept only to load the check drawables when the selection changes.
     */
    private Context context;


    public int getType() {
        return type;
    }


    public PayDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * requestType is accepted but not stored.
     */
    public PayDialog(@NonNull final Context context, final int requestType) {
        super(context, R.style.ufaster_CommonDialogStyle);
        this.context = context;
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.ufaster_dialog_pay);
        setCanceledOnTouchOutside(false);
        Window w = this.getWindow();
        //从底部弹出的动画
        w.setWindowAnimations(R.style.ufaster_dialogfrombottom);

        ll_wx = (LinearLayout) findViewById(R.id.ll_wx);
        ll_zfb = (LinearLayout) findViewById(R.id.ll_zfb);
        btn_qrzf = (Button) findViewById(R.id.btn_qrzf);
        img_wx = (ImageView) findViewById(R.id.img_wx);
        img_zfb = (ImageView) findViewById(R.id.img_zfb);
        ic_off = (ImageView) findViewById(R.id.ic_off);

        // The images are applied once up front so they match the starting type before any click.
        setSelectllEffect(type);

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectllEffect(1);
            }
        });

        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectllEffect(2);
            }
        });
    }

    /**
     * Any value other than 1 or 2 leaves both images and type unchanged.
     */
    private void setSelectllEffect(int currentseleect){
        if (currentseleect == 1) {
            img_wx.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check));
            img_zfb.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check_normal));
            type = 1;
        } else if (currentseleect == 2) {
            img_wx.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check_normal));
            img_zfb.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check));
            type = 2;
        }
    }

    public void setBtnQRZFText(String s) {
        if (!TextUtils.isEmpty(s)) {
            btn_qrzf.setText(s);
        }
    }

    /**
     * A null listener is ignored and the earlier one stays.
     */
    public void setBtnQRZFOnclick(View.OnClickListener listener) {
        if (listener != null) {
            btn_qrzf.setOnClickListener(listener);
        }
    }

    public void setBtnIcOffOnclick(View.OnClickListener listener) {
        if (listener != null) {
            ic_off.setOnClickListener(listener);
        }
    }

    /**
     * Unlike the other setters, this takes effect without any check.
     */
    public void setBtnQRZFEnabled(boolean enabled) {
        btn_qrzf.setEnabled(enabled);
    }

}
