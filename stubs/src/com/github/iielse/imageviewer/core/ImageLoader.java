// Stand-in for com.github.iielse.imageviewer.core.ImageLoader (the iielse ImageViewer library, not
// served here): loads an item's image into the viewer's page.
package com.github.iielse.imageviewer.core;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public interface ImageLoader {
    void load(ImageView view, Photo data, RecyclerView.ViewHolder viewHolder);
}
