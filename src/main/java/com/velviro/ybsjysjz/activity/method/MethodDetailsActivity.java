/*
 * Shows the details of one item, identified by the "guid" intent extra. When the view is set up,
 * it sends two POST requests at once: one for the details and one for the browse count. Both show
 * the shared loadingDialog if it is hidden, and whichever request finishes first dismisses it. A
 * successful details reply fills the image carousel, the title and the like label, then loads an
 * HTML page into the WebView. Each checked-state change on rb_01 posts a like and shows the count
 * the server returns. Leaving through the back key or the back icon returns the caller's list
 * position with result code 1191.
 */
package com.velviro.ybsjysjz.activity.method;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.framework.app.http.HttpRequest;
import common.framework.app.util.AppUtils;
import common.framework.app.util.NetworkUtils;
import common.framework.app.util.ToastUtils;
import common.framework.app.util.image.ImageUtils;

import com.velviro.ybsjysjz.R;
import com.velviro.ybsjysjz.activity.base.BaseActivity;
import com.velviro.ybsjysjz.entity.GetMethodDetailesBean;
import com.velviro.ybsjysjz.entity.HoteventLikeBean;
import com.velviro.ybsjysjz.entity.MethodBrowsenumBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 方法详情
 * */

public class MethodDetailsActivity extends BaseActivity {



    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_02)
    public TextView tv_02;
    @BindView(R.id.tv_05)
    public TextView tv_05;
    @BindView(R.id.tv_06)
    public TextView tv_06;
    @BindView(R.id.rb_01)
    public RadioButton rb_01;
    @BindView(R.id.tv_03)
    public TextView tv_03;
    @BindView(R.id.tv_04)
    public TextView tv_04;
    @BindView(R.id.tv_07)
    public TextView tv_07;
    @BindView(R.id.tv_08)
    public TextView tv_08;
    @BindView(R.id.tv_01)
    public TextView tv_01;
    @BindView(R.id.tv_09)
    public TextView tv_09;
    @BindView(R.id.web_01)
    public WebView web_01;
    @BindView(R.id.tv_11)
    public TextView tv_11;

    /**
     * Replaced in initView by the "guid" extra, which is null when the extra is absent, and sent
     * as the guid parameter by all three requests.
     */
    public String methodGuid = "";
    /**
     * Stays -1 when the "posion" extra is absent; it is only echoed back, unchanged, in the result
     * intent.
     */
    public int listPosition = -1;//调用方的列表位置
    /**
     * Assigned from every successful reply before its status is checked, so a non-200 reply also
     * overwrites it.
     */
    public GetMethodDetailesBean.DataBean detailsData;



    @Override
    public int getLayoutId() {
        return R.layout.activity_method_details;
    }

    /**
     * Left empty; all loading starts from initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        methodGuid = getIntent().getStringExtra("guid");
        listPosition = getIntent().getIntExtra("posion", -1);

        // Neither request waits for the other, so the browse count may arrive before the details.
        loadDetails();
        loadBrowseCount();

        // The label is not changed locally; it is rewritten only when the like request succeeds
        // with status 200.
        rb_01.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                postLike();
            }
        });
    }

    /**
     * Builds two lists that match by index: each image path is prefixed with the service base URL,
     * and each gets the same sname as its title. For example, an imgList of 3 paths gives 3 URLs
     * and three copies of sname.
     */
    public final void bindDetails(GetMethodDetailesBean.DataBean data) {
        //绑定轮播图
        List<String> titles = new ArrayList<>();
        List<String> images = new ArrayList<>();
        for (int i = 0; i < data.getImgList().size(); i++) {
            images.add("https://service.example/" + data.getImgList().get(i));
            titles.add(data.getSname());
        }
        setupBanner(images, titles);

        tv_02.setText(data.getMtitle());//方法标题
        // TextUtils.isEmpty covers both null and "". For example, fabulousnum "12" shows "12 人点赞",
        // and an empty value shows " 赞 ".
        rb_01.setText(TextUtils.isEmpty(data.getFabulousnum()) ? " 赞 " : data.getFabulousnum() + " 人点赞");


        WebSettings webSettings = web_01.getSettings();
        //设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //设置自适应屏幕,利用大的view显示一个页面的内容
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // This call replaces the SINGLE_COLUMN set just above. KitKat and later end with
        // TEXT_AUTOSIZING, and older versions end with NORMAL.
        webSettings.setLayoutAlgorithm(
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ?
                        WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING :
                        WebSettings.LayoutAlgorithm.NORMAL);


        // h5url is a path relative to the same base URL that the banner images use.
        web_01.loadUrl("https://service.example/" + data.getH5url());
    }

    /**
     * 轮播图的处理
     *
     * @param images 图片url集合
     * @param titles 标题集合
     */
    public final void setupBanner(List<String> images, List<String> titles) {
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        // The banner matches titles to images by position, which is why bindDetails builds both
        // lists in one loop.
        banner.setBannerTitles(titles);
        //设置是否自动播放
        banner.isAutoPlay(true);
        //轮播图片间隔时间（单位毫秒）
        banner.setDelayTime(8000);
        //设置图片集合
        banner.setImages(images);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is always one of the String URLs passed to setImages, so this cast holds.
                ImageUtils.load((String) path, imageView);
            }
        });
        banner.start();
        //点击轮播图事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    /**
     * @description 获取详情数据
     */
    public final void loadDetails() {
        // When offline, this shows a toast and returns before the dialog is shown or any request
        // is built.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        AppUtils.prepareRequest();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://service.example/mobile/method/getDetailes");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("guid", methodGuid);
        NetworkUtils.request(builder.build(), GetMethodDetailesBean.class, new NetworkUtils.Callback<GetMethodDetailesBean>() {
            @Override
            public void onFinish() {
                // Checks isShowing because the other request's onFinish may already have dismissed
                // the shared dialog.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(String value) {
                ToastUtils.show(value);
            }

            @Override
            public void onSuccess(GetMethodDetailesBean object) {
                String msg = object.getMsg();
                int status = object.getStatus();
                detailsData = object.getData();
                //请求成功
                if (status == 200) {
                    if (detailsData != null) {
                        bindDetails(detailsData);//绑定详情数据
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    /**
     * @description 点赞
     */
    public final void postLike() {
        // Uses the same offline guard as loadDetails, so a like made offline is not sent and the
        // label stays as it was.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        AppUtils.prepareRequest();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://service.example/mobile/method/methodEventLike");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("guid", methodGuid);
        NetworkUtils.request(builder.build(), HoteventLikeBean.class, new NetworkUtils.Callback<HoteventLikeBean>() {
            @Override
            public void onFinish() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(String value) {
                ToastUtils.show(value);
            }

            @Override
            public void onSuccess(HoteventLikeBean object) {
                String msg = object.getMsg();
                int status = object.getStatus();
                //请求成功
                if (status == 200) {
                    int zannum = object.getData().getZannum();
                    // The server's total replaces the label. For example, zannum 13 shows "13
                    // 人点赞".
                    rb_01.setText(zannum + " 人点赞");
                } else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    /**
     * @description 加载浏览量
     */
    public final void loadBrowseCount() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        AppUtils.prepareRequest();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://service.example/mobile/method/methodBrowsenum");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("guid", methodGuid);
        NetworkUtils.request(builder.build(), MethodBrowsenumBean.class, new NetworkUtils.Callback<MethodBrowsenumBean>() {
            @Override
            public void onFinish() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(String value) {
            }

            @Override
            public void onSuccess(MethodBrowsenumBean object) {
                String msg = object.getMsg();
                int status = object.getStatus();
                //请求成功
                if (status == 200) {
                    // For example, dunum 40 shows "40 人浏览".
                    tv_06.setText(object.getData().getDunum() + " 人浏览");
                } else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    /**
     * 监听返回按钮 把列表位置传给前一个activity
     */
    @Override
    public void onBackPressed() {
        // Does not call super; it sets the result itself and then finishes, so the caller receives
        // code 1191 with the "posion" extra.
        Intent intent = new Intent();
        intent.putExtra("posion", listPosition);
        setResult(1191, intent);
        finish();
    }



    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Does the same as onBackPressed, so both paths return the same result and must be
            // kept in step.
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra("posion", listPosition);
                setResult(1191, intent);
                finish();
                break;
        }
    }
}
