// Stand-in for com.github.iielse.imageviewer.ImageViewerBuilder (the iielse ImageViewer library,
// not served here): show() opens a full-screen dialog paging through the provider's items, opened
// at the provider's initial item; each page's image comes from the ImageLoader, a tap closes it.
// The ViewerCallback hears the opening, the page changes and the closing.
package com.github.iielse.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.iielse.imageviewer.core.DataProvider;
import com.github.iielse.imageviewer.core.ImageLoader;
import com.github.iielse.imageviewer.core.Photo;
import com.github.iielse.imageviewer.core.SimpleDataProvider;
import com.github.iielse.imageviewer.core.Transformer;
import com.github.iielse.imageviewer.core.ViewerCallback;
import com.github.iielse.imageviewer.widgets.BackgroundView;

import java.util.List;

public class ImageViewerBuilder {
    private final Context context;
    private final ImageLoader imageLoader;
    private final DataProvider dataProvider;
    private final Transformer transformer;
    private ViewerCallback viewerCallback;
    private Dialog dialog;

    public ImageViewerBuilder(Context context, ImageLoader imageLoader, DataProvider dataProvider, Transformer transformer) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.dataProvider = dataProvider;
        this.transformer = transformer;
    }

    public ImageViewerBuilder setViewerCallback(ViewerCallback callback) {
        this.viewerCallback = callback;
        return this;
    }

    public Transformer getTransformer() {
        return transformer;
    }

    public void show() {
        List<Photo> photos = dataProvider.loadInitial();
        int start = 0;
        if (dataProvider instanceof SimpleDataProvider && ((SimpleDataProvider) dataProvider).getInit() != null) {
            long initId = ((SimpleDataProvider) dataProvider).getInit().id();
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i).id() == initId) {
                    start = i;
                    break;
                }
            }
        }
        FrameLayout root = new FrameLayout(context);
        BackgroundView background = new BackgroundView(context);
        // In this stub, the backdrop stays fixed black and a page cannot be dragged away to close,
        // unlike the real viewer, which fades this backdrop as a page is dragged and closes on a
        // long enough drag.
        background.changeToBackgroundColor(Color.BLACK);
        root.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new PhotoAdapter(photos));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setCurrentItem(start, false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (viewerCallback != null) {
                    viewerCallback.onPageSelected(position, holderAt(pager, position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (viewerCallback != null) {
                    viewerCallback.onPageScrollStateChanged(state);
                }
            }
        });
        // In this stub, the viewer opens and closes without any animation from a thumbnail, and
        // the transformer is only stored. The real viewer animates from and back to the view that
        // Transformer.getView gives.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.show();
        if (viewerCallback != null) {
            viewerCallback.onInit(holderAt(pager, start));
        }
    }

    private static RecyclerView.ViewHolder holderAt(ViewPager2 pager, int position) {
        View child = pager.getChildAt(0);
        return child instanceof RecyclerView ? ((RecyclerView) child).findViewHolderForAdapterPosition(position) : null;
    }

    private void close(RecyclerView.ViewHolder holder, View view) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (viewerCallback != null) {
            viewerCallback.onRelease(holder, view);
        }
    }

    private final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Photo> photos;

        PhotoAdapter(List<Photo> photos) {
            this.photos = photos;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            imageLoader.load(view, photos.get(position), holder);
            view.setOnClickListener(v -> close(holder, v));
        }

        @Override
        public int getItemViewType(int position) {
            return photos.get(position).itemType();
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
