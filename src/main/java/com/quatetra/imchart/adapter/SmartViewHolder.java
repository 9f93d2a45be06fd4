/*
 * A generic RecyclerView holder that forwards item clicks to an AdapterView.OnItemClickListener
 * and gives the item a ripple-style background when it has none. Chained setters look up a child
 * view by id and apply text, colour or an image only when the view is of the matching type;
 * otherwise they do nothing.
 */
package com.quatetra.imchart.adapter;

import android.content.res.Resources;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * * RecyclerView通用的ViewHolder
 */


public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    /**
     * May be null, in which case clicks are ignored.
     */
    private final AdapterView.OnItemClickListener mListener;

    /**
     * Fallback position used only when getAdapterPosition() is negative; -1 means no fallback has
     * been set.
     */
    private int mPosition = -1;


    /**
     * 基类
     *
     * @param itemView item
     * @param listener 点击事件监听者
     */
    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);

        this.mListener = listener;
        itemView.setOnClickListener(this);

        // 未设置背景时使用系统的可点击背景，并保留原有的padding
        if (itemView.getBackground() == null) {

            TypedValue outValue = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();

            // Padding is read before the background change and restored afterwards, because a new
            // background drawable can replace the view's padding with its own.
            int paddingTop = itemView.getPaddingTop();
            int paddingBottom = itemView.getPaddingBottom();
            int paddingLeft = itemView.getPaddingLeft();
            int paddingRight = itemView.getPaddingRight();

            // The background is changed only if the theme resolves the attribute, but the padding
            // is restored either way.
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
                itemView.setBackgroundResource(outValue.resourceId);
            }
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The parent argument is always passed as null, so listeners must not rely on it.
            int position = getAdapterPosition();
            if (position >= 0) {
                mListener.onItemClick(null, v, position, getItemId());
            } else {
                // With no adapter position and no fallback set, the click is dropped.
                if (mPosition > -1)
                    mListener.onItemClick(null, v, mPosition, getItemId());
            }
        }
    }

    private View findViewById(int id) {
        // Id 0 targets the item view itself, so text(0, "x") sets the text on itemView when it is
        // a TextView.
        return id == 0 ? itemView : itemView.findViewById(id);
    }

    public SmartViewHolder text(int id, CharSequence text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        // A missing view or one of the wrong type is skipped silently; returning this keeps the
        // call chain going.
        return this;
    }

    public SmartViewHolder text(int id, @StringRes int res) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(res);
        }
        return this;
    }

    public SmartViewHolder textColorId(int id, int colorId) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), colorId));
        }
        return this;
    }

    public SmartViewHolder image(int id, int resId) {
        View view = findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }


    public ImageView ivResource(int id) {
        View view = findViewById(id);
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        // Null when the id is not found or the view is not an ImageView.
        return null;
    }


    public View viewResource(int id) {
        View view = findViewById(id);
        // This check is false only for null, so null means the id was not found.
        if (view instanceof View) {
            return view;
        }
        return null;
    }

}
