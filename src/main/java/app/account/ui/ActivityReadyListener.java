/*
 * One-method callback interface; ChangeMobileStartHandler calls onReady2 on the activity's
 * generated component.
 */
package app.account.ui;

public interface ActivityReadyListener {
    /**
     * 激活了activity
     */
    void onReady2();
}
