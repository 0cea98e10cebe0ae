/*
 * Shows a paged, searchable list of scenic live-TV entries for the area code saved in SpUtils.
 * Pull-to-refresh, a scroll that comes to rest on the last row, and every edit of the search box
 * each set pageNo and call loadList. loadList posts one page request and keeps it in lastRequest.
 * Only the answer to the newest request is applied: page 1 replaces dataList, later pages append
 * to it, and the adapter is then notified. The back arrow, wired by the generated view binding,
 * finishes the activity.
 */
package com.velviro.ybsjysjz.activity.scenic;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import common.framework.app.http.HttpRequest;
import common.framework.app.util.AppUtils;
import common.framework.app.util.NetworkUtils;
import common.framework.app.util.SpUtils;
import common.framework.app.util.ToastUtils;

import com.velviro.ybsjysjz.R;
import com.velviro.ybsjysjz.activity.base.BaseActivity;
import com.velviro.ybsjysjz.adapter.VideoScenucSpotListAdapter;
import com.velviro.ybsjysjz.entity.GetScenicLiveTvListBean;

import java.util.ArrayList;
import java.util.List;

public class VideoScenucSpotListActivity2 extends BaseActivity {

    @BindView(R.id.rv_01)
    public RecyclerView rv_01;
    @BindView(R.id.swipe_01)
    public SwipeRefreshLayout swipe_01;
    @BindView(R.id.et_01)
    public EditText et_01;
    public VideoScenucSpotListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public String areaCode;
    /**
     * Rows shown by the list. initView passes this same reference to the adapter, and loadList
     * only changes it in place before notifying.
     */
    public List<GetScenicLiveTvListBean.DataBean> dataList = new ArrayList<>();
    /**
     * 1-based page number sent as pageno. It is raised before a load-more request and lowered
     * again when that page fails to arrive.
     */
    public int pageNo = 1;
    /**
     * Empty means no scenicname filter is sent.
     */
    public String keyword = "";
    /**
     * The newest list request; the answer to an older one, for another page or keyword, is dropped.
     */
    public HttpRequest lastRequest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_video_scenuc_spot2;
    }

    @Override
    public void initData() {
        // Without a stored area code, no first load is made here. Refresh, scrolling and typing
        // still call loadList.
        areaCode = SpUtils.getInstance().getString("LoginKeys_areacode", "");
        if (!TextUtils.isEmpty(areaCode)) {
            loadList();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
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
                // Example: after one full page of 10 rows, the last visible position 9 equals 10 -
                // 1, so pageNo becomes 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == adapter.getItemCount() - 1
                        && !swipe_01.isRefreshing()) {
                    pageNo++;
                    loadList();
                }
            }
        });

        et_01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the box, restarts at page 1. Typing "ab"
                // quickly sends two requests, and through lastRequest only the reply for "ab" is
                // applied.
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

    /**
     * With no network this shows a toast, stops the refresh spinner and steps pageNo back from a
     * later page, so that page is asked for again next time.
     */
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

        // The filter is added to the already built request, so a blank keyword sends no scenicname
        // parameter at all.
        if (!TextUtils.isEmpty(keyword)) {
            request.addParam("scenicname", keyword);
        }

        NetworkUtils.request(request, GetScenicLiveTvListBean.class, new NetworkUtils.Callback<GetScenicLiveTvListBean>() {
            @Override
            public void onSuccess(GetScenicLiveTvListBean data) {
                String msg = data.getMsg();
                int status = data.getStatus();
                List<GetScenicLiveTvListBean.DataBean> list = data.getData();
                // A later loadList call has replaced lastRequest, so this reply belongs to an
                // outdated page or keyword and is ignored.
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
                // Closes the dialog opened at the start of loadList and ends any pull-to-refresh
                // spinner.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                swipe_01.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // iv_back is the only view the binding routes to this method.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
