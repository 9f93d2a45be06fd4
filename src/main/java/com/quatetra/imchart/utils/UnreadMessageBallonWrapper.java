package com.quatetra.imchart.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * The balloon over the chat list that counts messages arrived while the list is scrolled up; a tap
 * calls fireOnClickBallon.
 */
public abstract class UnreadMessageBallonWrapper {
    private final TextView ballon;
    private int unreadCount = 0;

    public UnreadMessageBallonWrapper(Activity activity, int viewId) {
        ballon = (TextView) activity.findViewById(viewId);
        ballon.setVisibility(View.GONE);
        ballon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fireOnClickBallon();
            }
        });
    }

    protected abstract void fireOnClickBallon();

    public void addUnreadCount(int count) {
        unreadCount += count;
        ballon.setText(String.valueOf(unreadCount));
        ballon.setVisibility(View.VISIBLE);
    }

    public void resetUnreadCount() {
        unreadCount = 0;
        ballon.setVisibility(View.GONE);
    }
}
