// Stand-in for com.zhihu.matisse.engine.impl.GlideEngine (the Matisse media picker, not served
// here): the picker's default image engine, loading through Glide.
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class GlideEngine implements ImageEngine {
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // No asBitmap here, so a GIF animates in the grid; Matisse's GlideEngine loads thumbnails
        // as still bitmaps.
        Glide.with(context).load(uri).placeholder(placeholder).override(resize, resize).centerCrop().into(imageView);
    }

    @Override
    public void loadAnimatedThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        loadThumbnail(context, resize, placeholder, imageView, uri);
    }

    @Override
    public void loadPreview(Context context, int resizeX, int resizeY, ImageViewTouch imageView, Uri uri) {
        Glide.with(context).load(uri).override(resizeX, resizeY).into(imageView);
    }

    @Override
    public void loadAnimatedPreview(Context context, int resizeX, int resizeY, ImageViewTouch imageView, Uri uri) {
        // Matisse's GlideEngine loads the uri as a GIF here; this stub uses the plain preview
        // request.
        loadPreview(context, resizeX, resizeY, imageView, uri);
    }
}
