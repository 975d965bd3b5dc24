/*
 * Adds load-more to the pull-to-refresh layout. After layout it hooks the NestedScrollView at
 * child index 1. When a scroll reaches the bottom, it calls the registered OnLoadListener unless
 * the last-page flag, an active refresh or a pending load blocks it. In those cases it only shows
 * a toast. The loading flag stays set until loadfinish is called.
 */
package com.calletor.driver.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.calletor.driver.Utils.ToastUtil;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private NestedScrollView nscroll = null;
    /**
     * Set by the caller when no more data exists; while true, reaching the bottom only shows a
     * toast.
     */
    private boolean last=false;
    /**
     * Prevents repeated onLoad calls; set right after onLoad and cleared by loadfinish.
     */
    private boolean isloading=false;



    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }
    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
    public boolean isloading() {
        return isloading;
    }

    public void setIsloading(boolean isloading) {
        this.isloading = isloading;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 初始化NestedScrollView对象 (child 0 is SwipeRefreshLayout's own spinner)
        if (nscroll == null && getChildCount() > 1){
            // Only a NestedScrollView at index 1 is hooked; otherwise nscroll stays null and this
            // check runs again on each layout.
            if(getChildAt(1) instanceof NestedScrollView) {
                nscroll = (NestedScrollView) getChildAt(1);
                setListViewOnScroll();
            }
        }
    }

    private void setListViewOnScroll() {
        nscroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                View view = v.getChildAt(0);

                // Bottom is reached when the content height fits within the viewport height plus
                // the scroll offset, e.g. content 2000, viewport 800, scrollY 1200 gives 2000 <=
                // 2000.
                if (view.getMeasuredHeight() <= v.getMeasuredHeight() + scrollY) {
                    if( last) {
                        ToastUtil.show("没有更多了！");
                    }else if(isRefreshing()){
                        ToastUtil.show("正在刷新！");
                    }else if(isloading){
                        ToastUtil.show("正在加载更多！");
                    }else {
                        // A listener must be set before the first bottom scroll, since it is
                        // called without a null check.
                        mOnLoadListener.onLoad();
                        setIsloading(true);
                    }
                }
            }
        });
    }

    private OnLoadListener mOnLoadListener;

    public void setOnLoadListener(OnLoadListener onLoadListener){
        mOnLoadListener = onLoadListener;
    }

    public interface OnLoadListener{
        void onLoad();
    }

    /**
     * Call this when a load ends, or later bottom scrolls keep showing only the loading toast.
     */
    public void loadfinish(){
        setIsloading(false);

    }

}
