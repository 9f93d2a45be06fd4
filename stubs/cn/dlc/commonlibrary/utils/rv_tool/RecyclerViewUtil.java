// Stand-in for the dlc common library's list spacing helper (cn.dlc.commonlibrary.utils.rv_tool.RecyclerViewUtil).
package cn.dlc.commonlibrary.utils.rv_tool;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtil {

    /** Spaces grid cells: {@code hSpaceRes} between columns, {@code vSpaceRes} between rows (dimen resources). */
    public static void addSpaceByRes(RecyclerView recyclerView, final GridLayoutManager manager, int hSpaceRes, int vSpaceRes) {
        final int h = recyclerView.getResources().getDimensionPixelSize(hSpaceRes);
        final int v = recyclerView.getResources().getDimensionPixelSize(vSpaceRes);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int spans = manager.getSpanCount();
                int column = manager.getSpanSizeLookup().getSpanIndex(position, spans);
                outRect.left = column * h / spans;
                outRect.right = h - (column + 1) * h / spans;
                outRect.top = manager.getSpanSizeLookup().getSpanGroupIndex(position, spans) > 0 ? v : 0;
            }
        });
    }
}
