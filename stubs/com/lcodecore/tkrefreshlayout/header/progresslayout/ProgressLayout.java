// Stand-in for TwinklingRefreshLayout's ProgressLayout header (com.lcodecore.tkrefreshlayout): carries the spinner colours.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ProgressLayout extends FrameLayout {
    private int[] mColors;
    private TwinklingRefreshLayout mOwner;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorSchemeResources(int... colorResIds) {
        mColors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            mColors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        if (mOwner != null) mOwner.setColorSchemeColors(mColors);
    }

    /** Called by the refresh layout this header is set on: its spinner takes the header's colours. */
    public void attachTo(TwinklingRefreshLayout owner) {
        mOwner = owner;
        if (mColors != null) owner.setColorSchemeColors(mColors);
    }
}
