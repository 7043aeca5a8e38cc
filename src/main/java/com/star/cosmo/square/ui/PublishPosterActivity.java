/*
 * Screen for composing a square post from text plus either several images or one batch of videos.
 * setUpViews builds a three-column grid whose adapter starts with a single add tile,
 * onActivityResult turns the picker's returned URIs into list items and starts one background
 * upload per item, and updatePublishState re-enables publishing and hides the loading dialog once
 * every real item has an uploaded URL. The view model is created lazily through the three provider
 * functions, and its publishResult LiveData ends the screen with a toast.
 */
package com.star.cosmo.square.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.view.SpaceItemDecoration;

import childclicks.ImageChildClickListener;

import squarekit.ViewUpdateTask;

import app.util.DimensionUtils;
import deviceutils.UriFileUtils;

import kotlin.jvm.functions.Function1;

import itemclicks.ItemChildClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import app.mine.ui.ActionClickListener;

import app.room.rank.CallbackObserver;

import app.room.binding.SearchLayoutBinding;

import squareimages.LocalImageItem;
import squareimages.LocalImagesAdapter;

import squarekit.ContentTextWatcher;
import app.square.coroutines.HiltSquareActivity;
import squarekit.PublishClickListener;
import app.square.coroutines.PublishPosterRunnable;
import squarekit.UploadCallback;

import top.hbsfes.tali.R;

import toast.ToastHelper;
import uikit.ToggleLoadingRunnable;

import app.renvarex.COSManager;
import app.renvarex.ImageUploadTask;

import androidx.viewbinding.ViewBinding;

import ext.ViewExtensions;

import viewhelpers.ContactRepository;

@Route(
        path = "/module_square/publishPosterActivity"
)
public final class PublishPosterActivity extends HiltSquareActivity {
    public static final int INITIAL_STATE = 0;
    /** The same value under the name the loading runnable reads. */
    public static final int CLASS_INIT = INITIAL_STATE;
    /**
     * Created in setUpViews; any use before that point finds it null.
     */
    public LocalImagesAdapter localImagesAdapter;
    /**
     * Whether the current list holds videos; each new pick is compared with it to decide whether
     * the old items are dropped.
     */
    public boolean hasVideo;
    /**
     * Resolves PublishPosterViewModel on first getValue, through the providers set up in the
     * constructor.
     */
    public final ViewModelLazy viewModel;
    public final String tag = "PublishPosterActivity";
    /**
     * Cleared once a picked batch has been queued for upload and set again by updatePublishState
     * when every real item has an uploaded URL.
     */
    public boolean publishEnabled = true;

    @Override
    public final boolean isEnableImmersive() {
        return true;
    }

    /**
     * Add tiles are filtered out first, then any item whose uploadedUrl is empty counts as still
     * pending. Example: three images with URLs "a", "" and "c" leave publishing disabled and the
     * loading dialog up; once the second gets a URL, the next call enables publishing and hides
     * the dialog. An empty list, or one holding only the add tile, counts as fully loaded.
     */
    public static final void updatePublishState(ArrayList list, PublishPosterActivity activity) {
        ArrayList<LocalImageItem> realItems = new ArrayList<>();
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            LocalImageItem item = (LocalImageItem) next;
            if (!item.isAddButton) {
                realItems.add(item);
            }
        }

        boolean allLoaded = true;
        for (LocalImageItem item : realItems) {
            if (item.uploadedUrl.length() == 0) {
                allLoaded = false;
            }
        }

        // Nothing happens while an item is pending, so this method only ever turns the flag on,
        // never off.
        if (allLoaded) {
            activity.publishEnabled = true;
            LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        }

    }

    /**
     * Observing with this activity as lifecycle owner delivers results only while it is started
     * and removes the observer on destroy; CallbackObserver forwards each value to
     * PublishResultObserver.
     */
    @Override
    public final void observeViewModel() {
        LiveData publishResult = ((PublishPosterViewModel) this.viewModel.getValue()).publishResult;
        PublishPosterActivity.PublishResultObserver observer = new PublishPosterActivity.PublishResultObserver();
        publishResult.observe(this, new CallbackObserver(1, observer));
    }

    @Override
    public final void initData() {
    }

    /**
     * Inflates the layout without a parent and looks up each required child in turn; id always
     * holds the one being looked up, so if any lookup returns null the chain falls through to the
     * throw below, which names that id.
     */
    @Override
    public final ViewBinding createBinding() {
        View inflate = this.getLayoutInflater().inflate(R.layout.square_activity_publish_poster ,null , false);
        int id = R.id.contentEditText;
        EditText contentEditText = (EditText) ContactRepository.findChildViewById(id, inflate);
        if (contentEditText != null) {
            id = R.id.imagePanel;
            LinearLayoutCompat imagePanel = (LinearLayoutCompat) ContactRepository.findChildViewById(id, inflate);
            if (imagePanel != null) {
                id = R.id.imagesRecyclerView;
                RecyclerView imagesRecyclerView = (RecyclerView) ContactRepository.findChildViewById(id, inflate);
                if (imagesRecyclerView != null) {
                    id = R.id.ivVideo;
                    ImageView ivVideo = (ImageView) ContactRepository.findChildViewById(id, inflate);
                    if (ivVideo != null) {
                        id = R.id.ivimage;
                        ImageView ivImageView = (ImageView) ContactRepository.findChildViewById(id, inflate);
                        if (ivImageView != null) {
                            id = R.id.ll_root;
                            LinearLayout llRootView = (LinearLayout) ContactRepository.findChildViewById(id, inflate);
                            if (llRootView != null) {
                                id = R.id.toolbar;
                                Toolbar toolbarView = (Toolbar) ContactRepository.findChildViewById(id, inflate);
                                if (toolbarView != null) {
                                    id = R.id.tvLimitNumber;
                                    TextView tvLimitNumberView = (TextView) ContactRepository.findChildViewById(id, inflate);
                                    if (tvLimitNumberView != null) {
                                        id = R.id.tvPublish;
                                        TextView tvPublishView = (TextView) ContactRepository.findChildViewById(id, inflate);
                                        if (tvPublishView != null) {
                                            id = R.id.tvVideo;
                                            TextView tvVideo = (TextView) ContactRepository.findChildViewById(id, inflate);
                                            if (tvVideo != null) {
                                                id = R.id.videoPanel;
                                                LinearLayoutCompat videoPanel = (LinearLayoutCompat) ContactRepository.findChildViewById(id, inflate);
                                                if (videoPanel != null) {
                                                    return (ViewBinding) (new SearchLayoutBinding((LinearLayoutCompat)inflate, contentEditText, imagesRecyclerView, llRootView, toolbarView, tvLimitNumberView, tvPublishView));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a view is missing; getResourceName gives the readable resource name
        // for the message.
        String name = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Must run after createBinding, since it casts the binding it receives and then wires the
     * toolbar, image grid, text input and publish button.
     */
    @Override
    public final void setUpViews(ViewBinding binding) {
        SearchLayoutBinding publishBinding = (SearchLayoutBinding) binding;
        Intrinsics.checkNotNullParameter(publishBinding, "<this>");

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        ActionClickListener navigationListener = new ActionClickListener(this, 4);
        Toolbar toolbar = publishBinding.toolbar;
        toolbar.setNavigationOnClickListener(navigationListener);
        // Posted to run 100 ms later rather than now; the task receives this activity and the
        // binding.
        toolbar.postDelayed(new ViewUpdateTask(this, 2, publishBinding), 100L);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        RecyclerView imagesRecyclerView = publishBinding.list;
        imagesRecyclerView.setLayoutManager(layoutManager);
        // Spacing of 6dp converted to pixels for the current screen density.
        imagesRecyclerView.addItemDecoration(new SpaceItemDecoration(DimensionUtils.dpToPx(6.0F)));
        localImagesAdapter = new LocalImagesAdapter();
        // the trailing "add" tile
        localImagesAdapter.addData(new LocalImageItem(null, "", false, 0, "", true));
        imagesRecyclerView.setAdapter(localImagesAdapter);
        localImagesAdapter.setOnItemChildClickListener(new ItemChildClickListener(this, 3));
        localImagesAdapter.addChildClickViewIds(R.id.ivImage);
        // This call replaces the listener set two lines above; that earlier listener is fetched
        // first and handed to the new one.
        localImagesAdapter.setOnItemChildClickListener(new ImageChildClickListener(this, 2, localImagesAdapter.getOnItemChildClickListener()));
        publishBinding.searchInput.addTextChangedListener(new ContentTextWatcher(this));
        TextView publishView = publishBinding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(publishView, "tvPublish");
        // The publish tap goes through setSafeClickListener; the listener gets the binding and
        // this activity.
        ViewExtensions.setSafeClickListener(publishView, new PublishClickListener(publishBinding, this));
    }

    /**
     * No view model is built here; ViewModelLazy only stores the class and the store, factory and
     * extras providers, and creates or fetches the instance on first access.
     */
    public PublishPosterActivity() {
        super();
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PublishPosterViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) is handled; a cancelled pick leaves the list as it was.
        if (resultCode != -1) {
            return;
        }
        // The picked content URIs and, in a parallel list, their file paths come back under these
        // two extras.
        ArrayList uriList = data.getParcelableArrayListExtra("extra_result_selection");
        if (uriList == null || uriList.isEmpty()) {
            return;
        }
        List pathList = data.getStringArrayListExtra("extra_result_selection_path");
        ContentResolver contentResolver = this.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(uriList, "uris");

        //视频
        String type = contentResolver.getType((Uri) CollectionsKt.first(uriList));
        Intrinsics.checkNotNull(type);
        // Only the first URI's MIME type is checked, and the whole batch is treated as video or as
        // images based on it; the not-null check above throws when the resolver cannot tell the
        // type.
        boolean isVideo = StringsKt.startsWith(type, "video", false);
        String logParams = isVideo + " " + pathList.size();
        Log.i(this.tag, logParams);

        Log.e(this.tag, "path:" + pathList + ", uri:" + uriList);
        if (!uriList.isEmpty() && uriList.size() > 0) {
            ArrayList<LocalImageItem> imageItems = new ArrayList<>(uriList.size());
            // The loading dialog is shown before any upload starts; updatePublishState hides it
            // once all real items have URLs.
            LoadingViewKt.toggleVisibility(this.getLoadingDialog(), true);

            Iterator iterator = uriList.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // The counter only goes negative after passing Integer.MAX_VALUE, in which case
                // the overflow helper is called.
                if (index < 0) {
                    ContactRepository.throwIndexOverflow();
                }

                Uri uri = (Uri) next;
                String path;
                // Paths are matched to URIs by position, and a missing or null path becomes an
                // empty string. Example: three URIs with two paths give the third item the path
                // "".
                if (index >= pathList.size() || (path = (String) pathList.get(index)) == null) {
                    path = "";
                }
                imageItems.add(new LocalImageItem(uri, path, isVideo, index));
                index = nextIndex;
            }

            // Image batches get a trailing add tile; video batches get none.
            if (!((LocalImageItem) CollectionsKt.first(imageItems)).isVideo) {
                imageItems.add(new LocalImageItem(null, "", false, 0, "", true));
            }

            ArrayList<LocalImageItem> pendingItems = new ArrayList<>();
            for (LocalImageItem item : imageItems) {
                if (!item.isAddButton) {
                    pendingItems.add(item);
                }
            }

            // Items are handled in order, and the first failure returns from the whole method:
            // later items are not queued, and publishEnabled and the adapter are left untouched.
            for (LocalImageItem item : pendingItems) {
                File file = UriFileUtils.toFile(item.uri);
                String message;
                // A URI that cannot be resolved to a file aborts the batch with an upload-failed
                // toast.
                if (file == null) {
                    ((SearchLayoutBinding) this.getBinding()).root.post(new PublishPosterRunnable(this));
                    message = "图片上传失败";
                } else {
                    long length = file.length();
                    boolean video = item.isVideo;
                    // files over 15 MB are only accepted for videos
                    if (length <= 15728640L || video) {
                        COSManager uploadManager = COSManager.UploadManagerHolder.INSTANCE;
                        UploadCallback uploadCallback = new UploadCallback(item, imageItems, this);
                        // Each upload runs on AsyncTask's shared thread pool, off the main thread;
                        // its callback receives the item, the full batch list and this activity.
                        AsyncTask.THREAD_POOL_EXECUTOR.execute(new ImageUploadTask(uploadManager, item.uri, video, uploadCallback));
                        // continue skips the toast and return below, which serve only the two
                        // failure paths.
                        continue;
                    }
                    ((SearchLayoutBinding) this.getBinding()).root.post(new ToggleLoadingRunnable(this, 2));
                    message = "文件太大了,请调整文件大小后上传";
                }
                ToastHelper.show(message);
                return;
            }

            // Reached only when every real item was queued for upload: publishing waits for them.
            publishEnabled = false;
            // Switching between video and images drops the earlier items, so the two kinds are
            // never mixed in the list; a batch that failed above left them as they were.
            if (this.hasVideo != isVideo) {
                localImagesAdapter.getData().clear();
                localImagesAdapter.notifyDataSetChanged();
                this.hasVideo = isVideo;
            }
            // replaceData swaps the adapter's contents for the new batch, including any add tile.
            localImagesAdapter.replaceData(imageItems);
        }
    }

    /**
     * Invoked once for each publishResult value delivered.
     */
    final class PublishResultObserver extends Lambda implements Function1 {
        PublishResultObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object result) {
            // A null value is ignored and the screen stays open.
            if (result != null) {
                PublishPosterActivity activity = PublishPosterActivity.this;
                activity.getLoadingDialog().dismiss();
                String message;
                if (result instanceof BaseResponse) {
                    BaseResponse response = (BaseResponse) result;
                    // Code 200 shows a success toast, any other code shows the server's msg text,
                    // and a value that is not a BaseResponse shows a network-error toast; the
                    // screen finishes in all three cases.
                    message = response.getCode() == 200 ? "发布成功" : response.getMsg();
                } else {
                    message = "网络异常";
                }
                ToastHelper.show(message);
                activity.finish();
            }
            return Unit.INSTANCE;
        }
    }
}
