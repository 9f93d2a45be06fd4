/*
 * Compound row view that inflates a label and a content TextView into itself. It takes their
 * starting text from CommonItemView XML attributes and offers setters for the content text and
 * color.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenretra.userapp.R;

public class CommonItemView extends FrameLayout {

    /**
     * Public and final; assigned once in the three-argument constructor, which the other two
     * constructors reach by chaining.
     */
    public final TextView mTvLabel;
    public final TextView mTvContent;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read before inflating but applied only after the TextViews exist, and
        // recycled straight after, so typedArray must not be used past initView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);

        // With attachToRoot true the returned view is this FrameLayout itself, so the lookups
        // below search its newly added children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_common_item, this, true);
        mTvLabel = (TextView) inflate.findViewById(R.id.tv_label);
        mTvContent = (TextView) inflate.findViewById(R.id.tv_content);

        initView(typedArray);

        typedArray.recycle();
    }

    private void initView(TypedArray typedArray) {
        // 下标为 R.styleable.CommonItemView 中属性的位置：1 为标签，0 为内容
        String label = typedArray.getString(1);
        mTvLabel.setText(label);

        String content = typedArray.getString(0);
        mTvContent.setText(content);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setContentColor(int color) {
        mTvContent.setTextColor(color);
    }
    /**
     * Sets text and color in one call on the content view only; the label is never changed after
     * construction.
     */
    public void setContentAndrColor(String content, int color) {
        mTvContent.setText(content);
        mTvContent.setTextColor(color);
    }

    public String getContent() {
        return mTvContent.getText().toString();
    }

}
