/*
 * Supplies the EasyPhotos album with a Glide-backed loader, as one shared instance whose loadPhoto
 * loads a picture URI into an ImageView.
 */
package com.TorleVo.nbgApp.adapter.CameraAdapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The album's picture loader, through Glide.
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine instance = new GlideEngine();

    public static GlideEngine getInstance() {
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
