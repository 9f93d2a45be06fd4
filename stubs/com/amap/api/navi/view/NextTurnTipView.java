// Stand-in for AMap's navigation SDK (com.amap.api.navi): the next-turn arrow; shows the app's custom drawable for an icon type
// (custom icons are indexed by icon type).
package com.amap.api.navi.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NextTurnTipView extends ImageView {

    private int[] mIconIds;

    public NextTurnTipView(Context context) {
        super(context);
    }

    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NextTurnTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomIconTypes(Resources res, int[] iconIds) {
        mIconIds = iconIds;
    }

    public void setIconType(int iconType) {
        if (mIconIds != null && iconType >= 0 && iconType < mIconIds.length && mIconIds[iconType] != 0) {
            setImageResource(mIconIds[iconType]);
        }
    }
}
