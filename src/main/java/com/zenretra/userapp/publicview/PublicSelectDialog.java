/*
 * Bottom dialog with one wheel of strings that reports the chosen text and its index through
 * confirm. The constructor builds everything and seeds the selection with the first entry. The
 * wheel listener then tracks each change, and the confirm button passes the tracked pair before
 * closing.
 */
package com.zenretra.userapp.publicview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zenretra.userapp.R;

import java.util.ArrayList;

public abstract class PublicSelectDialog extends Dialog {
    private TextView mCancelTv;
    private TextView mConfirmTv;
    private WheelPicker mWheelpicker;
    private String selectData;
    private int mPosition;

    /**
     * strings must hold at least one entry, since the first one is read as the default; an empty
     * list throws.
     */
    protected PublicSelectDialog(@NonNull Context context, ArrayList<String> strings) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_shop_type);
        initId();
        initLayout();
        initWheelPicker(strings);
        initClick();

    }


    private void initId() {

        mCancelTv = (TextView) findViewById(R.id.Cancel_tv);
        mConfirmTv = (TextView) findViewById(R.id.Confirm_tv);
        mWheelpicker = (WheelPicker) findViewById(R.id.wheelpicker);

    }


    private void initLayout() {
        //设置布局显示为底部
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
    }

    private void initWheelPicker(ArrayList<String> strings) {

        mWheelpicker.setData(strings);

        // The defaults match the wheel's start position, so confirming without scrolling returns
        // item 0.
        selectData = strings.get(0);
        mPosition = 0;
        mWheelpicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                selectData = (String) data;
                // Text and index are updated together, so confirm always gets a matching pair.
                mPosition = position;
            }
        });

    }

    private void initClick() {

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the last item the wheel settled on, for example ("B", 1) after scrolling
                // to the second of A, B, C.
                confirm(selectData, mPosition);
                dismiss();
            }
        });

    }


    protected abstract void confirm(String select, int position);

}
