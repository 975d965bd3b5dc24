/*
 * Shows trip records in an AbsListView. The adapter registers one delegate that accepts every
 * TripBean.Lists item, inflates item_trip, and copies the item's state label, end time, source and
 * destination into the row's text views.
 */
package com.calletor.driver.adapter;

import android.content.Context;

import com.calletor.driver.R;
import com.calletor.driver.tripactivity.model.TripBean;
import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.List;

public class TripAdapter extends MultiItemTypeAdapter<TripBean.Lists> {
    public TripAdapter(Context context, List<TripBean.Lists> datas) {
        super(context, datas);
        addItemViewDelegate(new TripDelagate(context));
    }
    public class TripDelagate implements ItemViewDelegate<TripBean.Lists> {
        private Context context;

        public TripDelagate(Context context) {
            this.context = context;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_trip;
        }

        @Override
        public boolean isForViewType(TripBean.Lists item, int position) {
            // Always true, so every item in the list uses the item_trip layout.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, TripBean.Lists listBean, int position) {

            String state;
            // Maps the numeric trip state to a label. 0, 1 and 2 each have their own text, and any
            // other value, negative or above 2, falls to the default label. For example, state 5
            // shows the default text, so the recycled row never keeps a previous row's label.
            switch (listBean.getState()){
                case 0:
                    state="未上车";
                    break;
                case 1:
                    state="已上车";
                    break;
                case 2:
                    state="已完成";
                    break;
                default:
                    state="未完成";
                    break;
            }
            holder.setText(R.id.tv_state, state);
            // The time column shows the trip's end time, not its start time.
            holder.setText(R.id.tv_time,listBean.getEndtime());
            holder.setText(R.id.tv_start, listBean.getSource());
            holder.setText(R.id.tv_end,listBean.getDestination());
        }
    }
}
