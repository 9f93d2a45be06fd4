// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): pull-to-refresh on the support SwipeRefreshLayout,
// load-more when the child list is scrolled (or pulled) past its end.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class TwinklingRefreshLayout extends SwipeRefreshLayout {
    private RefreshListenerAdapter mListener;
    private boolean mEnableLoadmore = true;
    private boolean mLoadingMore;
    private boolean mHooked;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) mListener.onRefresh(TwinklingRefreshLayout.this);
            }
        });
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setHeaderView(ProgressLayout header) {
        header.attachTo(this);
    }

    /** The spinner always floats over the content here. */
    public void setFloatRefresh(boolean floatRefresh) {
    }

    /** The content never bounces past its ends here. */
    public void setEnableOverScroll(boolean enable) {
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    /** Shows the spinner and calls onRefresh. */
    public void startRefresh() {
        setRefreshing(true);
        if (mListener != null) mListener.onRefresh(this);
    }

    public void finishRefreshing() {
        setRefreshing(false);
    }

    public void finishLoadmore() {
        mLoadingMore = false;
    }

    private void checkLoadMore(View target, int dy) {
        if (dy > 0 && mEnableLoadmore && !mLoadingMore && !isRefreshing() && !target.canScrollVertically(1)) {
            mLoadingMore = true;
            if (mListener != null) mListener.onLoadMore(this);
        }
    }

    // Pulling up on a list that can't scroll further (nested scrolling children such as RecyclerView).
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        checkLoadMore(target, dyConsumed + dyUnconsumed);
    }

    // Flings that end at the bottom of a RecyclerView found inside this layout.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mHooked) {
            RecyclerView list = findList(this);
            if (list != null) {
                mHooked = true;
                list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        checkLoadMore(recyclerView, dy);
                    }
                });
            }
        }
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
