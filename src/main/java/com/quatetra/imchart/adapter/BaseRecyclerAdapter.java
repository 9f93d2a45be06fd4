package com.quatetra.imchart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list, one layout per row, rows bound by the subclass; clicks go to
 * the given item listener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {
    private final List<T> list;
    private final int layoutId;
    private final AdapterView.OnItemClickListener listener;

    public BaseRecyclerAdapter(List<T> list, int layoutId, AdapterView.OnItemClickListener listener) {
        this.list = new ArrayList<>(list);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        holder.setPosition(position);
        onBindViewHolder(holder, list.get(position), position);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refresh(List<T> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }
}
