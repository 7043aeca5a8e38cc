// Stand-in for com.zhihu.matisse.Matisse (the Matisse media picker, not served here): holds the
// activity (and fragment) that opens the picker and receives its result.
package com.zhihu.matisse;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public final class Matisse {
    /** Extra of the result intent: the picked items, as an ArrayList of Uri. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    /** Extra of the result intent: the picked items' file paths, as an ArrayList of String. */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    private Matisse(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = fragment == null ? null : new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public Fragment getFragment() {
        return fragmentRef == null ? null : fragmentRef.get();
    }
}
