/*
 * Combines a paged, searchable scenic list with a ViewPager of live streams and one shared
 * MediaPlayer. Each applied list reply calls requestVideos with the first row's id. That reply
 * fills liveTvList, and buildPagers turns each stream into a page and a ChoiceBean. Tapping a page
 * calls selectItem, which moves the player into the pager's current page and plays that stream,
 * tracking playingIndex and selectedIndex. Rotating away from portrait moves the player into
 * fullScreen, rotating back returns it, and the lifecycle callbacks are forwarded to the player.
 */
package com.velviro.ybsjysjz.activity.scenic;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import common.framework.app.PlayerManager;
import common.framework.app.http.HttpRequest;
import common.framework.app.util.AppUtils;
import common.framework.app.util.DensityUtils;
import common.framework.app.util.NetworkUtils;
import common.framework.app.util.SpUtils;
import common.framework.app.util.ToastUtils;
import common.framework.app.util.image.ImageUtils;

import com.amasz.library.entrance.MediaPlayer;
import com.velviro.ybsjysjz.R;
import com.velviro.ybsjysjz.activity.base.BaseActivity;
import com.velviro.ybsjysjz.adapter.MyVideoPagerAdapter;
import com.velviro.ybsjysjz.adapter.VideoScenucSpotListAdapter;
import com.velviro.ybsjysjz.entity.ChoiceBean;
import com.velviro.ybsjysjz.entity.GetScenicLiveTvBean;
import com.velviro.ybsjysjz.entity.GetScenicLiveTvListBean;

import java.util.ArrayList;
import java.util.List;

public class VideoScenucSpotListActivity3 extends BaseActivity {

    @BindView(R.id.rv_01)
    public RecyclerView rv_01;
    @BindView(R.id.vp_01)
    public ViewPager vp_01;
    @BindView(R.id.swipe_01)
    public SwipeRefreshLayout swipe_01;
    @BindView(R.id.et_01)
    public EditText et_01;

    public VideoScenucSpotListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public String areaCode;
    /**
     * Rows of the scenic list. They are passed to the adapter in initList and only changed in
     * place.
     */
    public List<GetScenicLiveTvListBean.DataBean> dataList = new ArrayList<>();
    /**
     * 1-based page sent as pageno. It is raised for load-more and lowered again when that page
     * fails.
     */
    public int pageNo = 1;
    public String keyword = "";
    /**
     * The newest list request; the answer to an older one, for another page or keyword, is dropped.
     */
    public HttpRequest lastRequest;

    /**
     * buildPagers fills these in step, so index i in choiceList and viewList refers to liveTvList
     * item i. In choiceList, path holds the stream path and name the name.
     */
    public List<ChoiceBean> choiceList = new ArrayList<>();
    /**
     * Streams from the last non-empty requestVideos reply. buildPagers reads them by index.
     */
    public List<GetScenicLiveTvBean.DataBean> liveTvList = new ArrayList<>();
    public List<View> viewList = new ArrayList<>();
    /**
     * Index of the stream last handed to player.play. It is -1 before any play and after each
     * buildPagers.
     */
    public int playingIndex = -1;
    /**
     * Index last passed to selectItem, or -1. The portrait branch of onConfigurationChanged
     * returns the player to its page only if this is still the pager's current item.
     */
    public int selectedIndex = -1;
    public MyVideoPagerAdapter pagerAdapter;

    /**
     * Obtained from PlayerManager in initPlayer. The manager is cleared in onDestroy.
     */
    public MediaPlayer player;
    public static final int[] indexArray = {0, 1, 2, 3, 4, 5};
    public int defaultIndex = 3;

    @BindView(R.id.full_screen)
    public FrameLayout fullScreen;
    @BindView(R.id.act_recycle_super_video_recycleview)
    public LinearLayout superRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_video_scenuc_spot;
    }

    @Override
    public void initData() {
        areaCode = SpUtils.getInstance().getString("LoginKeys_areacode", "");
        // Without a stored area code, no first load is made here. Refresh, scrolling and typing
        // still call loadList.
        if (!TextUtils.isEmpty(areaCode)) {
            loadList();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initList();

        initSearch();

        // selectItem uses player without a null check, so this must run before any page can be
        // tapped. Pages only appear after a network reply, which comes later.
        initPlayer();
    }

    public final void initList() {
        adapter = new VideoScenucSpotListAdapter(this, dataList);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_01.setLayoutManager(layoutManager);
        rv_01.setAdapter(adapter);

        swipe_01.setProgressBackgroundColorSchemeResource(R.color.white);
        swipe_01.setColorSchemeResources(R.color.main_color,R.color.colorPrimary,R.color.colorPrimaryDark);
        swipe_01.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadList();
            }
        });

        rv_01.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // Fires when scrolling stops with the last row visible and no refresh running.
                // Example: 10 rows shown, last visible position 9 equals 10 - 1, so pageNo becomes
                // 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == adapter.getItemCount() - 1
                        && !swipe_01.isRefreshing()) {
                    pageNo++;
                    loadList();
                }
            }
        });
    }

    public final void initSearch() {
        et_01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the box, restarts at page 1. Only the reply to
                // the newest request is applied, through lastRequest.
                if (TextUtils.isEmpty(s.toString())) {
                    keyword = "";
                } else {
                    keyword = s.toString();
                }
                pageNo = 1;
                loadList();
            }
        });
    }

    public final void loadList() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_error);
            // 未加载的页下次再请求
            if (pageNo > 1) pageNo--;
            swipe_01.setRefreshing(false);
            return;
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }


        String timestamp = AppUtils.getTimestamp();

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://scenic-api.example/mobile/index/getScenicLiveTvList.do");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("timestamp", timestamp);
        builder.addParam("areacode", areaCode);
        builder.addParam("pageno", pageNo);
        builder.addParam("pagesize", "10");
        final HttpRequest request = builder.build();
        lastRequest = request;

        // The filter is added to the built request, so a blank keyword sends no scenicname
        // parameter.
        if (!TextUtils.isEmpty(keyword)) {
            request.addParam("scenicname", keyword);
        }

        NetworkUtils.request(request, GetScenicLiveTvListBean.class, new NetworkUtils.Callback<GetScenicLiveTvListBean>() {
            @Override
            public void onSuccess(GetScenicLiveTvListBean data) {
                String msg = data.getMsg();
                int status = data.getStatus();
                List<GetScenicLiveTvListBean.DataBean> list = data.getData();
                // A later loadList call has replaced lastRequest, so this reply for an older page
                // or keyword is ignored.
                if (request != lastRequest) {
                    return;
                }

                // On status 200 a null data list changes nothing. Any other status shows the
                // server message and keeps the current rows.
                if (status == 200) {
                    if (list != null) {
                        if (pageNo == 1) {
                            dataList.clear();
                        }

                        dataList.addAll(list);

                        adapter.notifyDataSetChanged();

                        //加载第一个景区的直播视频
                        if (!dataList.isEmpty()) {
                            // This runs for every applied page, so a load-more also refetches the
                            // streams of dataList's first row and rebuilds the pager.
                            requestVideos(dataList.get(0).getId());
                        }
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError(String e) {
                ToastUtils.show(e);
                // 未加载的页下次再请求
                if (pageNo > 1) pageNo--;
            }

            @Override
            public void onFinish() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                swipe_01.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches up to 20 streams (page 1) for the scenic id sid. It does not use lastRequest, so
     * each successful non-empty reply replaces liveTvList. A null or empty list keeps the current
     * pages, and a non-200 status shows the message. It shares the loading dialog with loadList
     * and also ends the refresh spinner.
     */
    public final void requestVideos(String sid) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_error);
            return;
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }


        String timestamp = AppUtils.getTimestamp();

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://scenic-api.example/mobile/index/getScenicLiveTv.do");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("timestamp", timestamp);
        builder.addParam("areacode", areaCode);
        builder.addParam("pageno", "1");
        builder.addParam("pagesize", "20");
        builder.addParam("sid", sid);
        HttpRequest request = builder.build();

        NetworkUtils.request(request, GetScenicLiveTvBean.class, new NetworkUtils.Callback<GetScenicLiveTvBean>() {
            @Override
            public void onSuccess(GetScenicLiveTvBean data) {
                String msg = data.getMsg();
                int status = data.getStatus();
                List<GetScenicLiveTvBean.DataBean> list = data.getData();

                if (status == 200) {
                    if (list != null && list.size() > 0) {
                        liveTvList.clear();
                        liveTvList.addAll(list);
                        buildPagers();
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError(String e) {
                ToastUtils.show(e);
            }

            @Override
            public void onFinish() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                swipe_01.setRefreshing(false);
            }
        });
    }

    /**
     * Builds one pager page per stream. Each click handler captures its own index i, so selectItem
     * plays the matching choiceList entry. requestVideos only calls this with a non-empty list.
     */
    public final void buildPagers() {
        // 重新加载时换掉旧的页面，新页面里还没有播放
        choiceList.clear();
        viewList.clear();
        playingIndex = -1;
        for (int i = 0; i < liveTvList.size(); i++) {
            View view = View.inflate(this, R.layout.viewpager_video_item3, null);

            ImageView iv_01 = view.findViewById(R.id.iv_01);

            // fileurl may hold several comma-separated names, and only the first is shown,
            // appended to the image base URL. Example: "x.jpg,y.jpg" loads the base URL followed
            // by "x.jpg".
            String fileurl = liveTvList.get(i).getFileurl();
            if (!TextUtils.isEmpty(fileurl)) {
                String[] fileUrls = fileurl.split(",");
                if (fileUrls != null && fileUrls.length > 0) {
                    ImageUtils.load("https://scenic-images.example/upload/images/" + fileUrls[0], iv_01);
                }
            }

            ChoiceBean bean = new ChoiceBean();

            // Added at the same index as this page, so selectItem(i) plays liveTvList item i's
            // vpath.
            bean.setPath(liveTvList.get(i).getVpath());
            bean.setName(liveTvList.get(i).getName());
            choiceList.add(bean);
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show("onClick" + position);

                    selectItem(position);
                }
            });
            viewList.add(view);
        }

        // A new adapter per rebuild replaces the previous pages in the pager.
        pagerAdapter = new MyVideoPagerAdapter(this, viewList);
        vp_01.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page within the retained range. The margin
        // passed to setPageMargin is in pixels.
        vp_01.setOffscreenPageLimit(viewList.size());
        vp_01.setPageMargin(20);
        pagerAdapter.notifyDataSetChanged();
    }

    public final void initPlayer() {
        // Paired with PlayerManager.clear in onDestroy.
        player = PlayerManager.getInstance().getPlayer(this);

        player.showTopControl(false).showBottomControl(false);
        player.setScaleType("fitXY");

        player.showTopControl(false);

        player.setTitle("");

        // When playback completes, the frame holding the player (the adapter_super_video filled by
        // selectItem) is emptied. The control overlay hidden there is shown again, found by
        // searching the frame's parent. playingIndex is left unchanged, but the player is no
        // longer playing, so tapping the same page plays it again.
        player.onComplete(new Runnable() {
            @Override
            public void run() {
                ViewGroup viewGroup = (ViewGroup) player.getParent();
                if (null != viewGroup && viewGroup.getChildCount() > 0) {

                    viewGroup.removeAllViews();
                    View childView = (View) viewGroup.getParent();

                    if (null != childView) {
                        View adapter_player_control = childView.findViewById(R.id.adapter_player_control);
                        adapter_player_control.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Puts the single player into the current page's adapter_super_video, hides that page's
     * control overlay and plays choiceList[position].path. The page used is the adapter's current
     * view, not viewList.get(position).
     */
    public final void selectItem(int position) {
        //单个视频已经在播放并且点击播放时，取消操作，已经在播放并不包含暂停情况
        if (player.isPlaying() && playingIndex == position) {
            return;
        }

        /**记录当前的索引位置**/
        selectedIndex = position;

        //点击其他按钮
        if ((player.getVideoStatus() == 4) && position != playingIndex) {
            player.p();
            player.l();
        }

        if (playingIndex != -1) {
            player.showView(R.id.adapter_player_control);
        }

        View curView = pagerAdapter.getCurrentView();

        FrameLayout adapter_super_video = curView.findViewById(R.id.adapter_super_video);

        RelativeLayout adapter_player_control = curView.findViewById(R.id.adapter_player_control);
        adapter_player_control.setVisibility(View.GONE);

        // Emptying the frame first detaches the player if it already sits in this page, since
        // addView rejects a child that still has a parent.
        adapter_super_video.removeAllViews();

        player.showView(R.id.adapter_player_control);

        adapter_super_video.addView(player);

        // position indexes choiceList, and buildPagers only creates click handlers for indices
        // that exist in it.
        player.play(choiceList.get(position).getPath());

        // Set only after play, so the guard at the top matches this index on a repeated tap while
        // playing.
        playingIndex = position;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
            // Any orientation other than portrait counts as full screen. The list area is hidden
            // and the player is moved from its page frame into fullScreen.
            if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
                fullScreen.setVisibility(View.VISIBLE);
                fullScreen.removeAllViews();
                superRecyclerView.setVisibility(View.GONE);

                ViewGroup playerParent = (ViewGroup) player.getParent();
                // Before the first selectItem the player has no parent, so nothing is moved and
                // fullScreen stays empty.
                if (playerParent == null) {
                    return;
                }

                // The player's old frame is emptied first, since addView rejects a child that
                // still has a parent.
                playerParent.removeAllViews();

                fullScreen.addView(player);

                // Immersive flags hide the status and navigation bars and let the layout extend
                // under them.
                fullScreen.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE);

                RelativeLayout app_video_bottom_box = player.findViewById(R.id.app_video_bottom_box);
                // Full width and 45 dp high, pinned to the bottom of the player. The portrait
                // branch restores a 300 dp width.
                RelativeLayout.LayoutParams bottomBoxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(45));
                bottomBoxParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
                app_video_bottom_box.setLayoutParams(bottomBoxParams);
            } else {
                fullScreen.setVisibility(View.GONE);
                // Emptying fullScreen detaches the player, so it stays out of the layout unless
                // the next check puts it back into a page.
                fullScreen.removeAllViews();
                superRecyclerView.setVisibility(View.VISIBLE);

                // Example: stream 2 was selected and the pager still shows page 2, so the player
                // goes back into that page's frame. If the pager shows page 1, the player is not
                // re-added.
                if (pagerAdapter != null && selectedIndex <= pagerAdapter.getCount()) {
                    if (selectedIndex == vp_01.getCurrentItem()) {
                        View currentView = pagerAdapter.getCurrentView();

                        FrameLayout adapter_super_video = currentView.findViewById(R.id.adapter_super_video);

                        adapter_super_video.removeAllViews();

                        // Normally null here because fullScreen was just emptied. The check covers
                        // a player left in another parent.
                        ViewGroup playerParent = (ViewGroup) player.getParent();
                        if (null != playerParent) {
                            playerParent.removeAllViews();
                        }

                        adapter_super_video.addView(player);

                        RelativeLayout app_video_bottom_box = player.findViewById(R.id.app_video_bottom_box);


                        RelativeLayout.LayoutParams bottomBoxParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(300), DensityUtils.dp2px(45));
                        bottomBoxParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
                        app_video_bottom_box.setLayoutParams(bottomBoxParams);
                    }
                }

                // Restores stable layout flags, which no longer hide the status bar.
                fullScreen.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            // Without a player, only the full-screen frame is hidden.
            fullScreen.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.onDestroy();
        }
        // PlayerManager is cleared after the player itself has been told to destroy.
        PlayerManager.getInstance().clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        // While player.onBackPressed() returns true, the back press is consumed and the activity stays open.
        if (player != null && player.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // iv_back finishes the activity directly, so player.onBackPressed is not consulted for
            // this press.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
