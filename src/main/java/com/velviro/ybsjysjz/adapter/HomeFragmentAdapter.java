/*
 * Shows recommendation beans as image-text rows. The image address is loaded as given, without
 * IMAGE_ROOT, and level and address are joined with one space. Taps fall to the base class's empty
 * handler.
 */
package com.velviro.ybsjysjz.adapter;

import android.content.Context;

import com.velviro.ybsjysjz.entity.HomeFragmentSelectBean;

import java.util.List;

import common.framework.app.util.image.ImageUtils;

/**
 * 首页推荐：景区、酒店或美食
 */
public class HomeFragmentAdapter extends ImageTextAdapter<HomeFragmentSelectBean> {

    public HomeFragmentAdapter(Context context, List<HomeFragmentSelectBean> list) {
        super(context, list);
    }

    @Override
    public void bind(Holder holder, HomeFragmentSelectBean item) {
        ImageUtils.load(item.getImage(), holder.image);
        holder.title.setText(item.getName());
        holder.text.setText(item.getLevel() + " " + item.getAddress());
    }
}
