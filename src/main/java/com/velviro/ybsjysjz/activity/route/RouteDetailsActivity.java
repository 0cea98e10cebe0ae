/*
 * Title-bar page whose title is the mc extra; when the extra is missing, getStringExtra gives null
 * and the title is left empty.
 */
package com.velviro.ybsjysjz.activity.route;

import com.velviro.ybsjysjz.activity.base.TitleActivity;

/**
 * 路线详情（标题为路线名 mc）
 */
public class RouteDetailsActivity extends TitleActivity {

    @Override
    public CharSequence getPageTitle() {
        return getIntent().getStringExtra("mc");
    }
}
