/*
 * Resizes the activity's content view when the soft keyboard covers part of the window. On each
 * global layout pass it compares the root height with the visible frame. On the change to open, it
 * limits the first child's height to the visible area, and on the change to closed it sets that
 * height back to the root height. It registers itself when built, and onDestroy unregisters it.
 */
package com.zenretra.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 处理键盘遮挡输入框问题
 */
public class KeyBoardAssist implements ViewTreeObserver.OnGlobalLayoutListener {

    private FrameLayout mRootView;
    private FrameLayout.LayoutParams mContentParams;
    private boolean mIsSoftKeyboardOpen; //键盘是否打开了

    /**
     * The activity's content view must already be set, because the root's child at index 0 is read
     * here.
     */
    private KeyBoardAssist(Activity activity) {
        mRootView = (FrameLayout) activity.findViewById(android.R.id.content);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mContentParams = (FrameLayout.LayoutParams) mRootView.getChildAt(0).getLayoutParams();
    }

    public static KeyBoardAssist buildAssist(Activity activity) {
        return new KeyBoardAssist(activity);
    }

    @Override
    public void onGlobalLayout() {
        // Convenient way to find if the keyboard
        // is opened or closed.
        Rect r = new Rect();
        // r will be populated with the
        // coordinates of your view
        // that area still visible.
        mRootView.getWindowVisibleDisplayFrame(r);

        // For example, with a root height of 1800 and r.bottom at 1000, the difference is 800,
        // which is more than 1800/4 = 450, so the keyboard counts as open.
        final int heightDiff = mRootView.getHeight() - r.bottom;
        final int decorHeight = mRootView.getHeight();
        // The flag limits changes to real open and close transitions; a difference exactly equal
        // to a quarter of the height changes nothing.
        if (!mIsSoftKeyboardOpen && heightDiff > decorHeight / 4) {
            // if more than 25% of the screen, its probably a keyboard...
            mIsSoftKeyboardOpen = true;
            int[] rootLocation = new int[2];
            mRootView.getLocationInWindow(rootLocation);
            // The child gets the visible height below the root's top, e.g. 1000 - 75 = 925 px.
            mContentParams.height = r.bottom - rootLocation[1];
            mRootView.requestLayout();
        } else if (mIsSoftKeyboardOpen && heightDiff < decorHeight / 4) {
            mIsSoftKeyboardOpen = false;
            mContentParams.height = decorHeight;
            // Moving focus to the root takes it off the input field that was being edited.
            mRootView.setFocusable(true);
            mRootView.setFocusableInTouchMode(true);
            mRootView.requestFocus();
            mRootView.requestLayout();
        }
    }

    /**
     * Call this when done: it unregisters the listener and drops the root, and this object cannot
     * be used afterwards. The JELLY_BEAN check picks the removal method that the API level
     * supports.
     */
    public void onDestroy(){
        ViewTreeObserver observer = mRootView.getViewTreeObserver();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            observer.removeOnGlobalLayoutListener(this);
        }else {
            observer.removeGlobalOnLayoutListener(this);
        }
        mRootView = null;
    }

}
