/*
 * Home-page live-scenic rows that inherit everything unchanged, so a tap opens
 * VideoScenucSpotListActivity with the spot's id under sid.
 */
package com.velviro.ybsjysjz.adapter.home;

import android.content.Context;

import com.velviro.ybsjysjz.adapter.VideoScenucSpotListAdapter;
import com.velviro.ybsjysjz.entity.GetScenicLiveTvListBean;

import java.util.List;

/**
 * 首页景区直播，点开该景区的直播
 */
public class TuiJianAdapter9 extends VideoScenucSpotListAdapter {

    public TuiJianAdapter9(Context context, List<GetScenicLiveTvListBean.DataBean> list) {
        super(context, list);
    }
}
