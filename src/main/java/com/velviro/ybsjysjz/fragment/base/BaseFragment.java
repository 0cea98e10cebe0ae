/*
 * Base for fragments: onCreateView fetches the host activity, inflates the subclass layout, binds
 * its fields with ButterKnife, creates a loading dialog, then calls initView; onDestroyView
 * dismisses the dialog and unbinds. initData is declared but not called here, so subclasses decide
 * when it runs.
 */
package com.velviro.ybsjysjz.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.framework.app.widget.LoadingDialog;

/**
 * 碎片基类：getLayoutId 的布局 → 绑定控件 → initView
 */
public abstract class BaseFragment extends Fragment {

    public View mRootView;
    public Activity mActivity;
    public LoadingDialog loadingDialog;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // false keeps the inflated view detached, since the fragment system adds it to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        loadingDialog = new LoadingDialog(mActivity);
        // Runs after binding, so bound fields are already filled when initView reads them.
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        loadingDialog.dismiss();
        // Unbind nulls the bound fields, so nothing may touch them after onDestroyView.
        unbinder.unbind();
        super.onDestroyView();
    }
}
