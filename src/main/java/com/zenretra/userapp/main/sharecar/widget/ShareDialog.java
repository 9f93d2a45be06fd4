package com.zenretra.userapp.main.sharecar.widget;

import android.content.Context;

/** The WeChat share sheet (friend or moments), on the trip share dialog's layout. */
public class ShareDialog extends ShareTripDialog {

    public ShareDialog(Context context) {
        super(context);
    }

    public void setOnClickSelectListener(final OnClickSelectListener listener) {
        setOnMenuItemClicked(new OnMenuItemClicked() {
            @Override
            public void onItemClicked(int pos) {
                if (listener == null) {
                    return;
                }
                if (pos == 0) {
                    listener.onClickItemWechat();
                } else {
                    listener.onClickItemFriendCircle();
                }
            }
        });
    }

    public interface OnClickSelectListener {
        void onClickItemWechat();

        void onClickItemFriendCircle();
    }
}
