/*
 * Title-bar page on TitleActivity's plain layout that supplies only its fixed title.
 */
package com.velviro.ybsjysjz.activity;

import com.velviro.ybsjysjz.activity.base.TitleActivity;

/**
 * 导览图
 */
public class GuideListActivity extends TitleActivity {

    @Override
    public CharSequence getPageTitle() {
        return "导览图";
    }
}
