// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime, not served
// here): the component a binding may be given for binding adapters; the code uses none.
package androidx.databinding;

public interface DataBindingComponent {
}
