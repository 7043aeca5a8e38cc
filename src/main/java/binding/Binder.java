package binding;

/**
 * A binder over objects of type T (view.ViewBinder binds views). No member of it is called
 * anywhere, so it declares none.
 */
public interface Binder<T> {
}
