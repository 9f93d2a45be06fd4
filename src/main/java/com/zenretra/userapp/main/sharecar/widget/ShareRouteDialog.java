/*
 * Shows the share-route layout as a dialog anchored to the bottom of the screen that slides in
 * with the dialogfrombottom animation, with its window layout adjusted through DialogUtil. It has
 * no listeners, so it closes only by the standard Dialog behaviour.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.zenretra.userapp.R;

public class ShareRouteDialog extends Dialog {
    public ShareRouteDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        setContentView(R.layout.dialog_share_route);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogfrombottom);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
    }

}
