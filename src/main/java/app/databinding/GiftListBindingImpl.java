/*
 * Binds the gift list layout. It finds the root frame, the list and the close button by id, tags
 * the root with itself, and marks itself dirty so a first rebind runs. The layout has no
 * variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.hbsfes.tali.R;

public final class GiftListBindingImpl extends DecomposesBinding {
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slot 0 of the bindings array is the root, so the list takes slot 1 and the close button
        // slot 2.
        viewIds.put(R.id.rv_list, 1);
        viewIds.put(R.id.iv_close, 2);
    }

    public long dirtyFlags = -1L;

    public GiftListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private GiftListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // These casts use the same slots as viewIds: 0 for the root frame, 2 for the close button,
        // 1 for the list.
        super(bindingComponent, view, (FrameLayout) bindings[0],
                (ImageView) bindings[2],
                (RecyclerView) bindings[1]);
        container.setTag(null);
        // Tagging the root with this binding lets later lookups on the view return this instance
        // instead of binding it again.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A dirty flag of 1 keeps hasPendingBindings true until the scheduled executeBindings
            // sets it back to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
