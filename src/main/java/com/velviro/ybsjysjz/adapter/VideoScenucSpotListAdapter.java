/*
 * Lists scenic spots that have live video as image-text rows, with IMAGE_ROOT plus fileurl as the
 * image and scenicname as the title. A tap opens VideoScenucSpotListActivity with the spot's id
 * under sid.
 */
package com.velviro.ybsjysjz.adapter;

import android.content.Context;
import android.content.Intent;

import com.velviro.ybsjysjz.activity.scenic.VideoScenucSpotListActivity;
import com.velviro.ybsjysjz.entity.GetScenicLiveTvListBean;

import java.util.List;

import common.framework.app.util.image.ImageUtils;

/**
 * 有直播的景区，点开该景区的直播
 */
public class VideoScenucSpotListAdapter extends ImageTextAdapter<GetScenicLiveTvListBean.DataBean> {

    public VideoScenucSpotListAdapter(Context context, List<GetScenicLiveTvListBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public void bind(Holder holder, GetScenicLiveTvListBean.DataBean item) {
        ImageUtils.load(IMAGE_ROOT + item.getFileurl(), holder.image);
        // This adapter does not set the second text line.
        holder.title.setText(item.getScenicname());
    }

    @Override
    public void onItemClick(int position) {
        context.startActivity(new Intent(context, VideoScenucSpotListActivity.class)
                .putExtra("sid", list.get(position).getId()));
    }
}
