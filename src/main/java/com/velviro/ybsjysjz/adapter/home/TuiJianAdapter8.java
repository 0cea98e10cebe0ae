/*
 * Shows tourist routes as rows with the logo, the route name and a day-count line. A tap opens
 * RouteDetailsActivity for that route, passing guid and mc.
 */
package com.velviro.ybsjysjz.adapter.home;

import android.content.Context;
import android.content.Intent;

import com.velviro.ybsjysjz.activity.route.RouteDetailsActivity;
import com.velviro.ybsjysjz.adapter.ImageTextAdapter;
import com.velviro.ybsjysjz.entity.GetTouristLinesBean;

import java.util.List;

import common.framework.app.util.image.ImageUtils;

/**
 * 首页推荐路线，点开路线详情
 */
public class TuiJianAdapter8 extends ImageTextAdapter<GetTouristLinesBean.DataBean> {

    public TuiJianAdapter8(Context context, List<GetTouristLinesBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public void bind(Holder holder, GetTouristLinesBean.DataBean item) {
        ImageUtils.load(IMAGE_ROOT + item.getLlogo(), holder.image);
        holder.title.setText(item.getLname());
        // playday is put before the suffix as it is, so a value of 2 shows as "2日游".
        holder.text.setText(item.getPlayday() + "日游");
    }

    @Override
    public void onItemClick(int position) {
        // mc becomes the details page title through RouteDetailsActivity.getPageTitle.
        context.startActivity(new Intent(context, RouteDetailsActivity.class)
                .putExtra("guid", list.get(position).getGuid())
                .putExtra("mc", list.get(position).getMc()));
    }
}
