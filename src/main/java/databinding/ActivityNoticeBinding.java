/*
 * Holds the notices layout's root and four of its child views, each found once by id when inflate
 * builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;

import top.hbsfes.tali.R;

/** View binding of activity_notice (the notices list). */
public final class ActivityNoticeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final StateLayout stateLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    /**
     * findViewById searches the root's view tree and returns null for any id the layout lacks.
     */
    private ActivityNoticeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.stateLayout = rootView.findViewById(R.id.stateLayout);
        this.swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityNoticeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root is not attached and its layout params are left to
        // the caller. The cast requires the layout's root to be a LinearLayout.
        return new ActivityNoticeBinding((LinearLayout) inflater.inflate(R.layout.activity_notice, null, false));
    }
}
