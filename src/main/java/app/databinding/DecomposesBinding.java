/*
 * Abstract data binding base that holds three views of a layout: a frame container, a close image
 * and a gift list. The subclass finds these views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DecomposesBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView closeButton;
    public final RecyclerView giftList;

    public DecomposesBinding(Object bindingComponent, View view, FrameLayout container, ImageView closeButton, RecyclerView giftList) {
        // Zero tells ViewDataBinding that this binding observes no local fields, so no change
        // listeners are set up.
        super(bindingComponent, view, 0);
        this.container = container;
        this.closeButton = closeButton;
        this.giftList = giftList;
    }
}
