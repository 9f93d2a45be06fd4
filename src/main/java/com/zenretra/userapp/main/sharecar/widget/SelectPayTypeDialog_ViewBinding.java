/*
 * ButterKnife binding for SelectPayTypeDialog. The constructor looks up four views by id and
 * writes them into the dialog's package-visible fields; unbind sets those fields back to null.
 * findRequiredViewAsType throws if an id is missing or the view has another type, so the layout
 * must contain all four.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenretra.userapp.R;

public class SelectPayTypeDialog_ViewBinding implements Unbinder {
    private SelectPayTypeDialog target;

    @UiThread
    public SelectPayTypeDialog_ViewBinding(SelectPayTypeDialog target) {
        // Uses the dialog window's decor view as the root that the views are searched in.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPayTypeDialog_ViewBinding(SelectPayTypeDialog target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
        target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
        target.mIvYue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'mIvYue'", ResizableImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPayTypeDialog target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mIvWechat = null;
        target.mIvAlipay = null;
        target.mIvYue = null;
    }
}
