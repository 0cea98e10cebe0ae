/*
 * Returns a blank FrameLayout built from the inflater's context, with no layout inflated and no
 * views bound; HomeViewFragment2 inherits this same empty page.
 */
package com.velviro.ybsjysjz.fragment.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 首页翻页区的第一页
 */
public class HomeViewFragment1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
