// Stand-in for base-adapter's ViewHolder: a row view of a MultiItemTypeAdapter with its child views
// looked up once.
package com.zhy.adapter.abslistview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Tags its row with itself and caches each child view by id after the first lookup.
 */
public class ViewHolder {

    private final View convertView;
    final int layoutId;
    private final SparseArray<View> views = new SparseArray<>();

    ViewHolder(View convertView, int layoutId) {
        this.convertView = convertView;
        this.layoutId = layoutId;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }
}
