// Stand-in for the dlc common library's empty-list binder (cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView).
package cn.dlc.commonlibrary.utils.rv_tool;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyRecyclerView {

    /** Shows {@code emptyView} while the list's adapter (already set) has no items, now and after every change. */
    public static void bind(RecyclerView recyclerView, final View emptyView) {
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        };
        adapter.registerAdapterDataObserver(observer);
        observer.onChanged();
    }
}
