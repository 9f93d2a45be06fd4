/*
 * Shows a list of IStringData items as a row of tag text views, with a collapsed mode that is on
 * by default. setList stores the list and posts initView, which rebuilds every child from the
 * list. In collapsed mode only the first two tags are shown, each cut to four characters, plus a
 * "..." tag that expands the view when clicked. Clicking a tag sends its position and item to the
 * OnTagClickListener.
 */
package com.zenretra.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.zenretra.widget.Iinterface.IStringData;
import com.zenretra.widget.util.DensityUtils;

import java.util.List;

public class TagListView<T extends IStringData> extends FlexboxLayout {

    /**
     * The number of tags shown while collapsed.
     */
    private static final int DEFAULT_SHOT_COUNT = 2;
    private List<T> mStrings;

    public TagListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFlexDirection(FlexDirection.ROW);
        // The padding and margins are converted from dp to pixels once here; the one-argument
        // constructor also passes through this constructor.
        left = DensityUtils.dp2px(getContext(), 14);
        top = DensityUtils.dp2px(getContext(), 4);
        margin10 = DensityUtils.dp2px(getContext(), 10);
    }

    public TagListView(Context context) {
        this(context, null);
    }

    /**
     * Removes every child and rebuilds from mStrings, so it can run again after the list or the
     * mode changes.
     */
    private void initView() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        if (mStrings == null || mStrings.isEmpty()) {
            return;
        }

        for (int i = 0; i < mStrings.size(); i++) {
            // In collapsed mode the loop stops at DEFAULT_SHOT_COUNT; for example, five items give
            // tags for items 0 and 1 only.
            if (i >= DEFAULT_SHOT_COUNT && isShowEllipsis) {
                break;
            }
            addText(mStrings.get(i).getText());
        }
        // This loop runs before the "..." tag is added, so child index i always matches
        // mStrings.get(i), and the ellipsis gets its own listener below.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onClick((Integer) v.getTag(), mStrings.get((Integer) v.getTag()));
                    }
                }
            });
        }
        //判断大小
        if (isShowEllipsis && mStrings.size() > DEFAULT_SHOT_COUNT) {
            addText("...");
            getChildAt(getChildCount() - 1).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches to expanded mode and rebuilds at once, so every item then appears
                    // untruncated.
                    isShowEllipsis = false;
                    initView();
                }
            });
        }
    }

    private int left;
    private int top;
    private int width;
    private int margin10;
    private boolean isShowEllipsis = true;

    private void addText(String text) {
        TextView textView = new TextView(getContext());
        if (isShowEllipsis) {
            // Text is cut only in collapsed mode; for example, "abcdef" becomes "abcd...". The
            // three-character "..." tag is left unchanged.
            if (text.length() > 4) {
                text = text.substring(0, 4) + "...";
            }
        }
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.shape_f5_5);
        textView.setPadding(left, top, left, top);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = margin10;
        layoutParams.bottomMargin = margin10;
        layoutParams.rightMargin = margin10;
        textView.setLayoutParams(layoutParams);
        addView(textView);

    }

    public void setList(List<T> strings, int width) {
        mStrings = strings;
        // The layout params must be ConstraintLayout params, or the cast throws, because the left
        // and right margins are subtracted from the given width.
        this.width = width - ((ConstraintLayout.LayoutParams) getLayoutParams()).leftMargin - ((ConstraintLayout.LayoutParams) getLayoutParams()).rightMargin;
        // initView is posted to the view's message queue rather than called directly, so the
        // children change on a later main-thread pass.
        post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    public void setList(List<T> strings) {
        mStrings = strings;
        post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * Only sets the flag and requests layout; the children are not rebuilt until the next setList
     * or ellipsis click.
     */
    public void setShowEllipsis(boolean showEllipsis) {
        isShowEllipsis = showEllipsis;
        requestLayout();
    }

    private OnTagClickListener mOnTagClickListener;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener<T extends IStringData> {
        void onClick(int pos, T data);
    }
}
