/*
 * Title-bar page on TitleActivity's plain layout that only supplies its fixed title.
 */
package com.velviro.ybsjysjz.activity.Robot;

import com.velviro.ybsjysjz.activity.base.TitleActivity;

/**
 * 智能助手
 */
public class ActivityUiDialog extends TitleActivity {

    @Override
    public CharSequence getPageTitle() {
        return "智能助手";
    }
}
