/*
 * Builds a dialog from the appact_dialog layout with an icon and two image buttons. The Builder
 * constructor inflates the layout and finds the views, the set methods fill in backgrounds and the
 * first button's listener, and create() wires the clicks and returns the dialog. Setters must run
 * after the constructor and before create(), which reads the stored listener.
 */
package com.zenretra.userapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenretra.userapp.R;

public class ActInfoDialog extends Dialog {

    /**
     * Private, so instances come only from Builder, which supplies the theme.
     */
    private ActInfoDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private ActInfoDialog mActInfoDialog;
        private View mLayout;
        private View mIcon;
        private ImageView mIconButton1, mIconButton2;
        /**
         * Kept here rather than attached at once, because create() wraps it so the dialog is
         * dismissed before the caller's listener runs.
         */
        private View.OnClickListener mIconButtonClickListener1;

        public Builder setmIcon(int resId) {
            mIcon.setBackgroundResource(resId);
            return this;
        }

        public Builder setmIconButton1(int resId, View.OnClickListener listener) {
            mIconButton1.setBackgroundResource(resId);
            mIconButtonClickListener1 = listener;
            return this;
        }

        public Builder setmIconButton2(int resId) {
            mIconButton2.setBackgroundResource(resId);
            return this;
        }

        public Builder(Context context) {

            mActInfoDialog = new ActInfoDialog(context, R.style.ActionSheetDialogStyle);
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.appact_dialog, null, false);
            mActInfoDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mIcon = mLayout.findViewById(R.id.dialog_icon);
            mIconButton1 = (ImageView) mLayout.findViewById(R.id.dialog_button1);
            mIconButton2 = (ImageView) mLayout.findViewById(R.id.dialog_button2);
        }

        public ActInfoDialog create() {
            // Button 1 dismisses first, then forwards the same click view to the listener given to
            // setmIconButton1.
            mIconButton1.setOnClickListener(v -> {
                mActInfoDialog.dismiss();
                mIconButtonClickListener1.onClick(v);
            });
            mIconButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mActInfoDialog.dismiss();
                }
            });
            mActInfoDialog.setContentView(mLayout);
            // The back key cancels the dialog, but touches outside it do not.
            mActInfoDialog.setCancelable(true);
            mActInfoDialog.setCanceledOnTouchOutside(false);
            return mActInfoDialog;
        }

    }

}
