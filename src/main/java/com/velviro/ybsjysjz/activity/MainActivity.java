/*
 * Sets up the native home screen. It seeds a default area code in preferences when none is stored,
 * checks the home tab and places a HomeFragment in fl_content. The rb_member2 tab and views routed
 * to onViewClicked have no page of their own. They show a notice and move the selection back to
 * home, so the bar keeps matching the content on screen.
 */
package com.velviro.ybsjysjz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velviro.ybsjysjz.R;
import com.velviro.ybsjysjz.activity.base.BaseActivity;
import com.velviro.ybsjysjz.fragment.HomeFragment;

import common.framework.app.util.SpUtils;
import common.framework.app.util.ToastUtils;

/**
 * 原生首页：fl_content 里是石家庄的 HomeFragment
 */
public class MainActivity extends BaseActivity {

    /**
     * 石家庄的行政区划代码，首页显示的城市
     */
    public static final String CITY_AREA_CODE = "130100";

    public FrameLayout fl_content;
    public RadioGroup rg_main;
    public RadioButton rb_home;
    public RadioButton rb_checked;
    public HomeFragment homeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only an empty or missing stored code is replaced, so a code saved earlier survives later
        // launches.
        if (TextUtils.isEmpty(SpUtils.getInstance().getString("LoginKeys_areacode", ""))) {
            SpUtils.getInstance().putString("LoginKeys_areacode", CITY_AREA_CODE);
        }
        rb_home.setChecked(true);
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_member2) {
                    showNoPage();
                }
            }
        });
        homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, homeFragment).commit();
    }

    /**
     * 附近、地区、购物车没有页面
     */
    public void onViewClicked(View view) {
        showNoPage();
    }

    public final void showNoPage() {
        ToastUtils.show(R.string.no_page);
        // Checking home again moves the selection off the tab that was just tapped.
        rg_main.check(R.id.rb_home);
    }
}
