/*
 * An OnItemChildClickListener with an empty body, so the rows of an adapter given it react to no
 * child tap.
 */
package app.guild.requests;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/** A child click listener for rows whose child views do nothing on a tap (the guild notices). */
public final class NoOpItemChildClickListener implements OnItemChildClickListener {

    /**
     * Adapter, view and position are all ignored; nothing is read from the row or the adapter.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
