/*
 * Row holder for RecyclerView lists that makes the whole item view clickable and relays each click
 * to an AdapterView.OnItemClickListener, using the adapter position or, when that is negative, a
 * position set through setPosition. If the item view has no background, the constructor gives it
 * the theme's selectable item background. Chainable helpers look up child views by id and set
 * text, text color or an image on them.
 */
package com.quatetra.driver_faster.ui.main.adapter;

import android.content.res.Resources;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonBaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * -1 means no position was set; it matches RecyclerView.NO_POSITION, and onClick reads it only
     * when getAdapterPosition is negative.
     */
    private int mPosition = -1;
    /**
     * May be null, in which case onClick does nothing.
     */
    private final AdapterView.OnItemClickListener mListener;

    public CommonBaseHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        itemView.setOnClickListener(this);

        // Runs only when the layout gave no background, so a background set in XML is kept.
        if (itemView.getBackground() == null) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            int backgroundResId = 0;

            // 留白不变，只替换背景
            int paddingTop = itemView.getPaddingTop();
            int paddingBottom = itemView.getPaddingBottom();
            int paddingLeft = itemView.getPaddingLeft();
            int paddingRight = itemView.getPaddingRight();

            // With resolveRefs true the attribute is followed to its drawable, so resourceId holds
            // an id setBackgroundResource can use; if it does not resolve, the background stays
            // empty.
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
                backgroundResId = typedValue.resourceId;
                itemView.setBackgroundResource(backgroundResId);
            }
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

    }

    /**
     * 头布局根布局没有item的num,自己调用设置position
     *
     * @param position item 所在列表的位置
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null)
            return;

        // getAdapterPosition is -1 when the holder has no adapter position. Example: a header
        // holder with setPosition(0) that reports -1 sends position 0; with no position set
        // either, the click is dropped.
        int position = this.getAdapterPosition();
        if (position >= 0) {
            // Parent is passed as null because there is no AdapterView, so the listener must not
            // use it.
            mListener.onItemClick(null, v, position, this.getItemId());
        } else {
            if (mPosition > -1) {
                mListener.onItemClick(null, v, mPosition, this.getItemId());
            }
        }

    }

    /**
     * 获得view子控件
     */
    private View findViewById(@IdRes int id) {
        // Id 0 selects the root itemView itself.
        return id == 0 ? itemView : itemView.findViewById(id);
    }


    /**
     * 显示TextView的方法，使用CharSequence方法
     *
     * @param txt text 需要显示的文字 (CharSequence)
     */
    public CommonBaseHolder text(@IdRes int id, CharSequence txt) {
        View textView = findViewById(id);
        // A missing id gives null, which fails instanceof, so a wrong or absent id is silently
        // skipped and the chain goes on.
        if (textView instanceof TextView) {
            final TextView tv = ((TextView) textView);
            tv.setText(txt);
        }
        return this;
    }

    /**
     * 显示TextView的方法
     *
     * @param resId 需要显示的文字资源文件的id
     */
    public CommonBaseHolder text(@IdRes int id, @StringRes int resId) {
        View textView = findViewById(id);
        if (textView instanceof TextView) {
            final TextView tv = ((TextView) textView);
            // resId goes to setText(int), which loads a string resource; a value that is not a
            // valid resource id throws Resources.NotFoundException.
            tv.setText(resId);
        }
        return this;
    }

    /**
     * 设置字体颜色
     */
    public CommonBaseHolder textColorId(@IdRes int id, int colorId) {
        View textView = findViewById(id);
        if (textView instanceof TextView) {
            final TextView tv = ((TextView) textView);
            // colorId is a color resource id resolved through ContextCompat, not an ARGB value.
            tv.setTextColor(ContextCompat.getColor(textView.getContext(), colorId));
        }
        return this;
    }

    /**
     * 设置图片
     */
    public CommonBaseHolder image(@IdRes int id, int imgId) {
        View imageView = findViewById(id);
        if (imageView instanceof ImageView) {
            final ImageView imageView1 = ((ImageView) imageView);
            imageView1.setImageResource(imgId);
        }
        return this;
    }

    public ImageView ivResource(@IdRes int id) {
        View view = findViewById(id);
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        return null;
    }

    public View viewResource(@IdRes int id) {
        View view = findViewById(id);
        // instanceof View is false only for null, so this returns what findViewById found, or
        // null.
        if (view instanceof View) {
            return view;
        }
        return null;
    }
}
