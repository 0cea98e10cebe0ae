package com.velviro.ybsjysjz.fragment.view;

/**
 * 首页翻页区的第二页
 */
public class HomeViewFragment2 extends HomeViewFragment1 {
}
