// Stand-in for android.support.v4.app.Fragment (the old support library, which no registry here serves):
// ARouter checks a fragment route's instance against it; the app's fragments are androidx ones, never this.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
