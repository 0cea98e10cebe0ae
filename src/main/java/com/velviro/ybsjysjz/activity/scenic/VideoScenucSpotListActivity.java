/*
 * Shows a searchable list of scenic spots next to a swipeable pager of live videos for one spot,
 * along with a ticking clock and view and like counters. initView builds the list, the player and
 * the pager first, then fetches the spot list when an area code is stored. That fetch calls
 * loadLiveTv for the intent's spot id, or for the first listed spot, and loadLiveTv fills
 * liveTvList. The pager adapter, the page listener, the like button (through rb_01's tag) and
 * playVideo all index liveTvList, so it must be filled and notified before those indexes are used.
 * One VideoPlayer is moved into the playing page's frame, and releasePlayer takes it out again.
 */
package com.velviro.ybsjysjz.activity.scenic;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.framework.app.PlayerManager;
import common.framework.app.http.HttpRequest;
import common.framework.app.util.AppUtils;
import common.framework.app.util.NetworkUtils;
import common.framework.app.util.SpUtils;
import common.framework.app.util.TimeUtils;
import common.framework.app.util.ToastUtils;
import common.framework.app.util.image.ImageUtils;
import common.framework.app.widget.VideoPlayer;

import com.amasz.library.entrance.MediaPlayer;
import com.velviro.ybsjysjz.R;
import com.velviro.ybsjysjz.activity.base.BaseActivity;
import com.velviro.ybsjysjz.adapter.VideoScenucSpotListAdapter2;
import com.velviro.ybsjysjz.entity.GetScenicLiveTvBean;
import com.velviro.ybsjysjz.entity.GetScenicLiveTvListBean;
import com.velviro.ybsjysjz.entity.LiveLikeBean;
import com.velviro.ybsjysjz.entity.LiveReadBean;

import java.util.ArrayList;
import java.util.List;

public class VideoScenucSpotListActivity extends BaseActivity {


    /**
     * Like toggle: checking it sends likeVideo for the index in its tag, and its text shows that
     * video's like count.
     */
    @BindView(R.id.rb_01)
    public RadioButton rb_01;

    @BindView(R.id.tv_02)
    public TextView tv_02;


    @BindView(R.id.tv_05)
    public TextView tv_05;

    @BindView(R.id.iv_01)
    public ImageView iv_01;

    @BindView(R.id.tv_01)
    public TextView tv_01;

    @BindView(R.id.vp_01)
    public ViewPager vp_01;

    @BindView(R.id.et_01)
    public EditText et_01;
    @BindView(R.id.rv_01)
    public RecyclerView rv_01;
    @BindView(R.id.swipe_01)
    public SwipeRefreshLayout swipe_01;
    @BindView(R.id.full_screen)
    public FrameLayout fullScreen;
    @BindView(R.id.act_recycle_super_video_recycleview)
    public LinearLayout superRecyclerView;
    /**
     * Backing list shared by reference with the spot adapter; a load with pageNo 1 replaces its
     * contents, and any other page number appends.
     */
    public List<GetScenicLiveTvListBean.DataBean> scenicList = new ArrayList<>();
    public VideoScenucSpotListAdapter2 adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Reset to 1 by search and by pull-to-refresh; loadScenicLiveTvList reads it only to decide
     * whether to clear scenicList.
     */
    public int pageNo = 1;
    /**
     * An empty keyword means no scenicname filter is added to the list request.
     */
    public String keyword = "";
    /**
     * Videos of the spot currently shown; its size is the pager's page count, so every page
     * position is an index into it.
     */
    public List<GetScenicLiveTvBean.DataBean> liveTvList = new ArrayList<>();
    public MyVideoPagerAdapter pagerAdapter;
    public VideoPlayer player;
    /**
     * Set by playVideo and cleared by releasePlayer; onResume restarts playback only while it is
     * non-empty, and the full-screen screen receives it as its url.
     */
    public String videoPath;
    /**
     * sid comes from the launching intent and, when present, is used instead of the first listed
     * spot; areaCode is sent with both list and video requests.
     */
    public String sid, areaCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_video_scenuc_spot;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        sid = getIntent().getStringExtra("sid");

        iv_01.setAlpha(0.6f);
        // Order matters: the list adapter, player and pager adapter must exist before any network
        // callback calls notifyDataSetChanged on them or playVideo uses the player.
        initSearch();
        initList();
        initPlayer();
        initPagerAdapter();
        initPager();

        // Without a stored area code nothing is fetched at start, so list and pager stay empty
        // until a search or pull-to-refresh calls loadScenicLiveTvList.
        areaCode = SpUtils.getInstance().getString("LoginKeys_areacode", "");
        if (!TextUtils.isEmpty(areaCode)) {
            loadScenicLiveTvList();
        }

        // The first clock tick comes one second later; until then tv_01 keeps its layout text.
        startClock();

        rb_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 只有点选才点赞；直播未加载时没有可点赞的视频
                if (!isChecked || rb_01.getTag() == null) {
                    return;
                }
                // The tag is the page index last set by loadLiveTv (0) or onPageSelected, and it
                // is never out of range for the current liveTvList.
                int position = (int) rb_01.getTag();
                likeVideo(position);
            }
        });
    }

    /**
     * 重新加载页面
     *
     * @param scenicId
     */
    public final void loadLiveTv(String scenicId) {
        // Detaching the player first keeps it out of a page that the following
        // notifyDataSetChanged is about to destroy.
        releasePlayer();

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_error);
            return;
        }
        // When called from the spot-list callback the dialog is usually already showing, so it is
        // only shown if hidden.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String timestamp = AppUtils.getTimestamp();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://api.example/mobile/index/getScenicLiveTv.do");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("timestamp", timestamp);
        builder.addParam("areacode", areaCode);
        // Only the first 20 videos of the spot are requested; no later page is ever fetched here.
        builder.addParam("pageno", "1");
        builder.addParam("pagesize", "20");
        builder.addParam("sid", scenicId);
        HttpRequest request = builder.build();

        NetworkUtils.request(request, GetScenicLiveTvBean.class, new NetworkUtils.Callback<GetScenicLiveTvBean>() {
            @Override
            public void onSuccess(GetScenicLiveTvBean model) {
                String message = model.getMsg();
                int status = model.getStatus();
                List<GetScenicLiveTvBean.DataBean> data = model.getData();
                if (status == 200) {
                    // A spot without live videos shows no pages, and its like button acts on none.
                    liveTvList.clear();
                    if (data != null && data.size() > 0) {

                        liveTvList.addAll(data);
                        // Because getItemPosition returns POSITION_NONE, this rebuilds every page
                        // from the new list.
                        pagerAdapter.notifyDataSetChanged();

                        // ViewPager fires onPageSelected only when the current item changes, so if
                        // page 0 was already current nothing fires; the header views below are
                        // therefore filled directly for item 0.
                        vp_01.setCurrentItem(0);

                        String fileurl = liveTvList.get(0).getFileurl();
                        if (!TextUtils.isEmpty(fileurl)) {
                            // fileurl holds comma-separated image names and only the first becomes
                            // the cover; for example "a.jpg,b.jpg" loads a.jpg under the image
                            // base path.
                            String[] split = fileurl.split(",");
                            if (split != null && split.length > 0) {
                                ImageUtils.load("https://images.example/upload/images/" + split[0], iv_01);
                            }
                        }

                        tv_02.setText(liveTvList.get(0).getName());

                        tv_05.setText(liveTvList.get(0).getReadnum());
                        rb_01.setText("点赞量 " + liveTvList.get(0).getZannum());

                        // rb_01's tag holds the liveTvList index that the like button acts on.
                        rb_01.setTag(0);

                    } else {
                        // With liveTvList now empty this removes every page, and clearing the tag
                        // makes the like listener ignore checks.
                        pagerAdapter.notifyDataSetChanged();
                        rb_01.setTag(null);
                    }

                } else {
                    ToastUtils.show(message);
                }

            }

            @Override
            public void onError(String str) {
                ToastUtils.show(str);
            }

            @Override
            public void onFinish() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The refresh spinner is stopped here as well, since a pull-to-refresh can end in
                // this request.
                swipe_01.setRefreshing(false);
            }
        });


    }

    /**
     * 播放视频
     *
     * @param position
     */
    public final void playVideo(int position) {
        // A View can have only one parent, so the player must leave any previous page before it is
        // added to this one.
        releasePlayer();

        // currentView is the page that ViewPager last passed to setPrimaryItem, so the player goes
        // into whatever page is shown.
        View currentView = pagerAdapter.getCurrentView();
        FrameLayout adapterSuperVideo = currentView.findViewById(R.id.adapter_super_video);
        // Clearing the frame leaves the player as its only child, which releasePlayer later
        // removes with removeAllViews.
        adapterSuperVideo.removeAllViews();
        adapterSuperVideo.addView(player);

        RelativeLayout playerControl = currentView.findViewById(R.id.adapter_player_control);
        // Hides the page's control overlay while the stream plays; releasePlayer makes it visible
        // again.
        playerControl.setVisibility(View.GONE);
        videoPath = liveTvList.get(position).getVpath();
        player.play(videoPath);

        // Controls are hidden again after play, in case starting playback shows them.
        player.showTopControl(false).showBottomControl(false);

        // Each play start reports one view to the server, which returns the new count.
        recordRead(liveTvList.get(position).getId());
    }

    /**
     * 视频播放次数+1
     */
    public final void recordRead(String id) {

        // No loading dialog is used here, and a request error leaves the shown count unchanged.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_error);
            return;
        }
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://api.example/mobile/index/liveRead");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("id", id);
        HttpRequest request = builder.build();

        NetworkUtils.request(request, LiveReadBean.class, new NetworkUtils.Callback<LiveReadBean>() {
            @Override
            public void onSuccess(LiveReadBean model) {
                String message = model.getMsg();
                if (model.getStatus() == 200) {

                    // The updated count is read from the first element of the response data and
                    // replaces the header text.
                    tv_05.setText(model.getData().get(0).getReadnum() + " ");

                } else {
                    ToastUtils.show(message);
                }
            }

            @Override
            public void onError(String str) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 搜索
     */
    public final void initSearch() {
        et_01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every edit, so each typed or deleted character starts a new list load from
            // page 1, which in turn reloads the live videos.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    keyword = "";
                } else {
                    keyword = s.toString();
                }
                pageNo = 1;
                loadScenicLiveTvList();
            }
        });
    }

    /**
     * 点赞量+1
     *
     * @param position
     */
    public final void likeVideo(int position) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_error);
            return;
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://api.example/mobile/index/liveLike");
        builder.method(HttpRequest.Method.POST);
        // position is the tag value from rb_01; the callback keeps this same position, so the
        // returned count is stored on the item that was liked.
        builder.addParam("id", liveTvList.get(position).getId());
        HttpRequest request = builder.build();

        NetworkUtils.request(request, LiveLikeBean.class, new NetworkUtils.Callback<LiveLikeBean>() {
            @Override
            public void onSuccess(LiveLikeBean model) {
                String message = model.getMsg();
                if (model.getStatus() == 200) {

                    rb_01.setText("点赞量 " + model.getData().get(0).getZannum());

                    // Storing the new count in the list makes onPageSelected show it when the user
                    // swipes back to this page.
                    liveTvList.get(position).setZannum(model.getData().get(0).getZannum() + "");

                } else {
                    ToastUtils.show(message);
                }
            }

            @Override
            public void onError(String str) {
                ToastUtils.show(str);
            }

            @Override
            public void onFinish() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 加载景区列表
     */
    public final void loadScenicLiveTvList() {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_error);
            // The refresh spinner must be stopped here because no callback will run to do it.
            swipe_01.setRefreshing(false);
            return;
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String timestamp = AppUtils.getTimestamp();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url("https://api.example/mobile/index/getScenicLiveTvList.do");
        builder.method(HttpRequest.Method.POST);
        builder.addParam("timestamp", timestamp);
        builder.addParam("areacode", areaCode);
        builder.addParam("pageno", "1");
        // The list request always asks for page 1 with three spots.
        builder.addParam("pagesize", "3");
        HttpRequest request = builder.build();
        // The filter is added after build, so it is sent only when a keyword is set.
        if (!TextUtils.isEmpty(keyword)) {
            request.addParam("scenicname", keyword);
        }

        NetworkUtils.request(request, GetScenicLiveTvListBean.class, new NetworkUtils.Callback<GetScenicLiveTvListBean>() {
            @Override
            public void onSuccess(GetScenicLiveTvListBean model) {
                String message = model.getMsg();
                int status = model.getStatus();
                List<GetScenicLiveTvListBean.DataBean> data = model.getData();
                if (status == 200) {
                    if (data != null) {

                        // Only page 1 replaces the list; any other pageNo appends the results to
                        // what is shown.
                        if (pageNo == 1) {
                            scenicList.clear();
                        }
                        scenicList.addAll(data);
                        adapter.notifyDataSetChanged();

                        // 没有指定景区且列表为空时不加载直播
                        if (!TextUtils.isEmpty(sid) || !scenicList.isEmpty()) {
                            // Example: sid empty and the list is [A, B] loads A's videos; sid "7"
                            // loads spot 7 even when the list came back empty.
                            loadLiveTv(TextUtils.isEmpty(sid) ? scenicList.get(0).getId() : sid);
                        }

                    }

                } else {
                    ToastUtils.show(message);
                }


            }

            @Override
            public void onError(String str) {
                ToastUtils.show(str);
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
     * Formatting is left to TimeUtils on the current wall-clock time; the tick handler calls this
     * once per second.
     */
    public final String getTimeText() {
        return TimeUtils.formatTime(System.currentTimeMillis());
    }

    /**
     * 初始化列表
     */
    public final void initList() {

        adapter = new VideoScenucSpotListAdapter2(VideoScenucSpotListActivity.this, scenicList);
        layoutManager = new LinearLayoutManager(VideoScenucSpotListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_01.setLayoutManager(layoutManager);
        rv_01.setAdapter(adapter);

        // Tapping a spot only reloads the pager for it; the list itself and pageNo are left as
        // they are.
        adapter.setOnItemClickListener(new VideoScenucSpotListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                loadLiveTv(scenicList.get(position).getId());
            }
        });

        swipe_01.setProgressBackgroundColorSchemeResource(R.color.white);
        swipe_01.setColorSchemeResources(R.color.main_color, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Pull-to-refresh reloads the spot list from page 1, and that reload also reloads the live
        // videos.
        swipe_01.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadScenicLiveTvList();
            }
        });
    }

    /**
     * 初始化播放器
     */
    public final void initPlayer() {

        // The player comes from PlayerManager, and finish and onDestroy call PlayerManager.clear
        // when the screen goes away.
        player = PlayerManager.getInstance().getPlayer(this);
        player.setScaleType("wrapContent");


        player.showTopControl(false).showBottomControl(false);

        player.setTitle("");
        player.setLive(true);


        // When a stream ends the player is detached and the page's overlay comes back, so the user
        // can start it again.
        player.onComplete(new Runnable() {
            @Override
            public void run() {
                releasePlayer();
            }
        });

        player.setPlayerListener(new MediaPlayer.OnPlayerListener() {
            @Override
            public void onPlayerChanged() {
            }
        });
        // Opens FullScreenVideoActivity with the current stream path as the url extra.
        player.setOnItemClickListener(new VideoPlayer.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                startActivity(new Intent(VideoScenucSpotListActivity.this, FullScreenVideoActivity.class).putExtra("url", videoPath));
            }
        });
    }

    /**
     * Call it once: each call starts a separate self-repeating chain of what=1 messages.
     */
    public final void startClock() {

        // Message code 1 is the only code the handler acts on.
        Message message = timerHandler.obtainMessage(1);
        timerHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity, the main
     * thread, where it may update tv_01.
     */
    public final Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each tick updates the clock and queues the next one a second later, so the
                    // loop runs until onDestroy removes the messages.
                    tv_01.setText(getTimeText());
                    Message nextTick = timerHandler.obtainMessage(1);
                    timerHandler.sendMessageDelayed(nextTick, 1000);
                    break;

            }
            super.handleMessage(msg);
        }
    };

    public final void initPager() {
        ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is always below liveTvList.size(), since that is the adapter's page
                // count.
                String fileurl = liveTvList.get(position).getFileurl();
                if (!TextUtils.isEmpty(fileurl)) {
                    String[] split = fileurl.split(",");
                    if (split != null && split.length > 0) {
                        ImageUtils.load("https://images.example/upload/images/" + split[0], iv_01);
                    }
                }

                tv_02.setText(liveTvList.get(position).getName());

                tv_05.setText(liveTvList.get(position).getReadnum() );
                rb_01.setText("点赞量 " + liveTvList.get(position).getZannum());

                rb_01.setTag(position);
                // The new page starts unliked; unchecking sends no like.
                rb_01.setChecked(false);


                // Leaving a page stops playback, so the player never keeps playing inside a page
                // that is off screen.
                releasePlayer();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        vp_01.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * 初始化 viewpager adapter
     */
    public final void initPagerAdapter() {

        pagerAdapter = new MyVideoPagerAdapter();
        vp_01.setAdapter(pagerAdapter);
        // The value is a page margin in pixels.
        vp_01.setPageMargin(15);

    }

    /**
     * Builds one page per liveTvList entry, with a rounded cover image and a play trigger, and
     * remembers the shown page for playVideo.
     */
    public class MyVideoPagerAdapter extends PagerAdapter {

        public View currentView;

        @Override
        public int getCount() {
            // The count is read live from the activity's list, so notifyDataSetChanged must follow
            // every change to liveTvList.
            return liveTvList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE for every page makes ViewPager destroy and rebuild all pages
            // on each notify, which is needed because a spot switch replaces the whole list.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The local iv_01 and iv_02 belong to this page and hide the activity's fields of the
            // same names.
            View view = View.inflate(VideoScenucSpotListActivity.this, R.layout.viewpager_video_item, null);
            ImageView iv_01 = view.findViewById(R.id.iv_01);
            ImageView iv_02 = view.findViewById(R.id.iv_02);

            String fileurl = liveTvList.get(position).getFileurl();
            if (!TextUtils.isEmpty(fileurl)) {
                String[] split = fileurl.split(",");
                if (split != null && split.length > 0) {
                    ImageUtils.loadRound("https://images.example/upload/images/" + split[0], iv_01);
                }
            }

            iv_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // position is captured when the page is built; it stays correct because pages
                    // are rebuilt whenever the list changes.
                    playVideo(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        //重写这个方法，记录当前显示的View
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this with the page now shown; playVideo reads it through
            // getCurrentView.
            currentView = (View) object;
        }

        public View getCurrentView() {
            return currentView;
        }
    }


    public final void releasePlayer() {
        if (player != null) {
            // When attached, the player's parent is the page's adapter_super_video frame, and that
            // frame's parent is the page root where the overlay lives.
            ViewGroup viewGroup = (ViewGroup) player.getParent();
            if (viewGroup != null) {
                ViewGroup parent = (ViewGroup) viewGroup.getParent();

                View playerControl = parent.findViewById(R.id.adapter_player_control);
                playerControl.setVisibility(View.VISIBLE);

                // Playback is stopped only for an attached player; a detached one is left as it
                // is.
                player.stop();
                player.release();
                // Emptying the frame frees the player so that the next playVideo can add it to
                // another page.
                viewGroup.removeAllViews();
                // onResume has no stream to restart
                videoPath = null;
            }


        }
    }

    @Override
    public void finish() {
        super.finish();
        // Nulling the player makes the later onPause, onResume and onDestroy skip it.
        if (player != null) {
            player.release();
            player = null;
        }
        PlayerManager.getInstance().clear();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();

                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // The host is told about the pause before playback itself is paused.
            player.onHostPause();
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only restarts a stream that playVideo started and that is still in its page.
        if (player != null && !TextUtils.isEmpty(videoPath)) {
            player.play(videoPath);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        PlayerManager.getInstance().clear();

        if (timerHandler != null) {
            // Drops any pending clock tick so the handler stops updating views after destroy.
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            // Forwards the new configuration to the player.
            player.onConfigurationChanged(newConfig);
        }
    }

}
