/*
 * Pages through prebuilt views. Each page adds its listed view to the container and removes it
 * when the pager drops it, and the view itself serves as the page key. setPrimaryItem records the
 * page on screen so callers can fetch it through getCurrentView.
 */
package com.velviro.ybsjysjz.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 直播页：每页一个现成的视图，记下当前显示的一页
 */
public class MyVideoPagerAdapter extends PagerAdapter {

    public final List<View> views;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    public View currentView;

    public MyVideoPagerAdapter(Context context, List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentView = (View) object;
    }

    public View getCurrentView() {
        return currentView;
    }
}
