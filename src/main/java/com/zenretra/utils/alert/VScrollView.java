/*
 * Caps the ScrollView's height at three fifths of the screen height and turns off the over-scroll
 * effect. Shorter content keeps its own height.
 */
package com.zenretra.utils.alert;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.zenretra.utils.ScreenUtils;

/**
 * 限制最大高度的ScrollView
 */
public class VScrollView extends ScrollView {

    public VScrollView(Context context) {
        this(context,null);
    }

    public VScrollView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public VScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalHeight = ScreenUtils.getScreenHeight(getContext());
        // For example, a screen height of 1920 px gives a cap of 1152 px.
        int vTotalHeight = (int) ((double) totalHeight / 5f * 3f);
        // AT_MOST replaces whatever height the parent offered, so shorter content keeps its height
        // and taller content is cut off at the cap and scrolls.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(vTotalHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
