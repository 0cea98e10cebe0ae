/*
 * Subclasses supply a title and may swap the layout. Any layout they use must contain
 * tv_title_text and iv_back, because initView looks up both and uses them without a null check.
 */
package com.velviro.ybsjysjz.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velviro.ybsjysjz.R;

/**
 * 带标题栏的页面：iv_back 返回，tv_title_text 显示标题
 */
public abstract class TitleActivity extends BaseActivity {

    public abstract CharSequence getPageTitle();

    @Override
    public int getLayoutId() {
        // This is the default layout; a subclass that replaces it must keep both title-bar ids.
        return R.layout.activity_plain;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title_text)).setText(getPageTitle());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
