/*
 * A static holder for the Application, which stays null until a module assigns it.
 */
package globals;

import android.app.Application;

/**
 * Process-wide references set by the application modules in their onCreate.
 */
public final class AppGlobals {
    public static Application application;

    private AppGlobals() {
    }
}
