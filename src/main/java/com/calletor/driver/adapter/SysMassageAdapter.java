/*
 * Binds a list of SysMassageBean.Object items to an AbsListView through the zhy
 * MultiItemTypeAdapter, using one delegate that accepts every item and inflates item_sysmessage
 * for it. The number of rows follows the data list, but each row is filled from constants, so
 * every row shows the same head image, title, content and time.
 */
package com.calletor.driver.adapter;

import android.content.Context;

import com.calletor.driver.R;
import com.calletor.driver.Utils.LoadImageUtils;
import com.calletor.driver.sysmassage.model.SysMassageBean;
import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.List;

public class SysMassageAdapter extends MultiItemTypeAdapter<SysMassageBean.Object> {
    public SysMassageAdapter(Context context, List<SysMassageBean.Object> datas) {
        super(context, datas);
        addItemViewDelegate(new SysMassageDelagate(context));
    }
    public class SysMassageDelagate implements ItemViewDelegate<SysMassageBean.Object> {
        private Context context;

        public SysMassageDelagate(Context context) {
            this.context = context;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_sysmessage;
        }

        @Override
        public boolean isForViewType(SysMassageBean.Object item, int position) {
            // Returning true for any item and position makes this delegate the only view type the
            // adapter ever picks.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, SysMassageBean.Object listBean, int position) {
            // The bound item is not read here. The image is loaded through LoadImageUtils with the
            // HEAD type, and the text views get fixed strings.
            LoadImageUtils.load(holder.getView(R.id.img_head), "http://pic.qqtn.com/up/2016-9/2016091811555174236.jpg", LoadImageUtils.Type.HEAD);
            holder.setText(R.id.tv_title, "标题");
            holder.setText(R.id.tv_content,"新车主完成首单，双倍奖励");
            holder.setText(R.id.tv_time, "6月10日");
        }
    }
}
