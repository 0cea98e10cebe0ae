/*
 * Keeps one shared VideoPlayer: getPlayer reuses it for the same Context and otherwise releases it
 * and builds a new one, while clear releases and forgets it.
 */
package common.framework.app;

import android.content.Context;

import common.framework.app.widget.VideoPlayer;

/**
 * 交出并回收页面共用的播放器
 */
public class PlayerManager {

    public static final PlayerManager instance = new PlayerManager();

    public VideoPlayer player;

    public static PlayerManager getInstance() {
        return instance;
    }

    public VideoPlayer getPlayer(Context context) {
        // A different context, such as another activity, forces a fresh player so the old one is
        // released rather than reused across pages.
        if (player == null || player.getContext() != context) {
            clear();
            player = new VideoPlayer(context);
        }
        return player;
    }

    public void clear() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
