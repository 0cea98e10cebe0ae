package com.velviro.ybsjysjz;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.request.target.ViewTarget;

public class BaseApp extends Application {

    public static Context appContext;

    static {
        // Glide keeps its request under its own tag id, so the tags the app puts on views stay
        ViewTarget.setTagId(R.id.glide_tag);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
