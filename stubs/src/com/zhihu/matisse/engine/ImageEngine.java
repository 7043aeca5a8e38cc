// Stand-in for com.zhihu.matisse.engine.ImageEngine (the Matisse media picker, in the variant this
// app uses, not served here): loads the picker's thumbnails and zoomable previews.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public interface ImageEngine {
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadAnimatedThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadPreview(Context context, int resizeX, int resizeY, ImageViewTouch imageView, Uri uri);

    void loadAnimatedPreview(Context context, int resizeX, int resizeY, ImageViewTouch imageView, Uri uri);
}
