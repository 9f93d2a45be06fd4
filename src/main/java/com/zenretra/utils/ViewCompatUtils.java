/*
 * Tints view backgrounds through the support library and toggles an activity's full-screen mode.
 * Both tint helpers copy the drawable through its constant state, wrap it, apply a color-state
 * list and set it back on the view. resetScreen undoes fullScreen by clearing every system UI
 * flag, not only those fullScreen set.
 */
package com.zenretra.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;
import android.view.WindowManager;

public class ViewCompatUtils {
    /**
     * Loads the drawable resource anew and throws if it resolves to null.
     */
    public static void setViewBackgroundTint(Context context, View view, @DrawableRes int backgroundResId, @ColorRes int tint) {
        Drawable background = ContextCompat.getDrawable(context, backgroundResId);
        if (background != null) {
            Drawable.ConstantState constantState = background.getConstantState();
            if (constantState != null) {
                // Mutating a fresh copy keeps the tint from reaching other drawables that share
                // this resource's constant state.
                background = constantState.newDrawable().mutate();
            }
            // Wrapping lets DrawableCompat apply a tint list on API levels without native tinting.
            background = DrawableCompat.wrap(background);
            DrawableCompat.setTintList(background, AppCompatResources.getColorStateList(context, tint));
            ViewCompat.setBackground(view, background);
        } else {
            throw new RuntimeException("drawable can't null");
        }
    }

    public static void setViewBackgroundTint(Context context, View view, @ColorRes int tint) {
        // Retints whatever background the view already has, so it throws if the view has none.
        Drawable background = view.getBackground();
        if (background != null) {
            Drawable.ConstantState constantState = background.getConstantState();
            if (constantState != null) {
                background = constantState.newDrawable().mutate();
            }
            background = DrawableCompat.wrap(background);
            DrawableCompat.setTintList(background, AppCompatResources.getColorStateList(context, tint));
            ViewCompat.setBackground(view, background);
        } else {
            throw new RuntimeException("drawable can't null");
        }
    }

    public static void fullScreen(Activity activity) {
        // From API 19, sticky immersive mode hides the status and navigation bars while the layout
        // extends beneath them; a swipe shows the bars briefly.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            // Older levels can only hide the status bar.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void resetScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(0);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
