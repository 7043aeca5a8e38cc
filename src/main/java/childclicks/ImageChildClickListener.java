/*
 * Intercepts child clicks of a quick-adapter list. In kind 2, a tap on the add tile's image
 * launches the media picker, and every other click goes to next when one is given. The picker is
 * set up by writing straight into SelectionSpec and then starting its activity for result with
 * REQUEST_PICK.
 */
package childclicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import squareimages.LocalImageItem;
import top.hbsfes.tali.R;

/**
 * Child clicks on a list's pictures, by kind. Kind 2: the publish screen's add tile opens the media
 * picker (pictures or one video, up to 9 pictures), whose result the screen reads in
 * onActivityResult. Other clicks go on to the listener set before it.
 */
public final class ImageChildClickListener implements OnItemChildClickListener {
    public static final int REQUEST_PICK = 51;
    public final Object target;
    public final int kind;
    /** The listener set before this one, which hears the other child clicks. */
    public final OnItemChildClickListener next;

    public ImageChildClickListener(Object target, int kind) {
        this(target, kind, null);
    }

    public ImageChildClickListener(Object target, int kind, OnItemChildClickListener next) {
        this.target = target;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Any other kind or child id goes to next. With the two-argument constructor next is null,
        // so such clicks are dropped.
        if (kind != 2 || view.getId() != R.id.ivImage) {
            if (next != null) {
                next.onItemChildClick(adapter, view, position);
            }
            return;
        }
        LocalImageItem item = (LocalImageItem) adapter.getItem(position);
        // A tap on an ordinary picture's image does nothing here.
        if (!item.isAddButton) {
            return;
        }
        Activity activity = (Activity) target;
        // The clean instance drops settings left by an earlier picker, so the fields below must be
        // written after it and before the start.
        SelectionSpec spec = SelectionSpec.getCleanInstance();
        spec.mimeTypeSet = MimeType.ofAll();
        spec.mediaTypeExclusive = true;
        spec.maxSelectable = 9;
        spec.themeId = R.style.Matisse_Zhihu;
        spec.imageEngine = new GlideEngine();
        spec.hasInited = true;
        // target must be an Activity. The result returns to its onActivityResult with request code
        // 51.
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), REQUEST_PICK);
    }
}
