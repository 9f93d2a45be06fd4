package com.quatetra.user_faster.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's five-star bar. Declared clickable in the layout it takes the passenger's rating.
 */
public class RatingBar extends com.zenretra.userapp.mine.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isClickable()) {
            setOnRatingChangeListener(new OnRatingChangeListener() {
                @Override
                public void onRatingChange(float ratingCount) {
                }
            });
        }
    }

    /**
     * The number of filled stars, 0..5.
     */
    public int getProgress2() {
        return Math.round(getProgress() * 5);
    }
}
