/*
 * Stand-in for com.youth.banner 1.4 (not served by any registry): slide click listener.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
