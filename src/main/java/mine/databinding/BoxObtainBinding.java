package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.hbsfes.tali.R;

/** Data binding of mine_dialog_box_obtain: the gifts won from boxes and their total value. */
public class BoxObtainBinding extends ViewDataBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final TextView confirmButton;
    public final ImageView closeButton;
    public final TextView tvTotal;

    public BoxObtainBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable local fields, so this binding watches none.
        super(bindingComponent, root, 0);
        this.root = root;
        // Each lookup returns null if the layout lacks that id.
        recyclerView = root.findViewById(R.id.recyclerView);
        confirmButton = root.findViewById(R.id.tv_confirm);
        closeButton = root.findViewById(R.id.iv_close);
        tvTotal = root.findViewById(R.id.tv_total);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
