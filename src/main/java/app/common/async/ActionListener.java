/*
 * Single-callback interface; ReportActivityInjector casts an activity's generated component to it
 * and calls onActionConfirmed.
 */
package app.common.async;

public interface ActionListener {
    void onActionConfirmed();
}
