/*
 * Holds the views of a search screen so code reaches them through typed fields; getRoot hands the
 * root layout to whoever attaches the binding.
 */
package app.room.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SearchLayoutBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final LinearLayout container;
    public final EditText searchInput;
    public final RecyclerView list;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Parameters come in a different order from the fields. titleView and subtitleView share a
     * type, so swapping them at a call site still compiles but puts the texts in the wrong views.
     */
    public SearchLayoutBinding(LinearLayoutCompat rootView, EditText editText, RecyclerView rv, LinearLayout container, Toolbar toolbar, TextView titleView, TextView subtitleView) {
        this.root = rootView;
        this.container = container;
        this.searchInput = editText;
        this.list = rv;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return root;
    }
}
