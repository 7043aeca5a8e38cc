// Stand-in for com.github.iielse.imageviewer.core.ViewerCallback (the iielse ImageViewer library,
// not served here): told when the viewer opens, turns pages and closes.
package com.github.iielse.imageviewer.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewerCallback {
    default void onInit(RecyclerView.ViewHolder viewHolder) {
    }

    default void onPageScrollStateChanged(int state) {
    }

    default void onPageSelected(int position, RecyclerView.ViewHolder viewHolder) {
    }

    default void onRelease(RecyclerView.ViewHolder viewHolder, View view) {
    }
}
