/*
 * Feeds a list to an adapter-backed view with one row per element, all rows inflated from one
 * layout. Each row is filled by the subclass's setView. getView inflates a new row only when the
 * widget offers no old one to reuse.
 */
package com.elmedor.logistics.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 每个元素一行、各行同一布局的列表；子类把元素写进行视图
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;
    private int layoutId;

    public BaseListAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        // The caller's list object itself is kept, so later changes to it appear once
        // notifyDataSetChanged is called.
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an element's id changes when elements before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A reused view still shows the previous element's content, so setView must overwrite
            // every part of the row it uses.
            convertView = View.inflate(context, layoutId, null);
        }
        setView(convertView, list.get(position));
        return convertView;
    }

    protected abstract void setView(View convertView, T bean);
}
