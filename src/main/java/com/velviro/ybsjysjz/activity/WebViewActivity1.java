/*
 * Loads the page named by the url extra in a WebView with JavaScript and DOM storage turned on.
 * The title bar is filled from each page title the WebView reports, and the back key steps back
 * through the page history before it closes the page.
 */
package com.velviro.ybsjysjz.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velviro.ybsjysjz.R;
import com.velviro.ybsjysjz.activity.base.TitleActivity;

/**
 * 打开 url 参数所指的网页，标题取网页标题
 */
public class WebViewActivity1 extends TitleActivity {

    public WebView web_01;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view1;
    }

    @Override
    public CharSequence getPageTitle() {
        // An empty title leaves the bar blank until the first page title arrives.
        return "";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        final TextView title = findViewById(R.id.tv_title_text);
        web_01 = findViewById(R.id.web_01);
        web_01.getSettings().setJavaScriptEnabled(true);
        web_01.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web_01.setWebViewClient(new WebViewClient());
        web_01.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setText(text);
            }
        });
        web_01.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (web_01.canGoBack()) {
            web_01.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
