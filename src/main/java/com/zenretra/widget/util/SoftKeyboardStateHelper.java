package com.zenretra.widget.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the soft keyboard opens or closes over the window holding the given view: the
 * keyboard is taken as open when the window's visible area is more than 150dp shorter than its
 * root view.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> mListeners = new ArrayList<>();
    private final View mView;
    private boolean mOpened;

    public SoftKeyboardStateHelper(View view) {
        mView = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        View root = mView.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int heightDiff = root.getHeight() - visible.height();
        boolean open = heightDiff > 150 * root.getResources().getDisplayMetrics().density;
        if (open == mOpened) {
            return;
        }
        mOpened = open;
        for (SoftKeyboardStateListener listener : mListeners) {
            if (open) {
                listener.onSoftKeyboardOpened(heightDiff);
            } else {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
