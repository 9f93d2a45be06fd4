// Stand-in for the dlc common library's list adapter (cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter): live data list, view-caching holder, item clicks.
package cn.dlc.commonlibrary.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.CommonHolder> {

    protected List<T> mData = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    /** The item layout for a view type. */
    public abstract int getItemLayoutId(int viewType);

    @Override
    public CommonHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final CommonHolder holder = new CommonHolder(
                LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(parent, holder, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** The live backing list. */
    public List<T> getData() {
        return mData;
    }

    /** Replaces the items, keeping the list instance; null leaves the list empty. */
    public void setNewData(List<? extends T> data) {
        if (data != mData) {
            List<T> items = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
            mData.clear();
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void appendData(List<? extends T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void delete(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, CommonHolder holder, int position);
    }

    public static class CommonHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> mViews = new SparseArray<>();

        public CommonHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        public TextView getText(int id) {
            return getView(id);
        }

        public ImageView getImage(int id) {
            return getView(id);
        }

        public void setText(int id, CharSequence text) {
            this.<TextView>getView(id).setText(text);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
