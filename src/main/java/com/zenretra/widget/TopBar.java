/*
 * Builds a title bar from an inflated layout with a back icon, left text, a centre title, right
 * text and a right icon, set up from XML attributes in init. Clicks on the back icon, and on the
 * title when it carries a right drawable, go to this view's onClick, which acts only on the back
 * icon by calling the host activity's onBackPressed. The right text also starts out sending clicks
 * there, until setRightClickListener gives one listener to both the right text and the right icon.
 * The public setters change the content after construction.
 */
package com.zenretra.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TopBar extends RelativeLayout implements View.OnClickListener {
    private ImageView ivLeft;
    private TextView tvCenter;
    private TextView tvRight;
    private TextView tvLeft;
    private ImageView ivRight;

    /**
     * With null attributes, init's obtainStyledAttributes returns only the defaults, so the
     * code-only bar shows the back icon, a black title and hidden right text.
     */
    public TopBar(Context context) {
        super(context);
        init(context, null);
    }


    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    /**
     * Public and called from both constructors; calling it again would inflate a second copy of
     * the layout into this view.
     */
    public void init(Context context, AttributeSet attrs) {
       LayoutInflater.from(context).inflate(R.layout.view_toolbar,this,true);

        //左边图标
        ivLeft = (ImageView) findViewById(R.id.back);
        ivLeft.setOnClickListener(this);
        //标题
        tvCenter = (TextView) findViewById(R.id.toolbar_title);
        //右边文字
        tvRight = (TextView) findViewById(R.id.toolbar_right);
        tvRight.setOnClickListener(this);

        tvLeft = (TextView) findViewById(R.id.tv_left);

        ivRight = (ImageView) findViewById(R.id.iv_right);
        //设置属性
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TopBar);

        // The back icon is visible unless show_back_icon is false.
        showBackIcon(attributes.getBoolean(R.styleable.TopBar_show_back_icon, true));
        // With no back_icon attribute this is null, and the layout's image for the back view is
        // kept.
        Drawable backIcon = attributes.getDrawable(R.styleable.TopBar_back_icon);
        if (backIcon != null) setBackIcon(backIcon);

        setTitle(attributes.getString(R.styleable.TopBar_center_title));
        setTitleColor(attributes.getColor(R.styleable.TopBar_center_title_color, Color.parseColor("#000000")));
        Drawable centerDrawableRight = attributes.getDrawable(R.styleable.TopBar_center_title_drawable_right);
        if (centerDrawableRight != null) {
            tvCenter.setCompoundDrawablesWithIntrinsicBounds(null, null, centerDrawableRight, null);
            tvCenter.setOnClickListener(this);
        }

        // setRightText always makes the right text visible, so the visibility line after it must
        // come later to decide the final state, which is hidden by default.
        setRightText(attributes.getString(R.styleable.TopBar_right_text));
        setRightTextColor(attributes.getColor(R.styleable.TopBar_right_text_color, Color.parseColor("#666666")));
        //右边文字显示隐藏
        tvRight.setVisibility(attributes.getBoolean(R.styleable.TopBar_show_right_text, false) ? View.VISIBLE : View.GONE);

        // The right icon is shown only when a drawable is given; otherwise it keeps the layout's
        // visibility.
        Drawable drawableRight = attributes.getDrawable(R.styleable.TopBar_right_drawable);
        if (drawableRight != null) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageDrawable(drawableRight);
        }

        setLeftText(attributes.getString(R.styleable.TopBar_left_text));

        // recycle is called after the last attribute read, since a recycled TypedArray must not be
        // read again.
        attributes.recycle();
        //背景
        if (getBackground() != null) {
            findViewById(R.id.rl_container).setBackground(getBackground());
        }
    }

    private void setBackIcon(Drawable drawable) {
        ivLeft.setImageDrawable(drawable);
    }

    private void showBackIcon(boolean visible) {
        ivLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    //设置标题
    public void setTitle(String centerTitle) {
        tvCenter.setText(centerTitle);

    }


    //设置标题颜色
    public void setTitleColor(int titleColor) {
        tvCenter.setTextColor(titleColor);
    }


    //设置右边文本
    public void setRightText(String rightText) {

        // Any call, even with null or empty text, makes the right text visible.
        if (tvRight.getVisibility() != View.VISIBLE) tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(TextUtils.isEmpty(rightText) ? "" : rightText);
    }


    //设置右边点击事件
    public void setRightClickListener(View.OnClickListener listener) {
        // Replaces the listener that init set on the right text, and gives the right icon a
        // listener, which init never sets.
        tvRight.setOnClickListener(listener);
        ivRight.setOnClickListener(listener);
    }


    //设置左边的文本
    public void setLeftText(String text) {
        tvLeft.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    //设置右边文字颜色
    public void setRightTextColor(int rightTextColor) {
        tvRight.setTextColor(rightTextColor);
    }

    @Override
    public void onClick(View view) {
        // The cast requires the view's context to be an Activity; with any other context, clicking
        // the back icon throws ClassCastException.
        if (view.getId() == R.id.back) {
            ((Activity) (getContext())).onBackPressed();
        }
    }
}
