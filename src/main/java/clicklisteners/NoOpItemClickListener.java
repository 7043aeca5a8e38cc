/*
 * Set as a list's item click listener, it makes row taps do nothing, while child-view clicks stay
 * with other listeners.
 */
package clicklisteners;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * An item click listener for lists whose rows do nothing on a tap.
 */
public final class NoOpItemClickListener implements OnItemClickListener {

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
