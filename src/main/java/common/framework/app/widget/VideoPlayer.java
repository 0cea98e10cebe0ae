/*
 * Extends the library's MediaPlayer view with a bottom bar whose id is app_video_bottom_box and
 * with a click callback on the whole view. pause, onHostPause and release all just call stop,
 * which clears the inherited playing flag and tells playerListener.
 */
package common.framework.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.amasz.library.entrance.MediaPlayer;
import com.velviro.ybsjysjz.R;

import common.framework.app.util.DensityUtils;

/**
 * 播放器视图：在视频渲染器上加底部控制栏（app_video_bottom_box）和点击回调
 */
public class VideoPlayer extends MediaPlayer {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public boolean live;

    public VideoPlayer(Context context) {
        super(context);
        RelativeLayout bottomBox = new RelativeLayout(context);
        bottomBox.setId(R.id.app_video_bottom_box);
        // The bar spans the full width, is 45 dp tall and is pinned to the parent's bottom edge.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(45));
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomBox, params);
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is always 0, because the click lands on the player itself.
                listener.onItemClick(0);
            }
        });
    }

    public void pause() {
        stop();
    }

    public void stop() {
        playing = false;
        // The listener is optional, so it is checked for null before it is notified.
        if (playerListener != null) playerListener.onPlayerChanged();
    }

    public void onHostPause() {
        pause();
    }

    public void release() {
        stop();
    }
}
