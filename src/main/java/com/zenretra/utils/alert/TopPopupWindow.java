/*
 * Shows a dropdown-style menu of text items in a PopupWindow and dims the host activity's window
 * while it is open. Items are collected by addItem and turned into TextViews only when one of the
 * show methods calls show(), which also animates the activity window alpha down to
 * mBackgroundAlpha. Dismissing the popup, whether from an item click or otherwise, triggers
 * onDismiss, which animates the alpha back to 1. Every item shares one click listener and tells
 * items apart by view ID, and each click closes the popup.
 */
package com.zenretra.utils.alert;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenretra.utils.DensityUtils;
import com.zenretra.utils.R;
import com.zenretra.utils.ViewCompatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义PopupWindow
 */
public class TopPopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * Target alpha for the activity window while the popup is open; show animates from 1 down to
     * it and onDismiss animates from it back up to 1.
     */
    private float mBackgroundAlpha = 0.7f; //半透明
    private PopupWindow mPopupWindow;
    private Activity mActivity;
    private ValueAnimator mAnimator;
    private LinearLayout mRootView;
    /**
     * Items only accumulate here; show rebuilds every item view from this list on each call.
     */
    private List<ItemBean> mItemBeans = new ArrayList<>();
    /**
     * Applied in sp units by show.
     */
    private int mTextSize = 16;
    @ColorInt
    private int mTextColor = Color.WHITE;

    @ColorRes
    private int mBackgroundColor = android.R.color.black; //主体背景色
    @ColorRes
    private int mItemBackgroundColor = R.color.top_popup_window_selector; //条目背景色
    /**
     * Holds dp until init converts it in place to px, e.g. 10dp at density 2 becomes 20px.
     */
    private int mItemPadding = 10; //条目内边距

    public TopPopupWindow(Activity mActivity) {
        this.mActivity = mActivity;
        init();
    }

    /**
     * The popup is built on the fragment's host activity, so the fragment should already be
     * attached when this runs.
     */
    public TopPopupWindow(Fragment fragment) {
        this(fragment.getActivity());
    }

    /**
     * 初始化
     */
    private void init() {
        // init runs only from the constructor, so the dp-to-px conversion happens once.
        mItemPadding = DensityUtils.dp2px(mActivity, mItemPadding);
        mPopupWindow = new PopupWindow(mActivity);
        mRootView = new LinearLayout(mActivity);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        // Activity.getDrawable exists only from API 21, so older versions go through Resources.
        Drawable lineDrawable = Build.VERSION.SDK_INT >= 21 ? mActivity.getDrawable(R.drawable.line)
                : mActivity.getResources().getDrawable(R.drawable.line);
        mRootView.setDividerDrawable(lineDrawable);
        // The root background drawable is tinted with the body colour, so setBackgroundColor can
        // recolour it later without replacing the drawable.
        mRootView.setBackgroundResource(R.drawable.ic_top);
        ViewCompatUtils.setViewBackgroundTint(mActivity, mRootView, mBackgroundColor);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mRootView.setLayoutParams(rootParams);
        mPopupWindow.setContentView(mRootView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background leaves only the tinted root background visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000)); //设置背景透明
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchable(true);
        // Every dismissal, including the one in onClick, goes through onDismiss and restores the
        // window alpha.
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setAnimationStyle(R.style.TopPopupWindowAnimation);
    }

    /**
     * 添加条目
     *
     * @param id   条目ID
     */
    public TopPopupWindow addItem(String text, int id) {
        // Duplicate texts or IDs are accepted, and no view is created until the next show.
        mItemBeans.add(new ItemBean(text, id));
        return this;
    }

    /**
     * 设置背景透明度
     */
    public TopPopupWindow setBackgroundAlpha(@FloatRange(from = 0.0f, to = 1.0f) float backgroundAlpha) {
        // Read only when the next show or dismiss animation is built, so it does not change a
        // popup that is already showing.
        mBackgroundAlpha = backgroundAlpha;
        return this;
    }

    /**
     * 设置背景色
     */
    public TopPopupWindow setBackgroundColor(@ColorRes int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        // Re-tints the existing root view right away, unlike the item colour, which waits for the
        // next show.
        ViewCompatUtils.setViewBackgroundTint(mActivity, mRootView, mBackgroundColor);
        return this;
    }

    /**
     * 设置条目背景色
     */
    public TopPopupWindow setItemBackgroundColor(@ColorRes int itemBackgroundColor) {
        // Used by show, so the new colour appears on the next show call.
        this.mItemBackgroundColor = itemBackgroundColor;
        return this;
    }

    @Override
    public void onDismiss() {
        // Cancels a running dim animation so two animators do not write the window alpha at the
        // same time.
        if (mAnimator != null) {
            if (mAnimator.isRunning()) {
                mAnimator.cancel();
            }
        }
        mAnimator = null;
        // Fades from the dim value back to fully opaque over 400 ms, e.g. from 0.7 to 1.
        mAnimator = ObjectAnimator.ofFloat(mBackgroundAlpha, 1.f);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float currentValue = (float) valueAnimator.getAnimatedValue();
                backgroundAlpha(currentValue);
            }
        });
        mAnimator.setDuration(400);
        mAnimator.start();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the host activity's window, not the popup; each animation frame calls this with
        // the current value.
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /* Popup显示相关 */
    /**
     * Shows the popup docked below the anchor view.
     *
     * @see PopupWindow#showAsDropDown(View)
     */
    public void showAsDropDown(View anchor) {
        // The item views are built and the dim animation is started before the popup itself is
        // shown.
        show();
        mPopupWindow.showAsDropDown(anchor);
    }

    /**
     * Shows the popup docked below the anchor view.
     *
     * @param xOff A horizontal offset from the anchor in pixels
     * @param yOff A vertical offset from the anchor in pixels
     * @see PopupWindow#showAsDropDown(View, int, int)
     */
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        show();
        mPopupWindow.showAsDropDown(anchor,xOff,yOff);
    }

    /**
     * Shows the popup docked below the anchor view.
     *
     * @param xOff A horizontal offset from the anchor in pixels
     * @param yOff A vertical offset from the anchor in pixels
     * @see PopupWindow#showAsDropDown(View, int, int, int)
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        show();
        mPopupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
    }

    /**
     * Shows the popup at the given location.
     *
     * @see PopupWindow#showAtLocation(View, int, int, int)
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        show();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Builds the item views and starts dimming the activity window; every public show method calls
     * it before displaying the popup.
     */
    private void show() {
        int itemCount = mItemBeans.size();

        // Clears the views from any earlier show so that repeated shows do not stack up duplicate
        // items.
        mRootView.removeAllViews();
        for (int i = 0; i < itemCount; ++i) {
            final ItemBean bean = mItemBeans.get(i);
            TextView textView = new TextView(mActivity);
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(itemParams);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            textView.setTextColor(mTextColor);
            textView.setText(bean.getText());
            // The item ID becomes the view ID, which is how the shared click listener tells items
            // apart.
            textView.setId(bean.getId());
            textView.setOnClickListener(this);
            textView.setPadding(mItemPadding, mItemPadding, mItemPadding, mItemPadding);
            // Background shapes depend on position: a single item gets the all-round shape, and
            // with three items the first gets the top shape, the second the plain one and the
            // third the bottom one.
            if (itemCount == 1) {
                textView.setBackgroundResource(R.drawable.template_rectangle_radius5);
            } else {
                // Dividers are drawn only between children, so they appear only when there is more
                // than one item.
                mRootView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                if (i == 0) {
                    textView.setBackgroundResource(R.drawable.template_rectangle_top_radius2);
                } else if (i == itemCount - 1) {
                    textView.setBackgroundResource(R.drawable.template_rectangle_bottom_radius2);
                } else {
                    textView.setBackgroundResource(R.drawable.template_rectangle);
                }
            }
            ViewCompatUtils.setViewBackgroundTint(mActivity, textView, mItemBackgroundColor);

            mRootView.addView(textView, itemParams);
        }

        if (mAnimator != null) {
            if (mAnimator.isRunning()) {
                mAnimator.cancel();
            }
        }
        mAnimator = null;
        // Fades from fully opaque down to mBackgroundAlpha over 400 ms, e.g. from 1 to 0.7.
        mAnimator = ObjectAnimator.ofFloat(1.f, mBackgroundAlpha);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float currentValue = (float) valueAnimator.getAnimatedValue();
                backgroundAlpha(currentValue);
            }
        });
        mAnimator.setDuration(400);
        mAnimator.start();
    }

    private View.OnClickListener mOnClickListener;

    /**
     * 条目点击事件，不会区分不同条目点击事件，需要自己判断条目ID
     */
    @Override
    public void onClick(View v) {
        // The popup closes after every item click, whether or not a listener is set.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }

        mPopupWindow.dismiss();
    }

    /**
     * 条目点击事件
     */
    public TopPopupWindow setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    /**
     * Holds an item's text and ID until show turns it into a TextView.
     */
    private static class ItemBean {

        private String mText;
        private int mId;

        public ItemBean(String text, int id) {
            this.mText = text;
            this.mId = id;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            mId = id;
        }
    }
}
