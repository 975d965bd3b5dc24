// Stand-in for base-adapter's MultiItemTypeAdapter: a ListView adapter whose rows are made by the
// first ItemViewDelegate that takes the item.
package com.zhy.adapter.abslistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks each row's delegate by asking the delegates in the order they were added, and reuses a
 * recycled row only when its holder was inflated from the same layout, before that delegate fills
 * it.
 */
public class MultiItemTypeAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, delegates.size());
    }

    /** The index of the first delegate that takes the item. */
    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no ItemViewDelegate for the item at " + position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate<T> delegate = delegates.get(getItemViewType(position));
        int layoutId = delegate.getItemViewLayoutId();
        ViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof ViewHolder
                && ((ViewHolder) convertView.getTag()).layoutId == layoutId) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            View row = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            holder = new ViewHolder(row, layoutId);
        }
        delegate.convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
