// Stand-in for com.zhihu.matisse.internal.entity.SelectionSpec (the Matisse media picker, not
// served here): the one set of options the next MatisseActivity opens with.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    /** Whether images and videos may not be picked together. */
    public boolean mediaTypeExclusive;
    /** Whether only one media type is listed. */
    public boolean showSingleMediaType;
    public int themeId;
    /** The requested screen orientation (ActivityInfo.SCREEN_ORIENTATION_*). */
    public int orientation;
    /** Whether picked items show their order number. */
    public boolean countable;
    public int maxSelectable;
    /** Whether the picker offers to take a photo. */
    public boolean capture;
    public OnSelectedListener onSelectedListener;
    public int spanCount;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public boolean hasInited;
    /** Whether the original (uncompressed) image may be chosen. */
    public boolean originalable;
    /** The largest original image, in MB. */
    public int originalMaxSize;
    public boolean showPreview;

    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /** The instance, set back to the defaults. */
    public static SelectionSpec getCleanInstance() {
        INSTANCE.reset();
        return INSTANCE;
    }

    private void reset() {
        mimeTypeSet = null;
        mediaTypeExclusive = true;
        showSingleMediaType = false;
        // Defaults to 0 here, which MatisseActivity treats as no theme; Matisse resets it to its
        // Matisse_Zhihu style.
        themeId = 0;
        orientation = -1;
        countable = false;
        maxSelectable = 1;
        capture = false;
        onSelectedListener = null;
        spanCount = 3;
        thumbnailScale = 0.5f;
        imageEngine = new GlideEngine();
        hasInited = true;
        originalable = false;
        originalMaxSize = Integer.MAX_VALUE;
        showPreview = true;
    }

    public boolean singleSelectionModeEnabled() {
        // Checks only maxSelectable here; Matisse also counts single mode when the image and video
        // limits are both 1.
        return !countable && maxSelectable == 1;
    }
}
