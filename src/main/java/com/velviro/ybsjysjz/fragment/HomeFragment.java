/*
 * Builds the app's home screen and fills it from the server for the area code saved in
 * preferences. initView first creates every list adapter over its own backing list, then starts
 * POST requests for weather, banner images, scenic, hotel and food recommendations, hot events,
 * routes, live videos and methods. Each callback refills its list and notifies its adapter. A
 * shared counter keeps the loading dialog up while counted requests are outstanding. Three radio
 * tabs choose which of the scenic, hotel or food lists is copied into the horizontal selection
 * list. Taps on fixed views open other activities.
 */
package com.velviro.ybsjysjz.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import common.framework.app.http.HttpRequest;
import common.framework.app.util.AppUtils;
import common.framework.app.util.DensityUtils;
import common.framework.app.util.JsonUtils;
import common.framework.app.util.NetworkUtils;
import common.framework.app.util.SpUtils;
import common.framework.app.util.ToastUtils;
import common.framework.app.util.image.ImageUtils;

import com.velviro.ybsjysjz.R;
import com.velviro.ybsjysjz.activity.GuideListActivity;
import com.velviro.ybsjysjz.activity.List720Activity;
import com.velviro.ybsjysjz.activity.LoginActivity;
import com.velviro.ybsjysjz.activity.MainActivity;
import com.velviro.ybsjysjz.activity.Robot.ActivityUiDialog;
import com.velviro.ybsjysjz.activity.WebViewActivity1;
import com.velviro.ybsjysjz.activity.route.RouteDetailsActivity;
import com.velviro.ybsjysjz.activity.scenic.VideoScenucSpotListActivity;
import com.velviro.ybsjysjz.adapter.GetMethordAdapter;
import com.velviro.ybsjysjz.adapter.HomeFragmentAdapter;
import com.velviro.ybsjysjz.adapter.HomeFragmentAdapterActivity;
import com.velviro.ybsjysjz.adapter.MyFragmentAdapter;
import com.velviro.ybsjysjz.adapter.home.TuiJianAdapter8;
import com.velviro.ybsjysjz.adapter.home.TuiJianAdapter9;
import com.velviro.ybsjysjz.entity.GetFoodListRecommendBean;
import com.velviro.ybsjysjz.entity.GetHotelListRecommendBean;
import com.velviro.ybsjysjz.entity.GetHoteventListBean;
import com.velviro.ybsjysjz.entity.GetMethodListBean;
import com.velviro.ybsjysjz.entity.GetScenicListRecommendBean;
import com.velviro.ybsjysjz.entity.GetScenicLiveTvListBean;
import com.velviro.ybsjysjz.entity.GetTouristLinesBean;
import com.velviro.ybsjysjz.entity.GetweatherBean;
import com.velviro.ybsjysjz.entity.HomeFragmentSelectBean;
import com.velviro.ybsjysjz.entity.HomeTopImageBean;
import com.velviro.ybsjysjz.fragment.base.BaseFragment;
import com.velviro.ybsjysjz.fragment.view.HomeViewFragment1;
import com.velviro.ybsjysjz.fragment.view.HomeViewFragment2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {


    @BindView(R.id.rv_01)
    public RecyclerView rv_01;
    @BindView(R.id.gridView3)
    public RecyclerView gridView3;
    @BindView(R.id.gridView4)
    public RecyclerView gridView4;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.iv_01)
    public ImageView iv_01;
    @BindView(R.id.tv_01)
    public TextView tv_01;
    @BindView(R.id.tv_02)
    public TextView tv_02;
    @BindView(R.id.iv_03)
    public ImageView iv_03;
    @BindView(R.id.tv_06)
    public TextView tv_06;
    @BindView(R.id.tv_07)
    public TextView tv_07;
    @BindView(R.id.tv_08)
    public TextView tv_08;
    @BindView(R.id.tv_location_city_name)
    public TextView tv_location_city_name;


    @BindView(R.id.sv_01)
    public NestedScrollView sv_01;





    @BindView(R.id.rv_02)
    public RecyclerView rv_02;
    @BindView(R.id.rv_03)
    public RecyclerView rv_03;

    @BindView(R.id.rg_01)
    public RadioGroup rg_01;
    /**
     * Tab whose text is currently drawn at the larger size. initView sets it to rb_1 before the
     * listener is attached, so the first tab change has a previous button to shrink back.
     */
    public RadioButton selectedRadioButton;

    /**
     * Adapter for rv_01. It is bound to selectBeans, which refreshSelectList rebuilds in place so
     * that this adapter keeps the same list instance.
     */
    public HomeFragmentAdapter homeAdapter;
    /**
     * Raw server lists for the three tabs. The load methods replace their contents in place, and
     * refreshSelectList copies one of them into selectBeans.
     */
    public List<GetScenicListRecommendBean.DataBean> scenicList = new ArrayList<>();
    public List<GetHotelListRecommendBean.DataBean> hotelList = new ArrayList<>();
    public List<GetFoodListRecommendBean.DataBean> foodList = new ArrayList<>();
    public ArrayList<HomeFragmentSelectBean> selectBeans = new ArrayList<>();



    /**
     * Number of counted requests still in flight. Each counted load adds one before sending, and
     * its onFinish takes one off and dismisses the loading dialog only when the count is back to
     * zero. For example, when all eight counted requests start together, the dialog stays up until
     * the eighth onFinish brings the count from 1 to 0.
     */
    public int networkReqestCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // The tab listener below shrinks the previously selected button before enlarging the new
        // one, so this must point at the tab checked at start.
        selectedRadioButton = mRootView.findViewById(R.id.rb_1);
        initViewPager();

        // Adapters are created before any request is sent because the success callbacks call
        // notifyDataSetChanged on them. A null adapter at that point would throw.
        initRecommendGrid8();
        initRecommendGrid9();

        initHoteventList();
        initMethodGrid();

        tv_location_city_name.setText("石家庄");

        // homeAdapter must exist before loadScenicList runs, because its success callback calls
        // refreshSelectList, which notifies homeAdapter.
        initData();
        homeAdapter = new HomeFragmentAdapter(mActivity, selectBeans);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mActivity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_01.setLayoutManager(linearLayoutManager1);
        rv_01.setAdapter(homeAdapter);

        rg_01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case resets the old tab to the 14 text size, makes the tapped tab current
                // at 16, and rebuilds selectBeans. Tab rb_1 maps to scenic (0), rb_2 to hotel (1)
                // and rb_3 to food (2).
                switch (checkedId) {
                    case R.id.rb_1:
                        selectedRadioButton.setTextSize(DensityUtils.adaptTextSize(mActivity, 14F, 360));
                        selectedRadioButton = rg_01.findViewById(R.id.rb_1);
                        selectedRadioButton.setTextSize(DensityUtils.adaptTextSize(mActivity, 16F, 360));
                        refreshSelectList(0);
                        break;
                    case R.id.rb_2:
                        selectedRadioButton.setTextSize(DensityUtils.adaptTextSize(mActivity, 14F, 360));
                        selectedRadioButton = rg_01.findViewById(R.id.rb_2);
                        selectedRadioButton.setTextSize(DensityUtils.adaptTextSize(mActivity, 16F, 360));
                        refreshSelectList(1);
                        break;
                    case R.id.rb_3:
                        selectedRadioButton.setTextSize(DensityUtils.adaptTextSize(mActivity, 14F, 360));
                        selectedRadioButton = rg_01.findViewById(R.id.rb_3);
                        selectedRadioButton.setTextSize(DensityUtils.adaptTextSize(mActivity, 16F, 360));
                        refreshSelectList(2);
                        break;
                }
            }
        });



        // Keeps the two vertical recommendation lists from taking focus in touch mode. Together
        // with the disabled nested scrolling set in their init methods, this leaves scrolling to
        // the enclosing NestedScrollView.
        gridView3.setFocusableInTouchMode(false);
        gridView3.requestFocus();
        gridView4.setFocusableInTouchMode(false);
        gridView4.requestFocus();

        // The area code is sent with every request. When nothing is stored, none of the loads
        // below run, and the screen keeps only what initView set up locally.
        areaCode = SpUtils.getInstance().getString("LoginKeys_areacode", "");

        if (!TextUtils.isEmpty(areaCode)) {
            // 天气请求
            loadWeather();

            // 轮播图请求
            loadLoopPic();

            // 从服务器获取景区数据
            loadScenicList();
            // 从服务器获取酒店数据
            loadHotelList();
            // 从服务器获取美食数据
            loadFoodList();
            // 推荐活动
            loadHoteventList();

            // 推荐1路线
            loadLineList();
            // 推荐2视频
            loadLiveTvList();

            loadMethodList();
        }

    }

    @Override
    public void initData() {

    }

    /**
     * Rebuilds selectBeans from one source list so that a single adapter can show scenic spots,
     * hotels or food. The type is 0, 1 or 2, and any other value leaves the list empty. The first
     * entry of each comma-separated image field gets the server base URL in front of it; for
     * example "a.jpg,b.jpg" becomes the base plus "a.jpg". The type is stored on each bean so the
     * adapter can tell the three kinds apart.
     */
    public final void refreshSelectList(int type) {
        // The clear happens even when the chosen source list is empty, so switching to a tab whose
        // data has not arrived yet shows an empty row.
        selectBeans.clear();

        if (type == 0) {
            for (int i = 0; i < scenicList.size(); i++) {
                HomeFragmentSelectBean bean = new HomeFragmentSelectBean();
                bean.setImage("https://tour-portal.example/" + scenicList.get(i).getSlogo().split(",")[0]);
                bean.setName(scenicList.get(i).getSname());
                bean.setLevel(scenicList.get(i).getSlevel());
                bean.setId(scenicList.get(i).getGuid());
                bean.setAddress(scenicList.get(i).getSaddress());
                bean.setType(0);

                selectBeans.add(bean);
            }
        } else if (type == 1) {
            for (int i = 0; i < hotelList.size(); i++) {
                HomeFragmentSelectBean bean = new HomeFragmentSelectBean();
                bean.setImage("https://tour-portal.example/" + hotelList.get(i).getHlogo().split(",")[0]);
                bean.setName(hotelList.get(i).getHname());
                bean.setLevel(hotelList.get(i).getHlevel());
                bean.setId(hotelList.get(i).getGuid());
                bean.setAddress(hotelList.get(i).getHaddress());
                bean.setType(1);

                selectBeans.add(bean);
            }
        } else if (type == 2) {
            for (int i = 0; i < foodList.size(); i++) {
                HomeFragmentSelectBean bean = new HomeFragmentSelectBean();
                bean.setImage("https://tour-portal.example/" + foodList.get(i).getFileurl().split(",")[0]);
                bean.setName(foodList.get(i).getName());
                // Food entries have no level, so an empty string is stored in its place. The
                // numeric food id is turned into a string to fit the shared id field.
                bean.setLevel("");
                bean.setId(String.valueOf(foodList.get(i).getFid()));
                bean.setAddress(foodList.get(i).getCityname());
                bean.setType(2);
                // Food items also keep the full comma-separated image list and the introduction in
                // images and introduction. Scenic and hotel items leave both unset.
                bean.setImages(foodList.get(i).getFileurl());
                bean.setIntroduction(foodList.get(i).getIntroduction());

                selectBeans.add(bean);
            }
        }

        // Hotel and food responses only fill their source lists and do not call this method. Their
        // items appear only after the user selects their tab.
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * 获取天气
     */
    public final void loadWeather() {
        // Each load method checks connectivity first and returns before touching the counter. An
        // offline call therefore never shows the loading dialog or leaves the count raised.
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        networkReqestCount++;
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        AppUtils.getTimestamp();

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://tour-portal.example/mobile/weather/getweather");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("areacode", areaCode);

        NetworkUtils.request(builder.build(), GetweatherBean.class, new NetworkUtils.Callback<GetweatherBean>() {
            @Override
            public void onSuccess(final GetweatherBean data) {
                String msg = data.getMsg();
                int status = data.getStatus();

                List<GetweatherBean.DataBean> dataBeanList = data.getData();
                // Only status 200 updates the views. Any other status shows the server message,
                // and an empty data list leaves the current weather views unchanged.
                if (status == 200) {
                    if (null != dataBeanList && dataBeanList.size() > 0) {

                        int weatherType = -1;

                        GetweatherBean.DataBean dataBean = dataBeanList.get(0);

                        String caiyun = dataBean.getCond_txt_d();

                        // The daytime condition text is first mapped to a small code and then to
                        // an icon. Text that matches no case leaves the code at -1, so no icon is
                        // set and iv_03 keeps whatever it showed before, while the text itself is
                        // still displayed.
                        switch (caiyun) {
                            case "晴天" :
                                weatherType = 3;
                                break;
                            case "多云" :
                                weatherType = 0;
                                break;
                            case "阴天" :
                                weatherType = 1;
                                break;
                            case "雨" :
                                weatherType = 2;
                                break;
                            case "雷阵雨" :
                                weatherType = 4;
                                break;
                            case "风" :
                                weatherType = 5;
                                break;
                        }

                        switch (weatherType) {
                            case 0 :
                                iv_03.setImageResource(R.drawable.home_weather_cloudy);
                                break;
                            case 1 :
                                iv_03.setImageResource(R.drawable.home_weather_overcast);
                                break;
                            case 2 :
                                iv_03.setImageResource(R.drawable.home_weather_rain);
                                break;
                            case 3 :
                                iv_03.setImageResource(R.drawable.home_weather_sunny);
                                break;
                            case 4 :
                                iv_03.setImageResource(R.drawable.home_weather_thunder);
                                break;
                            case 5 :
                                iv_03.setImageResource(R.drawable.home_weather_wind);
                                break;
                        }

                        tv_06.setText(caiyun);

                        // Shows the high before the low. For example, a max of 30 and a min of 18
                        // gives "30℃ - 18℃".
                        tv_07.setText(dataBean.getTmp_max() + "℃ - " + dataBean.getTmp_min() + "℃");

                        // The air-quality label is given its text and then hidden, so it takes no
                        // space in the layout.
                        tv_08.setText("空气质量");
                        tv_08.setVisibility(View.GONE);

                    }

                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFinish() {
                networkReqestCount--;
                if (loadingDialog.isShowing() && networkReqestCount == 0) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 获取轮播图的数据
     */
    public final void loadLoopPic() {
        // When offline, this method falls back to the last banner response saved under the same
        // preferences key that the online branch writes. It does not touch the counter or the
        // dialog on this path.
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.show(R.string.net_error);

            // 无网络时使用缓存的数据
            String getLoopPic = SpUtils.getInstance().getString("LoginKeys_HomeFragment_getLoopPic", "");
            // The cached value is the whole response, status included, so handleLoopPicResult
            // applies the same status-200 check to it as to a fresh response.
            HomeTopImageBean data = JsonUtils.fromJson(getLoopPic, HomeTopImageBean.class);
            // 从未缓存过时没有可显示的
            if (data != null) {
                handleLoopPicResult(data);
            }
            return;
        }

        networkReqestCount++;
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://tour-portal.example/mobile/index/getLoopPic.do");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("areacode", areaCode);
        // Unlike the other requests, this one sends a fixed timestamp of "0" instead of
        // AppUtils.getTimestamp().
        builder.addParam("timestamp", "0");

        NetworkUtils.request(builder.build(), HomeTopImageBean.class, new NetworkUtils.Callback<HomeTopImageBean>() {
            @Override
            public void onSuccess(final HomeTopImageBean data) {
                String msg = data.getMsg();
                int status = data.getStatus();
                if (status == 200) {
                    // Fresh lists are made for each response, so images from an earlier response
                    // are not kept alongside the new ones.
                    bannerImages = new ArrayList<>();
                    bannerTitles = new ArrayList<>();

                    List<HomeTopImageBean.DataBean> picBeans = data.getData();
                    for (int i = 0; i < picBeans.size(); i++) {
                        HomeTopImageBean.DataBean picBean = picBeans.get(i);

                        bannerImages.add("https://tour-portal.example/" + picBean.getFileurl());
                        bannerTitles.add(picBean.getName());

                        setupBanner(bannerImages, bannerTitles);
                    }

                    // The response is cached only after a status-200 reply has been shown. Error
                    // replies never overwrite the last good cache.
                    String s = JsonUtils.toJson(data);
                    SpUtils.getInstance().putString("LoginKeys_HomeFragment_getLoopPic", s);
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onFinish() {
                networkReqestCount--;
                if (loadingDialog.isShowing() && networkReqestCount == 0) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Applies a banner response the same way as the online success callback does. It is used for
     * the cached copy when there is no network.
     */
    public final void handleLoopPicResult(HomeTopImageBean data) {
        String msg = data.getMsg();
        int status = data.getStatus();
        if (status == 200) {
            bannerImages = new ArrayList<>();
            bannerTitles = new ArrayList<>();

            List<HomeTopImageBean.DataBean> picBeans = data.getData();
            for (int i = 0; i < picBeans.size(); i++) {
                HomeTopImageBean.DataBean picBean = picBeans.get(i);

                bannerImages.add("https://tour-portal.example/" + picBean.getFileurl());
                bannerTitles.add(picBean.getName());

                setupBanner(bannerImages, bannerTitles);
            }
        } else {
            ToastUtils.show(msg);
        }
    }



    /**
     * 轮播图
     */
    public final void setupBanner(final List<String> bannerImages, List<String> bannerTitles) {
        // The banner is given its titles, images and image loader before start, which displays
        // them. Images auto-play with an 8000 ms delay between pages.
        banner.setBannerStyle(0);
        banner.setBannerTitles(bannerTitles);
        banner.isAutoPlay(true);
        banner.setDelayTime(8000);
        banner.setImages(bannerImages);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide loads into the banner's own ImageView, using the host activity as its
                // lifecycle owner. DiskCacheStrategy.ALL keeps both the original and the resized
                // image on disk, so repeated pages do not download again.
                RequestBuilder<Drawable> builder = Glide.with(mActivity).load(path);
                builder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
                builder.into(imageView);
            }
        });

        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(final int position) {
            }
        });
    }




    /**
     * Backing list for the two-column method grid in rv_03. loadMethodList replaces its contents
     * in place.
     */
    public List<GetMethodListBean.DataBean> methodList = new ArrayList<>();

    public MyFragmentAdapter pagerAdapter;
    public List<Fragment> viewFragments;
    public FragmentManager fragmentManager;
    @BindView(R.id.vp_01)
    public ViewPager vp_01;
    @BindView(R.id.ll_01)
    public LinearLayout ll_01;

    @BindView(R.id.ll_sc_content)
    public LinearLayout llScContent;

    @BindView(R.id.iv_05)
    public ImageView iv_05;

    /**
     * Area code read from preferences in initView and sent as the areacode parameter by every
     * request.
     */
    public String areaCode;
    /**
     * Sets up a two-page ViewPager with one indicator dot per page. buildDots must run with the
     * same count as viewFragments, because onPageSelected indexes dotViews by page position.
     */
    public final void initViewPager() {
        viewFragments = new ArrayList<>();
        HomeViewFragment1 viewFragment1 = new HomeViewFragment1();
        HomeViewFragment2 viewFragment2 = new HomeViewFragment2();
        viewFragments.add(viewFragment1);
        viewFragments.add(viewFragment2);
        fragmentManager = getActivity().getSupportFragmentManager();
        pagerAdapter = new MyFragmentAdapter(fragmentManager, viewFragments);
        vp_01.setAdapter(pagerAdapter);
        vp_01.setOnPageChangeListener(onPageChangeListener);
        buildDots(dotViews, viewFragments.size(), ll_01);
    }

    /**
     * Banner data built from the latest banner response. Each response replaces these lists with
     * new ones.
     */
    public List<String> bannerImages = new ArrayList<>();
    public List<String> bannerTitles = new ArrayList<>();
    public List<GetScenicLiveTvListBean.DataBean> liveTvList = new ArrayList<>();

    public TuiJianAdapter8 recommendAdapter8;
    public TuiJianAdapter9 recommendAdapter9;

    /**
     * Indicator dot views in page order. buildDots fills this list, and the page listener recolors
     * its entries.
     */
    public List<View> dotViews = new ArrayList<>();
    /**
     * Marks the dot for the selected page with the current-dot drawable and turns every other dot
     * gray. With two pages, selecting page 1 highlights dotViews[1] and grays dotViews[0].
     */
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {// 滚动完毕的时候调用的方法
            View dot = dotViews.get(position);
            dot.setBackgroundResource(R.drawable.aoto_scroll_view_dot_now);// 切换滚动后的点

            for (int i = 0; i < dotViews.size(); i++) {
                if (i != position) {
                    View dot2 = dotViews.get(i);
                    dot2.setBackgroundResource(R.drawable.oval_gray);// 切换成滚动前的点
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {// 滚动时调用的方法
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 创建所有的点
     *
     * @param dotViews  存放创建的点
     * @param dotCount  点的数量
     * @param dotLayout 放置点的布局
     */
    public final void buildDots(final List<View> dotViews, int dotCount, LinearLayout dotLayout) {
        // The layout and the list are cleared first so that calling this again does not add dots
        // twice.
        dotLayout.removeAllViews();
        dotViews.clear();
        for (int i = 0; i < dotCount; i++) {
            View dot = new View(getContext());
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.aoto_scroll_view_dot_now);
            } else {
                dot.setBackgroundResource(R.drawable.oval_gray);
            }
            // Each dot is a 6dp by 6dp square view. Every dot after the first gets an 8dp left
            // gap, so two dots span 6 + 8 + 6 = 20dp.
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(6), DensityUtils.dp2px(6));
            if (i > 0) {
                dotParams.leftMargin = DensityUtils.dp2px(8);
            } else {
                dotParams.leftMargin = 0;
            }
            dot.setLayoutParams(dotParams);
            dotLayout.addView(dot);
            dotViews.add(dot);
        }
    }

    public List<GetTouristLinesBean.DataBean> touristLines = new ArrayList<>();
    public List<GetHoteventListBean.DataBean> hoteventList = new ArrayList<>();

    public GetMethordAdapter methordAdapter;

    public HomeFragmentAdapterActivity hoteventAdapter;

    /**
     * 初始化推荐线路
     */
    public final void initRecommendGrid8() {

        // Adapter over touristLines. loadLineList puts every returned route except the first one
        // here, because the first is shown in the header views.
        recommendAdapter8 = new TuiJianAdapter8(mActivity, touristLines);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridView3.setLayoutManager(linearLayoutManager);
        gridView3.setAdapter(recommendAdapter8);

        // Disabling nested scrolling lets this list lay out at full height inside the
        // NestedScrollView, which then does the scrolling.
        gridView3.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化推荐视频
     */
    public final void initRecommendGrid9() {

        recommendAdapter9 = new TuiJianAdapter9(mActivity, liveTvList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridView4.setLayoutManager(linearLayoutManager);
        gridView4.setAdapter(recommendAdapter9);

        gridView4.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化推荐活动
     */
    public final void initHoteventList() {

        // Horizontal row of hot events backed by hoteventList. loadHoteventList refills that list
        // and notifies this adapter.
        hoteventAdapter = new HomeFragmentAdapterActivity(mActivity, hoteventList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_02.setLayoutManager(linearLayoutManager);
        rv_02.setAdapter(hoteventAdapter);

    }

    public final void loadHoteventList() {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        networkReqestCount++;
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String timestamp = AppUtils.getTimestamp();

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://tour-portal.example/mobile/hotevent/getHoteventList.do");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("timestamp", timestamp);
        builder.addParam("areacode", areaCode);
        // pageno is given as a number, while pagesize and sort are given as strings.
        builder.addParam("pageno", 1);
        builder.addParam("pagesize", "6");
        builder.addParam("sort", "2");

        NetworkUtils.request(builder.build(), GetHoteventListBean.class, new NetworkUtils.Callback<GetHoteventListBean>() {
            @Override
            public void onFinish() {
                networkReqestCount--;
                if (loadingDialog.isShowing() && networkReqestCount == 0) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(final GetHoteventListBean data) {
                String msg = data.getMsg();
                int status = data.getStatus();
                List<GetHoteventListBean.DataBean> dataBeanList = data.getData();
                if (status == 200) {
                    // An empty or missing list keeps the events already shown rather than clearing
                    // them.
                    if (null != dataBeanList && dataBeanList.size() > 0) {
                        hoteventList.clear();
                        hoteventList.addAll(dataBeanList);

                        hoteventAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 加载数据
     */
    public final void loadLineList() {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        networkReqestCount++;
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String timestamp = AppUtils.getTimestamp();

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://tour-portal.example/mobile/line/getLineList.do");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("timestamp", timestamp);
        builder.addParam("areacode", areaCode);
        builder.addParam("pageno", "1");
        builder.addParam("pagesize", "4");
        builder.addParam("sort", "2");

        NetworkUtils.request(builder.build(), GetTouristLinesBean.class, new NetworkUtils.Callback<GetTouristLinesBean>() {
            @Override
            public void onFinish() {
                networkReqestCount--;
                if (loadingDialog.isShowing() && networkReqestCount == 0) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(final GetTouristLinesBean data) {
                String msg = data.getMsg();
                int status = data.getStatus();
                List<GetTouristLinesBean.DataBean> dataBeanList = data.getData();
                if (status == 200) {
                    // More than two routes are needed, so at least three. The first route fills
                    // the featured views iv_01, tv_01 and tv_02, and the rest go to the list. With
                    // the page size of 4, one route is featured and three are listed. A reply with
                    // two or fewer routes changes nothing.
                    if (null != dataBeanList && dataBeanList.size() > 2) {
                        GetTouristLinesBean.DataBean dataBean = dataBeanList.get(0);

                        ImageUtils.load("https://tour-portal.example/" + dataBean.getLlogo(), iv_01);

                        // Stores the guid at index 0 and mc at index 1 as the image's tag.
                        // onViewClicked reads them back in that order to open the route details.
                        String[] routeInfo = new String[2];
                        routeInfo[0] = dataBean.getGuid();
                        routeInfo[1] = dataBean.getMc();
                        iv_01.setTag(routeInfo);
                        tv_01.setText(dataBean.getLname());
                        // Play days are shown with a day-trip suffix. For example, 2 becomes
                        // "2日游".
                        tv_02.setText(dataBean.getPlayday() + "日游");

                        // The featured route is removed from the response list before copying, so
                        // it does not appear twice.
                        dataBeanList.remove(0);

                        touristLines.clear();
                        touristLines.addAll(dataBeanList);

                        recommendAdapter8.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 加载数据
     */
    public final void loadScenicList() {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        networkReqestCount++;
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String timestamp = AppUtils.getTimestamp();

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://tour-portal.example/mobile/recommend/getScenicList.do");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("timestamp", timestamp);
        builder.addParam("areacode", areaCode);

        NetworkUtils.request(builder.build(), GetScenicListRecommendBean.class, new NetworkUtils.Callback<GetScenicListRecommendBean>() {
            @Override
            public void onFinish() {
                networkReqestCount--;
                if (loadingDialog.isShowing() && networkReqestCount == 0) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(final GetScenicListRecommendBean data) {
                String msg = data.getMsg();
                int status = data.getStatus();
                List<GetScenicListRecommendBean.DataBean> dataBeanList = data.getData();
                if (status == 200) {
                    if (null != dataBeanList && dataBeanList.size() > 0) {
                        scenicList.clear();
                        scenicList.addAll(dataBeanList);

                        // The selection list is rebuilt as scenic (type 0) whenever scenic data
                        // arrives, even if the user has since switched to another tab.
                        refreshSelectList(0);
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 加载数据
     */
    public final void loadHotelList() {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        networkReqestCount++;
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String timestamp = AppUtils.getTimestamp();

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://tour-portal.example/mobile/recommend/getHotelList.do");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("timestamp", timestamp);
        builder.addParam("areacode", areaCode);

        NetworkUtils.request(builder.build(), GetHotelListRecommendBean.class, new NetworkUtils.Callback<GetHotelListRecommendBean>() {
            @Override
            public void onFinish() {
                networkReqestCount--;
                if (loadingDialog.isShowing() && networkReqestCount == 0) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(final GetHotelListRecommendBean data) {
                String msg = data.getMsg();
                int status = data.getStatus();
                List<GetHotelListRecommendBean.DataBean> dataBeanList = data.getData();
                if (status == 200) {
                    // The hotel list is only stored here. It becomes visible when the hotel tab
                    // runs refreshSelectList(1).
                    if (null != dataBeanList && dataBeanList.size() > 0) {
                        hotelList.clear();
                        hotelList.addAll(dataBeanList);
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 加载数据
     */
    public final void loadFoodList() {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        networkReqestCount++;
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String timestamp = AppUtils.getTimestamp();

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://tour-portal.example/mobile/recommend/getFoodList.do");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("timestamp", timestamp);
        builder.addParam("areacode", areaCode);

        NetworkUtils.request(builder.build(), GetFoodListRecommendBean.class, new NetworkUtils.Callback<GetFoodListRecommendBean>() {
            @Override
            public void onFinish() {
                networkReqestCount--;
                if (loadingDialog.isShowing() && networkReqestCount == 0) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(final GetFoodListRecommendBean data) {
                String msg = data.getMsg();
                int status = data.getStatus();
                List<GetFoodListRecommendBean.DataBean> dataBeanList = data.getData();
                if (status == 200) {
                    // The food list is only stored here. It becomes visible when the food tab runs
                    // refreshSelectList(2).
                    if (null != dataBeanList && dataBeanList.size() > 0) {
                        foodList.clear();
                        foodList.addAll(dataBeanList);
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 加载数据
     */
    public final void loadLiveTvList() {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        String timestamp = AppUtils.getTimestamp();

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://tour-portal.example/mobile/index/getScenicLiveTvList.do");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("timestamp", timestamp);
        builder.addParam("areacode", areaCode);
        builder.addParam("pageno", "1");
        builder.addParam("pagesize", "5");

        NetworkUtils.request(builder.build(), GetScenicLiveTvListBean.class, new NetworkUtils.Callback<GetScenicLiveTvListBean>() {
            @Override
            public void onFinish() {
                if (loadingDialog.isShowing() && networkReqestCount == 0) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(final GetScenicLiveTvListBean data) {
                String msg = data.getMsg();
                int status = data.getStatus();
                List<GetScenicLiveTvListBean.DataBean> dataBeanList = data.getData();
                if (status == 200) {
                    // Unlike the other loads, this one accepts an empty list and clears the videos
                    // shown; only a null list is skipped.
                    if (null != dataBeanList) {
                        liveTvList.clear();
                        liveTvList.addAll(dataBeanList);

                        recommendAdapter9.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public final void initMethodGrid() {
        methordAdapter = new GetMethordAdapter(mActivity, methodList);
        // Two-column grid. The page size of 10 requested in loadMethodList fills at most five
        // rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        rv_03.setLayoutManager(gridLayoutManager);
        rv_03.setAdapter(methordAdapter);
    }

    public final void loadMethodList() {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        networkReqestCount++;
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String timestamp = AppUtils.getTimestamp();

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://tour-portal.example/mobile/method/getMethodList");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("timestamp", timestamp);
        builder.addParam("areacode", areaCode);
        builder.addParam("pageno", "1");
        builder.addParam("pagesize", "10");

        NetworkUtils.request(builder.build(), GetMethodListBean.class, new NetworkUtils.Callback<GetMethodListBean>() {
            @Override
            public void onFinish() {
                networkReqestCount--;
                if (loadingDialog.isShowing() && networkReqestCount == 0) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(final GetMethodListBean data) {
                String msg = data.getMsg();
                int status = data.getStatus();
                List<GetMethodListBean.DataBean> dataBeanList = data.getData();
                if (status == 200) {
                    if (null != dataBeanList && dataBeanList.size() > 0) {
                        methodList.clear();
                        methodList.addAll(dataBeanList);
                        methordAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * One handler for all fixed tap targets on the home screen. The five rl_ rows each open
     * WebViewActivity1 with their own destination page passed in the "url" extra.
     */
    @OnClick({R.id.rl_01, R.id.rl_02, R.id.rl_03,
            R.id.rl_04, R.id.rl_05, R.id.iv_02,
            R.id.daoLanTuBTN, R.id.iv_01, R.id.iv_04, R.id.iv_06, R.id.iv_12})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_01:
                intent = new Intent(getContext(), WebViewActivity1.class);
                intent.putExtra("url", "https://tour-portal.example/h5/index.html#/pages/cate/destination?guid=16&region=130123");
                startActivity(intent);
                break;
            case R.id.rl_02:
                intent = new Intent(getContext(), WebViewActivity1.class);
                intent.putExtra("url", "https://tour-portal.example/h5/index.html#/pages/cate/destination?guid=17&region=130185");
                startActivity(intent);
                break;
            case R.id.rl_03:
                intent = new Intent(getContext(), WebViewActivity1.class);
                intent.putExtra("url", "https://tour-portal.example/h5/index.html#/pages/cate/destination?guid=19&region=130126");
                startActivity(intent);
                break;
            case R.id.rl_04:
                intent = new Intent(getContext(), WebViewActivity1.class);
                intent.putExtra("url", "https://tour-portal.example/h5/index.html#/pages/cate/destination?guid=18&region=130131");
                startActivity(intent);
                break;
            case R.id.rl_05:
                intent = new Intent(getContext(), WebViewActivity1.class);
                intent.putExtra("url", "https://tour-portal.example/h5/index.html#/pages/cate/destination?guid=20&region=130121");
                startActivity(intent);
                break;
            case R.id.iv_02:
                // Logged-in users are sent to the member tab by checking rb_member2 on the host's
                // bottom radio group. The cast requires this fragment to be hosted by
                // MainActivity. Users who are not logged in are sent to LoginActivity instead.
                boolean alreadyLogin = SpUtils.getInstance().getBoolean("LoginKeys_alreadyLogin", false);
                if (alreadyLogin) {
                    MainActivity activity = (MainActivity) mActivity;
                    activity.rg_main.check(R.id.rb_member2);
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_01:
                String[] routeInfo = (String[]) iv_01.getTag();
                // 路线数据尚未加载时没有可打开的路线
                if (routeInfo == null) {
                    break;
                }
                String guid = routeInfo[0];
                String mc = routeInfo[1];
                // The guid and mc come from the tag set by loadLineList, so this opens the same
                // route that is featured in iv_01.
                mActivity.startActivity(new Intent(mActivity, RouteDetailsActivity.class)
                        .putExtra("guid", guid)
                        .putExtra("mc", mc)
                );
                break;
            case R.id.iv_04:
                intent = new Intent(getContext(), VideoScenucSpotListActivity.class);
                startActivity(intent);
                break;
            case R.id.daoLanTuBTN:
                intent = new Intent(mActivity, GuideListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_06:
                intent = new Intent(mActivity, List720Activity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.iv_12:
                intent = new Intent(mActivity, ActivityUiDialog.class);
                mActivity.startActivity(intent);
                break;
        }
    }
}
