/*
 * Member-injection entry point; SvgaActivityInjector casts a generated component to it and calls
 * injectMembers.
 */
package app.common.async;

public interface InjectableActivity {
    void injectMembers();
}
