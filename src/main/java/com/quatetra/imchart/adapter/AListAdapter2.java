package com.quatetra.imchart.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * List adapter over an ArrayList created by the subclass; itemResId is the row layout (-1: the
 * subclass inflates its own rows).
 */
public abstract class AListAdapter2<T> extends BaseAdapter {
    protected Activity context;
    protected LayoutInflater layoutInflater;
    protected ArrayList<T> listData;
    protected int itemResId;

    public AListAdapter2(Activity context, int itemResId) {
        this.context = context;
        this.itemResId = itemResId;
        this.layoutInflater = LayoutInflater.from(context);
        this.listData = createListData();
    }

    protected abstract ArrayList<T> createListData();

    public ArrayList<T> getListData() {
        return listData;
    }

    public void setListData(ArrayList<T> listData) {
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public T getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
