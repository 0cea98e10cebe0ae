/*
 * Shows one news or event item, chosen by the guid passed in the launching Intent. initView reads
 * the guid and list position, fires the detail and browse-count POST requests, and wires the like
 * button to a like request. Each request checks connectivity first, shows the shared loadingDialog
 * and hides it in onFinish. A successful detail response is kept in detailData and handed to
 * showDetail, which fills the banner and text views and loads the item's H5 page into the WebView.
 * Leaving by the back key or the back icon returns result code 1191 with the position under the
 * extra key posion.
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

public class MessageDetailsActivity extends BaseActivity {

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
     * Starts empty, then initView overwrites it with the Intent's guid extra, which is null when
     * that extra is missing. All three requests send it as the guid parameter.
     */
    public String guid = "";
    /**
     * The caller's list position, or -1 when the extra is missing. It is only read back when it is
     * put into the result Intent.
     */
    public int position = -1;
    /**
     * Assigned from every detail response, including non-200 ones, because the assignment happens
     * before the status check.
     */
    public GetMessageDetailesBean.DataBean detailData;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initView must read both extras before the requests below run, because the requests read
        // guid as they are built.
        guid = getIntent().getStringExtra("guid");
        // Read under the key posion, the same key the result Intent uses when this screen closes.
        position = getIntent().getIntExtra("posion", -1);
        //请求资讯详情数据
        requestMessageDetail();
        //请求浏览量
        requestBrowseCount();
        // OnCheckedChangeListener fires on every change of checked state and isChecked is not
        // read, so each toggle sends a like request.
        rb_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //点赞
                requestLike();
            }
        });
    }

    /**
     * Builds two parallel lists for the banner. Each image path is prefixed with the server base
     * URL, and each slide repeats the same subtitle, so two paths give two URLs and two copies of
     * the subtitle.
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
        // JavaScript and DOM storage are turned on for the H5 page loaded at the end of this
        // method.
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕  
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // A wide viewport together with overview mode makes the page zoom out to the WebView's
        // width.
        webSettings.setUseWideViewPort(true);
        // The setLayoutAlgorithm call a few lines below replaces this one, so the value in effect
        // is TEXT_AUTOSIZING from KitKat on and NORMAL before that.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置自适应屏幕，两者合用  
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //按系统版本选择布局算法
        webSettings.setLayoutAlgorithm(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ?
                WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING : WebSettings.LayoutAlgorithm.NORMAL);
        // The page address is the server base URL followed by the item's h5url path.
        web_01.loadUrl("https://portal.example/" + detail.getH5url());
    }

    /**
     * Configures the banner and then starts it. titleList needs one entry per image, and
     * showDetail builds both lists in the same loop to keep them in step.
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
                // The cast to String holds because showDetail only ever puts String URLs into
                // imageList.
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
        // Layout with the banner, text views, like button and WebView bound to the fields above.
        return R.layout.activity_message_details;
    }

    /**
     * 获取资讯详情
     */
    public final void requestMessageDetail() {
        // With no network, a toast is shown and the method returns before the dialog appears, so
        // nothing loads and detailData stays null.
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
        // onFinish hides the dialog. onSuccess also checks the status field in the body, because
        // it is the body that decides success, not only the transport.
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
                // Status 200 with non-null data renders the detail. Any other status shows the
                // server's msg as a toast. A 200 response with null data shows nothing.
                if (status == 200){
                    if (detailData!=null)
                        //向UI层传数据
                        showDetail(detailData);
                }else
                    ToastUtils.show(message);
            }

            @Override
            public void onError(String error) {
                // Transport failures show the error text as a toast.
                ToastUtils.show(error);
            }
        });
    }

    /**
     * 点赞
     */
    public final void requestLike() {
        // Same connectivity and dialog guard as the other requests. This one builds its request
        // without calling AppUtils.prepareRequest first.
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
                    // The label takes the count from the server's zannum, not from a local
                    // increment. For example, 13 is shown as "13 人点赞".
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
        // Runs right after requestMessageDetail, so both requests share the one loadingDialog.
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
                    // dunum from the response goes before the suffix, so 35 is shown as "35 人浏览".
                    tv_06.setText(bean.getData().getDunum() + " 人浏览");
                }else
                    ToastUtils.show(message);
            }

            // Failures here show nothing. Only onFinish runs, and it hides the dialog.
            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key and the back icon return the same result: the original position under
        // posion, with code 1191.
        Intent intent = new Intent();
        intent.putExtra("posion", position);
        setResult(1191, intent);
        finish();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, and it repeats what onBackPressed does.
        switch (view.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra("posion", position);
                setResult(1191, intent);
                finish();
                break;
        }
    }
}
