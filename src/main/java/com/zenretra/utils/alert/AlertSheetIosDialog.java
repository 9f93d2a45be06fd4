/*
 * Shows a bottom sheet of rows like AlertSheetDialog, but with rounded corners on the outer rows
 * and a separately styled cancel row. Chained setters store the settings. onActivityCreated sizes
 * the window, looks up the views and builds the rows in fillData. fillData decides which row gets
 * the top-rounded or bottom-rounded drawable from whether a title is shown and how many items
 * exist. At least one item must be added before showing, since fillData reads the first or last
 * entry directly. Taps on item rows go to the caller's listener, and every tap closes the sheet.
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

public class AlertSheetIosDialog extends BaseDialogFragment implements View.OnClickListener{
    private TextView mTvTitle;
    private LinearLayout mLlContent;
    private TextView mTvCancel;
    /**
     * A null or empty title removes the title view, which moves the rounded top corners onto the
     * first item.
     */
    private String mTitle;
    private int mTitleTextColor = Color.BLACK;
    private int mTitleTextSize = 16;
    private View.OnClickListener mOnClickListener;
    private List<ItemBean> mItemBeans = new ArrayList<>();
    /**
     * Applies to item rows only; the cancel row has its own color and background fields.
     */
    private int mItemTextColor = Color.BLUE;
    private int mTextSize = 18;
    private String mCancel = "取消";
    private int mCancelTextColor = Color.DKGRAY;
    private int mTitlePadding = 5;
    private int mItemPadding = 10;
    /**
     * Set once the paddings are turned into pixels, so a second fillData call does not convert the
     * already converted values again.
     */
    private boolean mPaddingConverted;
    @ColorRes
    private int mItemBackground = R.color.alert_sheet_dialog_cancel_selector;
    /**
     * Color resource tint for the cancel row only; the items and the title use mItemBackground.
     */
    @ColorRes
    private int mCancelBackground = R.color.alert_sheet_dialog_cancel_selector;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,R.style.AlertSheetDialogStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alert_sheet_ios_dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Items and listener are not saved, so a sheet the system recreates (e.g. on rotation)
        // would be empty: it is closed instead of filled.
        if (savedInstanceState != null) {
            dismiss();
            return;
        }
        Window dialogWindow =getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Rotations 90 and 270 take the width from ScreenUtils.getScreenHeight, and 0 and 180 from
        // getScreenWidth. Any other value keeps the existing width.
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
        // The views must be found before fillData fills them.
        initView();

        fillData();
    }

    private void initView(){
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mLlContent = (LinearLayout) findViewById(R.id.ll_content);
        mTvCancel = (TextView)findViewById(R.id.tv_cancel);
    }

    private void fillData(){
        // For example, 10 dp at density 3.0 becomes 30 px and the flag is set, so a later call
        // keeps 30 instead of converting it again to 90.
        if (!mPaddingConverted){
            mTitlePadding = DensityUtils.dp2px(mActivity,mTitlePadding);
            mItemPadding = DensityUtils.dp2px(mActivity,mItemPadding);
            mPaddingConverted = true;
        }
        // With no items, mItemBeans.get(0) below, or get(-1) inside fillItem, throws
        // IndexOutOfBoundsException.
        int count = mItemBeans.size();
        if (TextUtils.isEmpty(mTitle)){
            mTvTitle.setVisibility(View.GONE);
            mLlContent.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // Without a title the first item takes the rounded top corners
            ItemBean itemBean = mItemBeans.get(0);
            TextView textView = new TextView(mActivity);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setText(itemBean.getText());
            textView.setId(itemBean.getId());
            textView.setTextColor(mItemTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            textView.setBackgroundResource(R.drawable.template_rectangle_top_radius5);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(mItemPadding,mItemPadding,mItemPadding,mItemPadding);
            ViewCompatUtils.setViewBackgroundTint(mActivity,textView,mItemBackground);
            textView.setOnClickListener(this);
            mLlContent.addView(textView);
            // With 3 items, index 0 is added above and fillItem(1, 2) adds 1 plain and 2
            // bottom-rounded. With 1 item, only the top-rounded row is added and it carries no
            // bottom rounding.
            if (count > 1){
                fillItem(1,count-1);
            }
        }else{
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
            mTvTitle.setTextColor(mTitleTextColor);
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
            mTvTitle.setPadding(mTitlePadding,mTitlePadding,mTitlePadding,mTitlePadding);
            ViewCompatUtils.setViewBackgroundTint(mActivity,mTvTitle,mItemBackground);
            // The beginning divider separates the title from the first item.
            mLlContent.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
            // Here the title takes the top corners, so all items go through fillItem. With 3
            // items, 0 and 1 are plain and 2 is bottom-rounded. With 1 item, the loop is empty and
            // item 0 alone is bottom-rounded.
            fillItem(0,count-1);
        }
        mTvCancel.setText(mCancel);
        mTvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        // The cancel row takes its own text color and tint, not the item ones.
        mTvCancel.setTextColor(mCancelTextColor);
        mTvCancel.setPadding(mItemPadding,mItemPadding,mItemPadding,mItemPadding);
        ViewCompatUtils.setViewBackgroundTint(mActivity,mTvCancel,mCancelBackground);
        mTvCancel.setOnClickListener(this);
    }

    /**
     * Adds items from start up to end; the item at end gets the rounded bottom corners.
     */
    private void fillItem(int start,int end){
        // The loop stops before end, leaving end for the bottom-rounded row added after it.
        for (int i = start;i < end; i++){
            ItemBean itemBean = mItemBeans.get(i);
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
        // end is an index, not a count, so callers pass count - 1 to make the last item the
        // rounded one.
        ItemBean itemBean = mItemBeans.get(end);
        TextView textView = new TextView(mActivity);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(itemBean.getText());
        textView.setId(itemBean.getId());
        textView.setTextColor(mItemTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        textView.setBackgroundResource(R.drawable.template_rectangle_bottom_radius5);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(mItemPadding,mItemPadding,mItemPadding,mItemPadding);
        ViewCompatUtils.setViewBackgroundTint(mActivity,textView,mItemBackground);
        textView.setOnClickListener(this);
        mLlContent.addView(textView);

    }

    public AlertSheetIosDialog setTitle(String title){
        mTitle = title;
        return this;
    }

    public AlertSheetIosDialog setTitle(@StringRes int id){

        return this;
    }

    public AlertSheetIosDialog setTitleTextColor(@ColorInt int color){
        mTitleTextColor = color;
        return this;
    }

    public AlertSheetIosDialog setTitleTextSize(int size){
        mTitleTextSize = size;
        return this;
    }

    /**
     * Items show in the order added. The id becomes the row's view id, which is handed to the
     * listener.
     */
    public AlertSheetIosDialog addItemText(String text,int id){

        mItemBeans.add(new ItemBean(text,id));
        return this;
    }

    public AlertSheetIosDialog addItemText(@StringRes int id,int clickId){

        return this;
    }

    public AlertSheetIosDialog setItemTextColor(@ColorInt int color){
        mItemTextColor = color;
        return this;
    }

    /**
     * Size in sp, shared by the item rows and the cancel row; the title uses mTitleTextSize.
     */
    public AlertSheetIosDialog setTextSize(int size){
        mTextSize = size;
        return this;
    }

    public AlertSheetIosDialog setCancelText(String cancel){
        mCancel = cancel;
        return this;
    }

    public AlertSheetIosDialog setCancelText(@StringRes int cancel){

        return this;
    }

    public AlertSheetIosDialog setCancelTextColor(@ColorInt int cancelTextColor){
        mCancelTextColor = cancelTextColor;
        return this;
    }

    public AlertSheetIosDialog setItemBackground(@ColorRes int itemBackground){
        mItemBackground = itemBackground;
        return this;
    }

    /**
     * Changes only the cancel row's tint resource.
     */
    public AlertSheetIosDialog setCancelBackground(@ColorRes int itemBackground){
        mCancelBackground = itemBackground;
        return this;
    }

    @Override
    public void onClick(View v) {
        // A row whose id equals R.id.tv_cancel is treated as cancel and skips the listener. Every
        // click then dismisses the sheet.
        if (v.getId() != R.id.tv_cancel){
            if (null != mOnClickListener){
                mOnClickListener.onClick(v);
            }
        }
        dismiss();
    }

    public AlertSheetIosDialog setOnClickListener(View.OnClickListener listener){
        mOnClickListener = listener;
        return  this;
    }

    /**
     * Pairs a row label with the view id its TextView is given.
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
