// Stand-in for base-adapter's ItemViewDelegate: one row type of a MultiItemTypeAdapter (its layout,
// which items it shows, and how it fills a row).
package com.zhy.adapter.abslistview.base;

import com.zhy.adapter.abslistview.ViewHolder;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
