/*
 * Fills ImageTextAdapter rows from strategy items: the first image, mtitle as the title and sname
 * as the second line. A tap opens MethodDetailsActivity for that item.
 */
package com.velviro.ybsjysjz.adapter;

import android.content.Context;
import android.content.Intent;

import com.velviro.ybsjysjz.activity.method.MethodDetailsActivity;
import com.velviro.ybsjysjz.entity.GetMethodListBean;

import java.util.List;

import common.framework.app.util.image.ImageUtils;

/**
 * 首页攻略格子，点开攻略详情
 */
public class GetMethordAdapter extends ImageTextAdapter<GetMethodListBean.DataBean> {

    public GetMethordAdapter(Context context, List<GetMethodListBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public void bind(Holder holder, GetMethodListBean.DataBean item) {
        // Only the first image is shown, prefixed with IMAGE_ROOT; an empty list skips the load.
        if (!item.getImgList().isEmpty()) {
            ImageUtils.load(IMAGE_ROOT + item.getImgList().get(0), holder.image);
        }
        holder.title.setText(item.getMtitle());
        holder.text.setText(item.getSname());
    }

    @Override
    public void onItemClick(int position) {
        // Passes the item's guid, plus its position under the extra key posion.
        context.startActivity(new Intent(context, MethodDetailsActivity.class)
                .putExtra("guid", list.get(position).getGuid())
                .putExtra("posion", position));
    }
}
