/*
 * Declares the single no-argument inject() hook that HiltFragmentBase casts its generated
 * component to.
 */
package relationship.ui;

public interface FragmentInjector {
    void inject();
}
