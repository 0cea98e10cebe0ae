/*
 * Stand-in for com.youth.banner 1.4 (not served by any registry): a small slide view. It shows one
 * slide at a time (image through the ImageLoader, title underneath), moves on every delay while
 * auto play is on, and reports a click on the slide with its position.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    public final ImageView imageView;
    public final TextView titleView;
    public List<?> images = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public ImageLoader imageLoader;
    public OnBannerListener listener;
    public boolean autoPlay = true;
    public int delayTime = 2000;
    public int bannerStyle;
    public int indicatorGravity;
    public int current;

    public final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!images.isEmpty()) {
                show((current + 1) % images.size());
            }
            if (autoPlay) postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x80000000);
        titleView.setPadding(16, 8, 16, 8);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !images.isEmpty()) listener.OnBannerClick(current);
            }
        });
    }

    /**
     * Only stores the value: this stub draws no indicator, while the library's Banner uses the
     * style to pick a dot or number indicator and title.
     */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /**
     * Stored only; this stub has no indicator to place.
     */
    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        removeCallbacks(next);
        show(0);
        if (autoPlay) postDelayed(next, delayTime);
        return this;
    }

    /**
     * Here slides change only by timer; the library's Banner uses a ViewPager, so users can also
     * swipe.
     */
    public void show(int position) {
        current = position;
        boolean has = position < images.size();
        if (has && imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), imageView);
        titleView.setText(has && position < titles.size() ? titles.get(position) : "");
        titleView.setVisibility(has ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
