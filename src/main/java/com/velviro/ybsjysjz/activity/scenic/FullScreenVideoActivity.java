/*
 * Builds a full-screen VideoPlayer as the whole content view and ties it to the page's lifecycle.
 * Playback of the url extra starts in each onResume and pauses in onPause, and the player is
 * released in onDestroy.
 */
package com.velviro.ybsjysjz.activity.scenic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import common.framework.app.widget.VideoPlayer;

/**
 * 全屏播放 url 参数所指的视频
 */
public class FullScreenVideoActivity extends AppCompatActivity {

    public VideoPlayer player;
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        url = getIntent().getStringExtra("url");
        player = new VideoPlayer(this);
        player.setLive(true);
        setContentView(player);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the page asks the player to play the url
        // again.
        player.play(url);
    }

    @Override
    protected void onPause() {
        player.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
