/*
 * Detects when the soft keyboard opens or closes and passes each change to registered listeners.
 * It registers on the content view's global layout events as soon as it is built. It treats the
 * keyboard as open when the visible frame is more than a quarter of the root height shorter than
 * the root. A boolean flag makes sure each open or close is reported only once.
 */
package com.zenretra.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 软键盘监听器
 */
public class KeyBoardMonitor implements ViewTreeObserver.OnGlobalLayoutListener {

    private View mRootView;
    private boolean mIsSoftKeyboardOpen;

    private List<SoftKeyboardStateListener> mKeyboardStateListeners = new ArrayList<>();

    public interface SoftKeyboardStateListener {
        /**
         * The first argument is the root height and the second is the hidden height taken as the
         * keyboard height, both in px.
         */
        void onSoftKeyboardOpened(int mTotalHeight, int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    /**
     * 构建监听器
     */
    public KeyBoardMonitor(Activity activity) {
        // The monitor starts listening as soon as it is constructed, so there is no separate start
        // call.
        mRootView = activity.findViewById(android.R.id.content);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyBoardMonitor buildMonitor(Activity activity) {
        return new KeyBoardMonitor(activity);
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

        // For example, with a root height of 1600 and r.bottom at 900, the difference is 700,
        // which is more than 1600/4 = 400, so listeners get (1600, 700).
        final int heightDiff = mRootView.getHeight() - r.bottom;
        final int decorHeight = mRootView.getHeight();
        if (!mIsSoftKeyboardOpen && heightDiff > decorHeight / 4) {
            // if more than 25% of the screen, its probably a keyboard...
            mIsSoftKeyboardOpen = true;
            notifyOnSoftKeyboardOpened(decorHeight, heightDiff);
        } else if (mIsSoftKeyboardOpen && heightDiff < decorHeight / 4) {
            mIsSoftKeyboardOpen = false;
            // The root takes focus away from the input field before listeners are told the
            // keyboard closed.
            mRootView.setFocusable(true);
            mRootView.setFocusableInTouchMode(true);
            mRootView.requestFocus();
            notifyOnSoftKeyboardClosed();
        }
    }

    /**
     * Reflects the last transition seen by onGlobalLayout, and stays false until the first open is
     * detected.
     */
    public boolean isSoftKeyboardOpened() {
        return mIsSoftKeyboardOpen;
    }

    private void notifyOnSoftKeyboardOpened(int mTotalHeight, int keyboardHeightInPx) {
        for (SoftKeyboardStateListener l : mKeyboardStateListeners) {
            l.onSoftKeyboardOpened(mTotalHeight, keyboardHeightInPx);
        }
    }

    private void notifyOnSoftKeyboardClosed() {
        for (SoftKeyboardStateListener l : mKeyboardStateListeners) {
            l.onSoftKeyboardClosed();
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        // A listener already in the list, compared with equals, is not added again, so it never
        // gets the same event twice.
        if (!mKeyboardStateListeners.contains(listener)) {
            mKeyboardStateListeners.add(listener);
        }
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mKeyboardStateListeners.remove(listener);
    }

    /**
     * Call this last: it unregisters the layout listener and sets the listener list and root to
     * null, and the other methods use both.
     */
    public void onDestroy() {
        ViewTreeObserver observer = mRootView.getViewTreeObserver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeOnGlobalLayoutListener(this);
        } else {
            observer.removeGlobalOnLayoutListener(this);
        }

        mKeyboardStateListeners.clear();
        mKeyboardStateListeners = null;
        mRootView = null;
    }

}
