package app.di;

/**
 * Pairs application injection with the view-model interfaces in one base type.
 */
public abstract class ViewModelComponentBase implements ApplicationInjector, lf.a_2, sk.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2, wk.a_2 {
}
