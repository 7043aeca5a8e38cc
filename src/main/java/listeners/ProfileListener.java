/*
 * One adapter class serves four unrelated callbacks: image-grid clicks on the profile editor,
 * pull-to-refresh on the bill list, a player-state listener event and tab labelling. Each callback
 * casts outer to the type it expects, so an instance works only for the interface that matches the
 * object it wraps. Any other use fails with a ClassCastException.
 */
package listeners;

import android.net.Uri;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.main.user.PersonalHomePageActivity;
import com.star.cosmo.mine.bean.ImageUrlEntity;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import com.star.cosmo.wallet.ui.BillActivity;

import java.util.ArrayList;

import adapter.BaseItemAdapter;
import callbacks.OnItemChildClickListener;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import databinding.ActivityEditPersonalProfileBinding;
import preview.ImagePreview;
import preview.PreviewConfig;
import profile.ImagesChangedTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import top.hbsfes.tali.R;
import util.ListenerSet;

public final class ProfileListener
        implements ListenerSet.Event, TabLayoutMediator.TabConfigurationStrategy, OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final Object outer;

    public ProfileListener(Object outer) {
        this.outer = outer;
    }

    @Override
    public final void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
        EditPersonalProfileActivity activity = (EditPersonalProfileActivity) outer;
        int defaultFlag = EditPersonalProfileActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        ArrayList images = activity.images;
        if (id != R.id.close) {
            if (id == R.id.addPanel) {
                activity.pickImages(18);
                return;
            } else if (id == R.id.ivImage) {
                Object item = images.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "images[position]");
                if (((ImageUrlEntity) item).getId() != -1) {
                    // Only URLs starting with "http" reach the preview, so entries that are not
                    // remote URLs are left out of it.
                    ArrayList urls = new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10));
                    for (ImageUrlEntity entity : (ArrayList<ImageUrlEntity>) images) {
                        urls.add(entity.getUrl());
                    }
                    ArrayList httpUrls = new ArrayList();
                    for (Object url : urls) {
                        if (StringsKt.startsWith((String) url, "http", false)) {
                            httpUrls.add(url);
                        }
                    }
                    ImagePreview.show(activity, CollectionsKt.toList(httpUrls), position, new PreviewConfig());
                    return;
                }
                return;
            } else {
                return;
            }
        }
        // The last entry is the "add" placeholder (id -1) unless the list is full
        Object lastImage = CollectionsKt.last(images);
        BaseItemAdapter baseItemAdapter = activity.adapter;
        if (baseItemAdapter == null) {
            // The Kotlin helper always throws, so the following throw only tells the compiler that
            // control stops here.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        baseItemAdapter.removeAt(position);
        // If the last entry was a real image, no placeholder was showing, so the count uses the
        // full list size and a placeholder is appended. Otherwise the trailing placeholder is left
        // out by subtracting one.
        if (((ImageUrlEntity) lastImage).getId() != -1) {
            ((ActivityEditPersonalProfileBinding) activity.getBinding()).tvImageCount.setText("" + images.size() + "/6)");
            BaseItemAdapter baseItemAdapter2 = activity.adapter;
            if (baseItemAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Uri EMPTY = Uri.EMPTY;
            Intrinsics.checkNotNullExpressionValue(EMPTY, "EMPTY");
            baseItemAdapter2.addData(new ImageUrlEntity(-1, EMPTY, ""));
        } else {
            ((ActivityEditPersonalProfileBinding) activity.getBinding()).tvImageCount.setText("" + (images.size() - 1) + "/6)");
        }
        // Cancelling every pending message before posting debounces the change. Several removals
        // within 800 ms lead to a single ImagesChangedTask.
        activity.handler.removeCallbacksAndMessages(null);
        activity.handler.postDelayed(new ImagesChangedTask(activity), 800L);
    }

    @Override
    public final void onRefresh() {
        BillActivity billActivity = (BillActivity) outer;
        int i = BillActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(billActivity, "");
        // Refresh restarts paging at page 1 and clears the load-more state before fetching again.
        billActivity.page = 1;
        billActivity.billAdapter.getLoadMoreModule().loadMoreComplete();
        billActivity.loadBills();
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackInfo this_ = (PlaybackInfo) outer;
        Player.Listener listener = (Player.Listener) obj;
        boolean isPlaying = this_.isPlaying;
        // Passes the player's current playback state and isPlaying flag to each listener.
        listener.onPlayerStateChanged(this_.playbackState, isPlaying);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        String[] tabList = (String[]) outer;
        int i = PersonalHomePageActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(tabList, "$tabList");
        // The position must lie inside tabList; no bounds check is made.
        tab.setText(tabList[position]);
    }
}
