/*
 * Title-bar page on TitleActivity's plain layout; it supplies nothing but the fixed title text.
 */
package com.velviro.ybsjysjz.activity;

import com.velviro.ybsjysjz.activity.base.TitleActivity;

/**
 * 720° 全景
 */
public class List720Activity extends TitleActivity {

    @Override
    public CharSequence getPageTitle() {
        return "720°全景";
    }
}
