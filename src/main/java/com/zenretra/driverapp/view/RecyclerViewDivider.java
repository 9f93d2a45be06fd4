package com.zenretra.driverapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list divider; with showLastDivider false the last item gets none.
 */
public class RecyclerViewDivider extends DividerItemDecoration {
    private final boolean mShowLastDivider;

    public RecyclerViewDivider(Context context, int orientation, boolean showLastDivider) {
        super(context, orientation);
        mShowLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!mShowLastDivider && position == state.getItemCount() - 1) {
            outRect.setEmpty();
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
    }
}
