package com.quatetra.driver_faster.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout list adapter over CommonBaseHolder; a row click goes to the listener given here.
 */
public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter<CommonBaseHolder> {

    private List<T> mData;
    private final int mLayoutId;
    private final AdapterView.OnItemClickListener mListener;

    public CommonBaseAdapter(List<T> data, int layoutId, AdapterView.OnItemClickListener listener) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutId = layoutId;
        mListener = listener;
    }

    protected abstract void onBindViewHolder(CommonBaseHolder holder, T model, int position);

    /** Shows the given list in place of the current one. */
    public void refresh(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public CommonBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonBaseHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(CommonBaseHolder holder, int position) {
        onBindViewHolder(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
