/*
 * Share sheet with two share options and a cancel icon. Each option reports its index to an
 * optional listener and then closes the dialog. The cancel icon only closes it.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenretra.userapp.R;

public class ShareTripDialog extends Dialog {
    /**
     * pos is 0 for the WX option and 1 for the PYQ option.
     */
    public  interface  OnMenuItemClicked{
        void onItemClicked(int pos);
    }
    private OnMenuItemClicked onMenuItemClicked;

    public void setOnMenuItemClicked(OnMenuItemClicked onMenuItemClicked) {
        this.onMenuItemClicked = onMenuItemClicked;
    }
    public  ShareTripDialog(Context context){
        // Content is set before initView, because the findViewById calls need the inflated layout.
        super(context, R.style.ShareDriverDialog);
        setContentView(R.layout.dialog_sharetrip);
        initView();
    }

    private TextView tvSharePYQ;
    private TextView tvShareWX;
    private ImageView ivCancle;
    private void initView(){
        tvSharePYQ=(TextView)findViewById(R.id.dialog_tv_pyq);
        tvShareWX=(TextView)findViewById(R.id.dialog_tv_wx);
        ivCancle=(ImageView)findViewById(R.id.dialog_iv_cancle);

        // Cancel dismisses without notifying the listener.
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvShareWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss below runs whether or not a listener is set.
                if (onMenuItemClicked!=null){
                    onMenuItemClicked.onItemClicked(0);
                }
                dismiss();
            }
        });
        tvSharePYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMenuItemClicked!=null){
                    onMenuItemClicked.onItemClicked(1);
                }
                dismiss();
            }
        });
    }
}
