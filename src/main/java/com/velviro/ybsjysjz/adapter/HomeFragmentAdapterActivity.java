/*
 * Fills image-text rows from hot-event items, with the item's type as the second line, and opens
 * MessageDetailsActivity for a tapped item.
 */
package com.velviro.ybsjysjz.adapter;

import android.content.Context;
import android.content.Intent;

import com.velviro.ybsjysjz.activity.message.MessageDetailsActivity;
import com.velviro.ybsjysjz.entity.GetHoteventListBean;

import java.util.List;

import common.framework.app.util.image.ImageUtils;

/**
 * 首页热门活动卡片，点开活动详情
 */
public class HomeFragmentAdapterActivity extends ImageTextAdapter<GetHoteventListBean.DataBean> {

    public HomeFragmentAdapterActivity(Context context, List<GetHoteventListBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public void bind(Holder holder, GetHoteventListBean.DataBean item) {
        // Image paths are relative: IMAGE_ROOT plus the first entry, for example the root followed
        // by "a.jpg". With no images the load is skipped.
        if (!item.getImgList().isEmpty()) {
            ImageUtils.load(IMAGE_ROOT + item.getImgList().get(0), holder.image);
        }
        holder.title.setText(item.getTitle());
        holder.text.setText(item.getType());
    }

    @Override
    public void onItemClick(int position) {
        // The extras are the item's guid and its position, the latter under the key posion.
        context.startActivity(new Intent(context, MessageDetailsActivity.class)
                .putExtra("guid", list.get(position).getGuid())
                .putExtra("posion", position));
    }
}
