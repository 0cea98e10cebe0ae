/*
 * Stand-in for the outside video renderer com.amasz.library.entrance.MediaPlayer (not served by any
 * registry). It decodes and draws nothing: it is a plain view with the members its callers use,
 * named by what their callers use them for, and it keeps the state they read (what it plays,
 * whether it plays); showView(id) gives the page it played in back to that page's control view.
 */
package com.amasz.library.entrance;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class MediaPlayer extends RelativeLayout {

    public interface OnPlayerListener {
        void onPlayerChanged();
    }

    public String path;
    public boolean playing;
    public CharSequence title = "";
    public String scaleType;
    public boolean topControl = true;
    public boolean bottomControl = true;
    public Runnable onComplete;
    public OnPlayerListener playerListener;

    public MediaPlayer(Context context) {
        super(context);
    }

    public MediaPlayer showTopControl(boolean show) {
        topControl = show;
        return this;
    }

    public MediaPlayer showBottomControl(boolean show) {
        bottomControl = show;
        return this;
    }

    /** Whether a stream is playing. */
    public boolean isPlaying() {
        return playing;
    }

    /** Whether the renderer took a back press for itself; the stand-in never does. */
    public boolean onBackPressed() {
        return false;
    }

    public int getVideoStatus() {
        return playing ? 1 : 0;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void onComplete(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    /** Plays the stream at path. */
    public void play(String path) {
        this.path = path;
        playing = true;
        if (playerListener != null) playerListener.onPlayerChanged();
    }

    public void setPlayerListener(OnPlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * Hands the page the player sits in back to its control view: the view with that id in that
     * page shows again and the player leaves the page. Where the player sits in no page, nothing.
     */
    public void showView(int id) {
        ViewGroup slot = (ViewGroup) getParent();
        ViewGroup page = slot == null ? null : (ViewGroup) slot.getParent();
        View control = page == null ? null : page.findViewById(id);
        if (control == null || control.getParent() != page) return;
        control.setVisibility(VISIBLE);
        slot.removeView(this);
    }

    // onDestroy, onPause and onResume follow the host's lifecycle, and l and p are control calls
    // whose effect on a real renderer the callers don't show; the stand-in has nothing to render,
    // so none of them changes any state.

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void l() {
    }

    public void p() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
