// Stand-in for androidx.databinding.DataBindingUtil (the data binding runtime, not served here):
// inflates a data binding layout and returns its binding, made by the app's DataBinderMapperImpl.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private static DataBinderMapper mapper;
    private static DataBindingComponent defaultComponent;

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            // inflate() returned the parent: the layout's root is the child it added
            view = parent.getChildAt(startChildren);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        return bind(defaultComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = mapper().getDataBinder(bindingComponent, root, layoutId);
        if (binding == null) {
            // The library returns null for an unknown layout here; this stub throws instead.
            throw new IllegalArgumentException("No data binding is known for layout "
                    + root.getResources().getResourceEntryName(layoutId));
        }
        return (T) binding;
    }

    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        defaultComponent = bindingComponent;
    }

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("androidx.databinding.DataBinderMapperImpl is missing", e);
            }
        }
        return mapper;
    }
}
