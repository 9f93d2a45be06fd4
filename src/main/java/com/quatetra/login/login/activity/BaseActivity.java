/*
 * Base for activities laid out with data binding. onCreate sets the content view from the
 * subclass's getLayoutId, keeps the binding in mViewBinding, then calls initView and initData in
 * that order. Clicks on views that use this activity as their listener are forwarded to initEvent.
 * Touch dispatch hides the soft keyboard when a press lands outside the focused EditText.
 * Subclasses may override getStatusBarColor, which defaults to white.
 */
package com.quatetra.login.login.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.ColorUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public abstract class BaseActivity<T extends ViewDataBinding> extends FragmentActivity implements View.OnClickListener {
    public T mViewBinding;

    /**
     * 判断是否为浅色
     *
     * @param color 色值
     * @return 是否为浅色
     */
    private boolean isLightColor(@ColorInt int color) {
        // Relative luminance runs from 0 to 1; white gives 1.0 and counts as light, black gives
        // 0.0.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * 状态栏颜色
     *
     * @return 状态栏颜色
     */
    @ColorInt
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化布局
        getLayoutInflater().inflate(getLayoutId(), null, false);
        // The binding exists before initView runs, so subclasses may use mViewBinding there but
        // not earlier.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // 初始化视图
        initView();
        // 初始化数据
        initData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // initEvent fires only for views whose click listener was set to this activity.
        initEvent(v);
    }

    /**
     * 初始化布局的layoutID
     *
     * @return 返回布局的layoutID
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    public void initEvent(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, so the keyboard is hidden at most once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                if (isShouldHideInput(getCurrentFocus(), ev)) {// 判断是否点击了焦点EditText之外的区域
                    boolean result = hideInputMethod(this, getCurrentFocus());// 隐藏键盘
                    if (result) {
                        // The press is consumed when the keyboard actually closed, so that tap
                        // does not also reach the view underneath.
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏软键盘
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // hideSoftInputFromWindow returns true only if the keyboard was showing and got
            // hidden, which decides whether the touch is consumed.
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 判断是否需要隐藏软键盘
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取一个View 视图左上角的 x，y 坐标
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Both sets of coordinates are window-relative: an EditText at (100,200) sized 300x50
            // keeps the keyboard only for 100<x<400 and 200<y<250, and a touch exactly on an edge
            // counts as outside.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
