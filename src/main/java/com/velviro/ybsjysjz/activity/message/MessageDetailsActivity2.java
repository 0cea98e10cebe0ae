/*
 * Shows one news or event item, chosen by the guid from the launching Intent, and can start
 * navigation to its location. initView reads the guid and position, requests the detail and the
 * browse count, and wires the like button to a like request. Each request checks connectivity,
 * shows the shared loadingDialog and hides it in onFinish. A successful detail response is kept in
 * detailData. showDetail fills the banner and text fields and renders the item's HTML content
 * directly in the WebView. The iv_01 icon uses detailData's coordinates. Leaving by the back key
 * or the back icon returns code 1191 with the position under posion.
 */
package com.velviro.ybsjysjz.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import common.framework.app.util.NavigationUtils;
import common.framework.app.util.NetworkUtils;
import common.framework.app.util.ToastUtils;
import common.framework.app.util.image.ImageUtils;

import com.velviro.ybsjysjz.R;
import com.velviro.ybsjysjz.activity.base.BaseActivity;
import com.velviro.ybsjysjz.entity.GetMessageDetailesBean;
import com.velviro.ybsjysjz.entity.MessageInfoBrowsenumBean;
import com.velviro.ybsjysjz.entity.MessageInfoEventLikeBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsActivity2 extends BaseActivity {

    @BindView(R.id.banner)
    public Banner banner;

    //标题
    @BindView(R.id.tv_02)
    public TextView tv_02;

    //类型
    @BindView(R.id.tv_05)
    public TextView tv_05;

    //浏览量
    @BindView(R.id.tv_06)
    public TextView tv_06;

    //点赞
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
     * Empty until initView stores the guid extra, which is null if the caller did not supply one.
     * Every request sends it as the guid parameter.
     */
    public String guid = "";
    /**
     * The caller's list position, or -1 if the extra is missing. It is only echoed back in the
     * result Intent.
     */
    public int position = -1;
    /**
     * Stays null until a detail response arrives and is then set even for non-200 statuses. The
     * iv_01 handler relies on it being null before loading.
     */
    public GetMessageDetailesBean.DataBean detailData;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both extras must be stored before the requests start, because each request reads guid
        // while it is being built.
        guid = getIntent().getStringExtra("guid");
        position = getIntent().getIntExtra("posion", -1);
        //请求资讯详情数据
        requestMessageDetail();
        //请求浏览量
        requestBrowseCount();
        // This listener ignores isChecked, so checking and unchecking both send a like request.
        rb_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //点赞
                requestLike();
            }
        });
    }

    /**
     * Fills the banner lists in one loop: each image path is appended to the server base URL and
     * paired with the shared subtitle. Three images give three URLs and three identical titles.
     */
    public final void showDetail(GetMessageDetailesBean.DataBean detail){
        List<String> imageList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < detail.getImgList().size(); i++) {
            imageList.add("https://portal.example/" + detail.getImgList().get(i));
            titleList.add(detail.getSubtitle());
        }
        initBanner(imageList,titleList);

        //标题
        tv_02.setText(detail.getTitle());
        //类型
        tv_05.setText(detail.getType());
        //点赞
        rb_01.setText(TextUtils.isEmpty(detail.getUpnum())
                ?" 赞 ":(detail.getUpnum()+" 人点赞"));
        //地址
        tv_03.setText(detail.getAddress());
        //参与时间
        tv_04.setText("参与时间：" + detail.getJointime());
        //举办单位
        tv_07.setText("举办单位：" + detail.getHoldcompany());
        //概况
        tv_11.setText(Html.fromHtml(detail.getSurvey()));
        //设置 js可用  
        WebSettings webSettings = web_01.getSettings();
        // JavaScript and DOM storage stay on for the HTML content rendered at the end of this
        // method.
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕  
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // A wide viewport plus overview mode scales the content down to the view's width.
        webSettings.setUseWideViewPort(true);
        // This value is replaced by the version-dependent setLayoutAlgorithm call below, which is
        // the one that takes effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置自适应屏幕，两者合用  
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //按系统版本选择布局算法
        webSettings.setLayoutAlgorithm(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ?
                WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING : WebSettings.LayoutAlgorithm.NORMAL);
        // Renders the HTML string from content directly instead of fetching a URL. Because the
        // base URL is null, the content has no base for resolving relative links.
        web_01.loadDataWithBaseURL(null, detail.getContent(), "text/html;charset=utf-8", "utf-8", null);
    }

    /**
     * Sets up and starts the slideshow. titleList needs one entry per image, which showDetail
     * guarantees by filling both lists in the same loop.
     */
    public final void initBanner(List<String> imageList,List<String> titleList) {
        // 设置样式
        banner.setBannerStyle(1);
        // 指示器位置
        banner.setIndicatorGravity(6);
        //设置标题
        banner.setBannerTitles(titleList);
        // 设置自动轮播
        banner.isAutoPlay(true);
        // 设置轮播时间
        banner.setDelayTime(8000);
        // 设置图片集合
        banner.setImages(imageList);
        // 设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is a String URL built in showDetail, so the cast holds.
                ImageUtils.load((String) path, imageView);
            }
        });
        // 开始轮播
        banner.start();
        /* Banner 中图片点击事件 */
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    @Override
    public int getLayoutId() {

        // The layout for this screen, which adds the iv_01 navigation icon.
        return R.layout.activity_message_details2;
    }

    /**
     * 获取资讯详情
     */
    public final void requestMessageDetail() {
        // With no network, this shows a toast and returns before the dialog, leaving detailData
        // null so the iv_01 handler does nothing.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_error);
            return;
        }
        // 显示加载
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        AppUtils.prepareRequest();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://portal.example/mobile/messageInfo/messages");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("guid",guid);
        // The callback hides the dialog in onFinish. Success depends on the body's status field,
        // not only on the transport result.
        NetworkUtils.request(builder.build(), GetMessageDetailesBean.class, new NetworkUtils.Callback<GetMessageDetailesBean>() {
            @Override
            public void onFinish() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(GetMessageDetailesBean bean) {
                String message = bean.getMsg();
                int status = bean.getStatus();
                detailData = bean.getData();
                // Status 200 with data renders it. Other statuses show msg as a toast. A 200
                // response without data leaves the screen unchanged.
                if (status == 200){
                    if (detailData!=null)
                        //向UI层传数据
                        showDetail(detailData);
                }else
                    ToastUtils.show(message);
            }

            @Override
            public void onError(String error) {
                // Transport errors show the error text as a toast.
                ToastUtils.show(error);
            }
        });
    }

    /**
     * 点赞
     */
    public final void requestLike() {
        // Same guard as the other requests. This request is built without calling
        // AppUtils.prepareRequest.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_error);
            return;
        }
        // 显示加载
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://portal.example/mobile/messageInfo/messageInfoEventLike");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("guid",guid);
        NetworkUtils.request(builder.build(), MessageInfoEventLikeBean.class, new NetworkUtils.Callback<MessageInfoEventLikeBean>() {
            @Override
            public void onFinish() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(MessageInfoEventLikeBean bean) {
                String message = bean.getMsg();
                int status = bean.getStatus();
                if (status == 200){//请求数据成功
                    // The label shows the server's zannum. For example, 8 becomes "8 人点赞",
                    // replacing whatever showDetail wrote.
                    String likeCount = bean.getData().getZannum();
                    rb_01.setText(likeCount + " 人点赞");
                }else
                    ToastUtils.show(message);
            }

            @Override
            public void onError(String error) {
                ToastUtils.show(error);
            }
        });
    }

    /**
     * 获取浏览量
     */
    public final void requestBrowseCount() {
        // This runs right after the detail request and uses the same loadingDialog.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_error);
            return;
        }
        // 显示加载
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        AppUtils.prepareRequest();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://portal.example/mobile/messageInfo/messageInfoBrowsenum");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("guid",guid);
        NetworkUtils.request(builder.build(), MessageInfoBrowsenumBean.class, new NetworkUtils.Callback<MessageInfoBrowsenumBean>() {
            @Override
            public void onFinish() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(MessageInfoBrowsenumBean bean) {
                String message = bean.getMsg();
                if (bean.getStatus() == 200){//请求数据成功
                    // The browse label shows dunum from the response followed by the suffix. For
                    // example, 120 becomes "120 人浏览".
                    tv_06.setText(bean.getData().getDunum() + " 人浏览");
                }else
                    ToastUtils.show(message);
            }

            // A failure here shows nothing. onFinish still hides the dialog.
            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sends back the caller's position under posion with result code 1191, the same as the
        // back icon.
        Intent intent = new Intent();
        intent.putExtra("posion", position);
        setResult(1191, intent);
        finish();
    }

    /**
     * Both icons go through this one handler, which tells them apart by view id.
     */
    @OnClick({R.id.iv_back,R.id.iv_01})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra("posion", position);
                setResult(1191, intent);
                finish();
                break;
            // The coordinate strings are parsed with Double.parseDouble, so "30.25" becomes 30.25.
            // They are then passed to NavigationUtils along with the item title as the destination
            // label.
            case R.id.iv_01:
                // 详情未加载或没有坐标时不导航
                if (detailData != null && !TextUtils.isEmpty(detailData.getLat()) && !TextUtils.isEmpty(detailData.getLng())) {
                    // lat and lng are decimal strings.
                    NavigationUtils.navigate(this, Double.parseDouble(detailData.getLat()),
                            Double.parseDouble(detailData.getLng()), detailData.getTitle());
                }
                // If detailData is missing, or either coordinate is empty, the click has no
                // effect.
                break;

        }
    }
}
