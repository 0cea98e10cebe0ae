/*
 * Shows the guide layout and waits for the start button; the click sets result code 1190 and then
 * finishes, so the screen that opened this page receives that code.
 */
package com.velviro.ybsjysjz.activity;

import android.os.Bundle;
import android.view.View;

import com.velviro.ybsjysjz.R;
import com.velviro.ybsjysjz.activity.base.BaseActivity;

/**
 * 首次启动的引导页，点开始体验回到主页面（结果码 1190）
 */
public class GuideActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish so it goes back with the closing page.
                setResult(1190);
                finish();
            }
        });
    }
}
