/*
 * A frame layout that shows stickers in a six-row horizontal grid and forwards taps to a listener
 * set through setOnItemClick. The constructor inflates the layout and configures the grid. It also
 * creates StickerAdapter with an empty list, a colour resource id from the view's attributes and a
 * click callback. After XML inflation, onFinishInflate starts a load on the IO dispatcher through
 * the shared user data object, and its result is posted back to the view's thread for display.
 */
package com.star.cosmo.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.common.bean.Stickers;
import com.star.cosmo.common.view.GridSpacingItemDecoration;

import com.blankj.utilcode.util.SizeUtils;

import app.image.GlideImageLoader;



import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import userdata.StickerLoader;
import userdata.UserDataSingleton;

import top.hbsfes.tali.R;

import app.common.async.OnStickerClickListener;
import app.common.async.UiUpdateTask;

import vf.StickerAdapter;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

public final class StickerView extends FrameLayout {

    /**
     * Created once in the constructor with an empty list; loaded stickers are handed on through
     * the task posted by StickersLoadedCallback with this view.
     */
    public final StickerAdapter adapter;

    /**
     * Null until setOnItemClick is called; taps arriving before then are dropped.
     */
    public OnStickerClickListener onItemClick;

    // Forwards a tapped sticker to the registered listener
    final class StickerClickCallback extends Lambda implements Function1 {
        public StickerClickCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Stickers.Sticker sticker = (Stickers.Sticker) o;
            Intrinsics.checkNotNullParameter(sticker, "emoticon");
            OnStickerClickListener onStickerClickListener = StickerView.this.onItemClick;
            if (onStickerClickListener != null) {
                onStickerClickListener.onItemClick(sticker);
            }
            return Unit.INSTANCE;
        }
    }

    // Hands the loaded stickers back to the view's thread
    final class StickersLoadedCallback extends Lambda implements Function1 {
        public StickersLoadedCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Stickers stickers = (Stickers) o;
            Intrinsics.checkNotNullParameter(stickers, "it");
            // The loader runs on an IO thread, so posting to the view defers the update to the UI
            // thread, where views may be touched.
            View view = StickerView.this;
            view.post(new UiUpdateTask(view, 0, stickers));
            return Unit.INSTANCE;
        }
    }

    public StickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.common_sticker_layout, this, true);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.StickerView);
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "context.obtainStyledAttr\u2026 R.styleable.StickerView)");
        // Reads the first attribute of the StickerView styleable, falling back to
        // R.color.common_ff212121 when the XML omits it.
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(0, R.color.common_ff212121);
        View viewFindViewById = findViewById(R.id.recyclerview);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(R.id.recyclerview)");
        RecyclerView recyclerView = (RecyclerView) viewFindViewById;
        // Six spans with orientation 0, which is horizontal, so stickers fill six rows and scroll
        // sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6, 0, false));
        // The decoration is given the same span count of six; the pixel values are converted from
        // 6, 6 and 8 dp, so spacing scales with screen density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(6, com.blankj.utilcode.util.SizeUtils.dp2px(6.0f), com.blankj.utilcode.util.SizeUtils.dp2px(6.0f), com.blankj.utilcode.util.SizeUtils.dp2px(8.0f)));
        this.adapter = new StickerAdapter(context, new ArrayList<>(), resourceId, new StickerClickCallback());
        recyclerView.setAdapter(this.adapter);
    }

    public final void setOnItemClick(OnStickerClickListener onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = onItemClick;
    }

    // Loads the sticker set in the background once the layout is ready
    @Override
    public final void onFinishInflate() {
        // Android calls onFinishInflate only for views inflated from XML, so a StickerView built
        // in code never starts this load.
        super.onFinishInflate();
        UserDataSingleton.Companion companion = UserDataSingleton.Companion;
        UserDataSingleton userDataSingleton = UserDataSingleton.instance;
        // Creates the shared instance on first use and stores it in the static field, so later
        // views reuse it.
        if (userDataSingleton == null) {
            synchronized (companion) {
                userDataSingleton = new UserDataSingleton();
                UserDataSingleton.instance = userDataSingleton;
            }
        }
        StickersLoadedCallback callback = new StickersLoadedCallback();
        GlideImageLoader.launchJob(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0, new StickerLoader(userDataSingleton, callback, null), 3);
    }
}
