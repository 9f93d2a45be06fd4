/*
 * Abstract, bottom-anchored dialog for cancelling an order. It shows a prompt from the subclass, a
 * wait button that only dismisses, a cancel button that runs QuXiaoDingDan and then dismisses, and
 * a rules link that runs Quxiaoguize and leaves the dialog open. The subclass supplies the text
 * and both actions.
 */
package com.quatetra.user_faster.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.quatetra.user_faster.R;

public abstract class QuXiaoDingDanDialog extends Dialog {

    private Button btn_zaidengdeng;
    private TextView btn_tv_dialog_quxiaodingdan;
    private TextView btn_tv_quxiaoguize;
    private TextView tv_ts_context;

    public abstract void QuXiaoDingDan();

    public abstract void Quxiaoguize();

    public abstract String setTsContext();

    public QuXiaoDingDanDialog(@NonNull final Context context) {
        this(context, 0);

    }

    /**
     * requestType is accepted but not used.
     */
    public QuXiaoDingDanDialog(@NonNull final Context context, final int requestType) {
        super(context, R.style.ufaster_CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.ufaster_dialog_qu_xiao_ding_dan);

        Window w = this.getWindow();
        //从底部弹出的动画
        w.setWindowAnimations(R.style.ufaster_dialogfrombottom);
        btn_tv_dialog_quxiaodingdan = (TextView) findViewById(R.id.btn_tv_dialog_quxiaodingdan);
        btn_tv_quxiaoguize = (TextView) findViewById(R.id.btn_tv_quxiaoguize);
        tv_ts_context = (TextView) findViewById(R.id.tv_ts_context);

        // setTsContext runs here, during superclass construction, before subclass field
        // initializers, so it must not read subclass instance fields.
        tv_ts_context.setText(setTsContext());

        btn_zaidengdeng = (Button) findViewById(R.id.btn_zaidengdeng);
        btn_zaidengdeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_tv_dialog_quxiaodingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cancel action runs before dismiss, so it still sees the dialog as showing.
                QuXiaoDingDan();

                dismiss();
            }
        });

        btn_tv_quxiaoguize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here, so the dialog stays open under whatever the rules action shows.
                Quxiaoguize();
            }
        });

    }
}
