/*
 * Clips the image to a rectangle with rounded corners before the normal image drawing runs.
 * onLayout caches the view size, and onDraw rebuilds one shared Path from that size on each draw,
 * so no clipping happens until a layout pass has set the size.
 */
package com.zenretra.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CustomRoundAngleImageView extends AppCompatImageView {
    float width, height;//图片的宽和高
    Path path;//剪裁路线

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);

    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);//低版本使用软件绘制，以支持clipPath
        }
        path = new Path();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制四个角都为圆角的矩形
        if (width >= 12 && height > 12) {
            // The same Path is reused on every draw, so without reset the segments would pile up.
            path.reset();
            path.moveTo(12, 0);
            path.lineTo(width - 12, 0);
            path.quadTo(width, 0, width, 12);
            path.lineTo(width, height - 12);
            path.quadTo(width, height, width - 12, height);
            path.lineTo(12, height);
            path.quadTo(0, height, 0, height - 12);
            path.lineTo(0, 12);
            path.quadTo(0, 0, 12, 0);
            // The clip must be set before super.onDraw so that the image is drawn inside the
            // rounded shape.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

}
