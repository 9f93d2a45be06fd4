/*
 * Shows a sheet of text rows pinned to the bottom of the screen, with an optional title and a
 * cancel row, and reports which row was tapped. Callers configure it through chained setters that
 * only store values in fields. onActivityCreated then sizes the window, looks up the views through
 * initView and builds the rows from those fields in fillData. Each row is a TextView whose id
 * comes from addItemText, and onClick hands item rows to the caller's listener before closing the
 * sheet. Settings changed after fillData has run do not reach the views it already built.
 */
package com.zenretra.utils.alert;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenretra.utils.DensityUtils;
import com.zenretra.utils.R;
import com.zenretra.utils.ScreenUtils;
import com.zenretra.utils.ViewCompatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿苹果上拉确认框
 */
public class AlertSheetDialog extends BaseDialogFragment implements View.OnClickListener{

    /**
     * Found in the inflated layout by initView; it is null until onActivityCreated runs.
     */
    private TextView mTvTitle;
    private LinearLayout mLlContent;
    private TextView mTvCancel;
    private String mTitle;
    private int mTitleTextColor = Color.BLACK;
    private int mTitleTextSize = 16;
    /**
     * Receives taps on item rows only. It may stay null, in which case a tap just closes the
     * sheet.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * Rows in the order they were added; each entry becomes one TextView whose view id is the
     * entry's id.
     */
    private List<ItemBean> mItemBeans = new ArrayList<>();
    private int mItemTextColor = Color.BLACK;
    private int mTextSize = 18;
    private String mCancel = "取消";
    /**
     * Both paddings are held in dp until fillData sets them to pixel values from the dp fields below.
     */
    private int mTitlePadding = 5;
    private int mItemPadding = 10;
    /**
     * Kept apart from the pixel fields so that every fillData call converts from the original dp
     * values; converting the pixel field itself would grow the padding on each call.
     */
    private int mTitlePaddingDp = 5;
    private int mItemPaddingDp = 10;
    /**
     * A color resource, not a color int, applied as a background tint to the title, every item row
     * and the cancel row.
     */
    @ColorRes
    private int mItemBackground = R.color.alert_sheet_dialog_cancel_selector;

    /**
     * 背景色
     */
    @ColorInt
    private int mBackground = Color.parseColor("#968A8A");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,R.style.AlertSheetDialogStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alert_sheet_dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mRootView is already inflated and the views can be looked up
        // below.
        Window dialogWindow =getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // In rotations 90 and 270 the width comes from ScreenUtils.getScreenHeight, and in 0 and
        // 180 from getScreenWidth. Any other value keeps the width the window already had.
        switch (mActivity.getWindowManager().getDefaultDisplay().getRotation()){
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                params.width = ScreenUtils.getScreenHeight(mActivity);
                break;
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                params.width = ScreenUtils.getScreenWidth(mActivity);
                break;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // initView must come first, since fillData writes to the three views it looks up.
        initView();

        fillData();
    }

    private void initView(){
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mLlContent = (LinearLayout) findViewById(R.id.ll_content);
        mTvCancel = (TextView)findViewById(R.id.tv_cancel);
    }

    private void fillData() {
        mRootView.setBackgroundColor(mBackground);
        // Converts dp to px. For example, 5 dp at density 2.0 becomes 10 px. From here on
        // the field holds pixels.
        mTitlePadding = DensityUtils.dp2px(mActivity,mTitlePaddingDp);
        mItemPadding = DensityUtils.dp2px(mActivity,mItemPaddingDp);

        // A null or empty title hides the title view and draws dividers only between rows. With a
        // title, a divider is also drawn at the start, separating the title from the first item.
        if (TextUtils.isEmpty(mTitle)){
            mTvTitle.setVisibility(View.GONE);
            mLlContent.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            fillItem();
        }else{
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
            mTvTitle.setTextColor(mTitleTextColor);
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
            mTvTitle.setPadding(mTitlePadding,mTitlePadding,mTitlePadding,mTitlePadding);
            ViewCompatUtils.setViewBackgroundTint(mActivity,mTvTitle,mItemBackground);
            mLlContent.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
            fillItem();
        }
        mTvCancel.setText(mCancel);
        mTvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        mTvCancel.setTextColor(mItemTextColor);
        mTvCancel.setPadding(mItemPadding,mItemPadding,mItemPadding,mItemPadding);
        ViewCompatUtils.setViewBackgroundTint(mActivity,mTvCancel,mItemBackground);
        mTvCancel.setOnClickListener(this);
    }

    /**
     * Appends one row per entry, in mItemBeans order. The padding is already in pixels because
     * fillData converts it before calling here. Duplicate ids are not rejected, so two rows can
     * report the same id.
     */
    private void fillItem() {
        for (ItemBean itemBean : mItemBeans){
            TextView textView = new TextView(mActivity);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setText(itemBean.getText());
            textView.setId(itemBean.getId());
            textView.setTextColor(mItemTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            textView.setBackgroundResource(R.drawable.template_rectangle);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(mItemPadding,mItemPadding,mItemPadding,mItemPadding);
            ViewCompatUtils.setViewBackgroundTint(mActivity,textView,mItemBackground);
            textView.setOnClickListener(this);
            mLlContent.addView(textView);
        }
    }

    /**
     * Only stores the value; fillData reads it when it builds the views.
     */
    public AlertSheetDialog setTitle(String title){
        mTitle = title;
        return this;
    }

    public AlertSheetDialog setTitle(@StringRes int id){

        return this;
    }

    public AlertSheetDialog setTitleTextColor(@ColorInt int color){
        mTitleTextColor = color;
        return this;
    }

    public AlertSheetDialog setTitleTextSize(int size){
        mTitleTextSize = size;
        return this;
    }

    /**
     * The id becomes the row's view id, which onClick passes through to the listener as the
     * clicked view. An id equal to R.id.tv_cancel makes the row act like the cancel row.
     */
    public AlertSheetDialog addItemText(String text,int id){

        mItemBeans.add(new ItemBean(text,id));
        return this;
    }

    public AlertSheetDialog addItemText(@StringRes int id,int clickId){

        return this;
    }

    public AlertSheetDialog setItemTextColor(@ColorInt int color){
        mItemTextColor = color;
        return this;
    }

    /**
     * Size in sp, used for both the item rows and the cancel row.
     */
    public AlertSheetDialog setTextSize(int size){
        mTextSize = size;
        return this;
    }

    public AlertSheetDialog setCancelText(String cancel){
        mCancel = cancel;
        return this;
    }

    public AlertSheetDialog setCancelText(@StringRes int cancel){

        return this;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public void setItemBackground(@ColorRes int background) {
        mItemBackground = background;
    }

    @Override
    public void onClick(View v) {
        // Item rows reach the listener before the sheet closes. The cancel row, or any view with
        // its id, only closes the sheet.
        if (v.getId() != R.id.tv_cancel){
            if (null != mOnClickListener){
                mOnClickListener.onClick(v);
            }
        }
        dismiss();
    }

    public AlertSheetDialog setOnClickListener(View.OnClickListener listener){
        mOnClickListener = listener;
        return  this;
    }

    /**
     * 设置背景色
     */
    public AlertSheetDialog setBackground(@ColorInt int mBackground) {
        // Applied to the root view at the start of fillData.
        this.mBackground = mBackground;
        return this;
    }


    /**
     * Pairs a row's label with the view id its TextView receives.
     */
    private static class ItemBean{
        private String mText;

        private int mId;

        public ItemBean(String text, int id) {
            mText = text;
            mId = id;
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
