/*
 * ImageView that, when it has a drawable, takes the width it is offered and sets the height from
 * the drawable's aspect ratio, rounding up. Without a drawable it measures like a normal
 * ImageView.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // keep the drawable's aspect ratio at the given width
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 1080 with a 400×300 drawable gives 810. Width 100 with a 3×1 drawable
            // gives 33.3, rounded up to 34.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);

        } else {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }
    }
}
