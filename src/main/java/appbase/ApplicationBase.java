package appbase;

import android.app.Application;

/**
 * Root of the application classes (app.base.BaseApplication extends it).
 */
public class ApplicationBase extends Application {
}
