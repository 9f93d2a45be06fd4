/*
 * Abstract, centered message dialog with a title, a message and up to two buttons, whose texts,
 * second-button visibility and click actions come from subclass methods. The constructor calls
 * initView, so every one of these abstract methods runs during superclass construction, before the
 * subclass's own field initializers; overrides must not rely on subclass instance fields. Each
 * button runs its action and then dismisses the dialog.
 */
package com.quatetra.user_faster.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.quatetra.user_faster.R;

public abstract class PublicMsgDialog extends Dialog {

    private TextView title;
    private TextView mMessage;
    private TextView mSure1;
    private TextView mSure;
    private View sure1_view;

    protected abstract String setTitle();

    protected abstract String setMessage();

    protected abstract String setSureTitle();

    protected abstract void setSure();

    protected abstract String setSure1Title();

    protected abstract void setSure1();

    /**
     * @return 返回VISIBLE为可见，其他都为隐藏
     */
    protected abstract int setSure1VisibilityGONE();

    public PublicMsgDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);

        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.CENTER);

        setContentView(R.layout.ufaster_dialog_public_msg);
        // The dialog closes only through one of its buttons unless
        // setPublicMsgDialogCanceledOnTouchOutside turns this back on.
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {

        title = (TextView) this.findViewById(R.id.title);
        title.setText(setTitle());

        mMessage = (TextView) this.findViewById(R.id.message);
        mMessage.setText(setMessage());

        mSure = (TextView) this.findViewById(R.id.sure);
        mSure1 = (TextView) this.findViewById(R.id.sure1);
        sure1_view = (View) this.findViewById(R.id.sure1_view);

        mSure.setText(setSureTitle());
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs before dismiss, so it still sees the dialog as showing.
                setSure();
                dismiss();
            }
        });

        // The return value goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or
        // GONE. The method is called three times and should give the same value each time.
        mSure1.setVisibility(setSure1VisibilityGONE());
        sure1_view.setVisibility(setSure1VisibilityGONE());
        // The second title is asked for only when that button is visible.
        if(setSure1VisibilityGONE() == View.VISIBLE){
            mSure1.setText(setSure1Title());
        }
        // The listener is attached even when the button is hidden; a hidden view gets no clicks.
        mSure1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSure1();
                dismiss();
            }
        });
    }

    /**
     * A public wrapper so callers can re-enable outside-touch cancelling after the constructor
     * turned it off.
     */
    public void setPublicMsgDialogCanceledOnTouchOutside(boolean cancelable){
        setCanceledOnTouchOutside(cancelable);
    }
}
