// Stand-in for androidx.databinding.DataBinderMapper (the data binding runtime, not served here):
// makes the binding object of a layout over an inflated view. The app supplies the mapping as
// androidx.databinding.DataBinderMapperImpl (one entry per data binding layout); DataBindingUtil
// loads it by that name.
package androidx.databinding;

import android.view.View;

/**
 * Unlike the library class, this declares no View[] getDataBinder or getLayoutId.
 */
public abstract class DataBinderMapper {
    /** The binding of layoutId over view, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
