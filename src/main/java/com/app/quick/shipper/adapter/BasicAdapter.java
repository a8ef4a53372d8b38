/*
 * Gives list adapters one fixed row layout and row recycling through ViewHolder, so a subclass
 * only has to fill each row in render.
 */
package com.app.quick.shipper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over one row layout; subclasses fill each row in render().
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

    private final Context context;
    private List<T> dataList;
    private final int layoutRes;

    public BasicAdapter(Context context, List<T> dataList, int layoutRes) {
        this.context = context;
        // The list is kept by reference, so later changes to the caller's list appear after
        // notifyDataSetChanged.
        this.dataList = dataList;
        this.layoutRes = layoutRes;
    }

    /**
     * Replaces the rows; call notifyDataSetChanged() afterwards.
     */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be set up before any data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder stored in a recycled row's tag or inflates a new row, then passes the
        // holder and item to render.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutRes);
        render(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract void render(ViewHolder holder, T item, int position);
}
