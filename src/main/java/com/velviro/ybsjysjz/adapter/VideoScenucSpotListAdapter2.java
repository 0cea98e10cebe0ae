/*
 * Shows the same rows as its parent, but a tap goes to a listener the page registers instead of
 * opening an activity; with no listener set, taps do nothing.
 */
package com.velviro.ybsjysjz.adapter;

import android.content.Context;

import com.velviro.ybsjysjz.entity.GetScenicLiveTvListBean;

import java.util.List;

/**
 * 同 VideoScenucSpotListAdapter，点击交给页面处理
 */
public class VideoScenucSpotListAdapter2 extends VideoScenucSpotListAdapter {

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;

    public VideoScenucSpotListAdapter2(Context context, List<GetScenicLiveTvListBean.DataBean> list) {
        super(context, list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onItemClick(int position) {
        // The null check covers taps that come before setOnItemClickListener is called.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }
}
