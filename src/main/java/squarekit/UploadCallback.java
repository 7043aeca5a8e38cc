/*
 * Callback of one item's upload that moves its work to the main thread before touching the item,
 * the activity's state or its dialog.
 */
package squarekit;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.square.ui.PublishPosterActivity;

import java.util.ArrayList;

import app.renvarex.UriUploadCallback;
import squareimages.LocalImageItem;
import toast.ToastHelper;

/**
 * The upload answer of one picked item: its address goes into the item, and publishing opens again
 * once every item of the batch has one. A failed upload shows "图片上传失败".
 */
public final class UploadCallback implements UriUploadCallback {
    /**
     * One main-thread handler shared by every callback, so the item and the views change only on
     * the main thread, whatever thread the answer comes on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final LocalImageItem item;
    public final ArrayList<LocalImageItem> items;
    public final PublishPosterActivity activity;

    public UploadCallback(LocalImageItem item, ArrayList<LocalImageItem> items, PublishPosterActivity activity) {
        this.item = item;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uri uri, String url) {
        MAIN.post(() -> {
            item.uploadedUrl = url;
            // The whole batch is checked again after each success, and that check decides whether
            // publishing opens.
            PublishPosterActivity.updatePublishState(items, activity);
        });
    }

    @Override
    public void onFailure(Throwable e, String message) {
        MAIN.post(() -> {
            // Hides the loading dialog; the item keeps its empty address, so publishing leaves it
            // out.
            LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
            ToastHelper.show("图片上传失败");
        });
    }
}
