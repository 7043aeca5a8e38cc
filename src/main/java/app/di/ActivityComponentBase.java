package app.di;

/**
 * Groups the activity-level interfaces that the retained component implements.
 */
public abstract class ActivityComponentBase implements rk.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, wk.a_2 {
}
