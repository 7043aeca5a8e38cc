/*
 * Entry point that HiltBaseFragment casts its component to before calling injectFragment.
 */
package app.guild.requests;

public interface FragmentInjectable {
    void injectFragment();
}
