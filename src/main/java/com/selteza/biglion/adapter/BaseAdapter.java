/*
 * Adds list-editing helpers to BaseQuickAdapter that change mData in place and then refresh the
 * list. The add, addAll, set and remove(T) helpers use notifyDataSetChanged, while remove(int)
 * notifies only the removed position.
 */
package com.selteza.biglion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return this.mData;
    }

    public boolean contains(T item) {
        return this.mData.contains(item);
    }

    public void add(T item) {
        this.mData.add(item);
        notifyDataSetChanged();
    }

    public void add(int location, T object) {
        this.mData.add(location, object);
        notifyDataSetChanged();
    }

    /**
     * Null or empty input changes nothing and triggers no refresh.
     */
    public void addAll(List<T> items) {
        if (items != null && !items.isEmpty()) {
            this.mData.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addAll(int location, List<T> items) {
        if (items != null && !items.isEmpty()) {
            this.mData.addAll(location, items);
            notifyDataSetChanged();
        }
    }

    /**
     * If oldItem is absent, indexOf gives -1 and List.set throws IndexOutOfBoundsException.
     */
    public void set(T oldItem, T newItem) {
        set(this.mData.indexOf(oldItem), newItem);
    }

    public void set(int index, T item) {
        this.mData.set(index, item);
        notifyDataSetChanged();
    }

    /**
     * An index at or past the end gives null instead of throwing; a negative one still reaches
     * List.get.
     */
    public T getItem(int location) {
        if (location >= this.mData.size())
            return null;
        return this.mData.get(location);
    }

    public void remove(T object) {
        this.mData.remove(object);
        notifyDataSetChanged();
    }

    /**
     * Notifies only the removed position, so the row can animate out rather than every row being
     * rebound.
     */
    @Override
    public void remove(int location) {
        this.mData.remove(location);
        notifyItemRemoved(location);
    }
}
