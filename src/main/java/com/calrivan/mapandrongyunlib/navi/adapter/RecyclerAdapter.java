package com.calrivan.mapandrongyunlib.navi.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over items of type T (e.g. the route choices of a navigation screen); subclasses
 * make and bind the rows.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final List<T> mData = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
