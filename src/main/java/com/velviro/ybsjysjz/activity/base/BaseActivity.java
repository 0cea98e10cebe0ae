/*
 * Base class for the app's pages. Creation registers the page with ActivityCollector, binds views
 * and builds the loading dialog before the subclass hooks run, and onDestroy undoes those three
 * steps. Permission results are passed on to PermissionHelper as well as to the framework.
 */
package com.velviro.ybsjysjz.activity.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.framework.app.PermissionHelper;
import common.framework.app.util.ActivityCollector;
import common.framework.app.widget.LoadingDialog;

/**
 * 页面基类：getLayoutId 的布局 → 绑定控件 → initView → initData
 */
public abstract class BaseActivity extends AppCompatActivity {

    public LoadingDialog loadingDialog;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.add(this);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is set.
        unbinder = ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        initView(savedInstanceState);
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before views are unbound and before the page leaves the
        // collector.
        loadingDialog.dismiss();
        unbinder.unbind();
        ActivityCollector.remove(this);
        super.onDestroy();
    }
}
