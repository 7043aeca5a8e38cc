/*
 * Declares the single no-argument inject() hook that HiltFragmentBaseK casts its generated
 * component to.
 */
package relationship.ui;

public interface ActivityInjector {
    void inject();
}
