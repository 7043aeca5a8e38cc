package app.di;

/**
 * Pairs application injection with the view-model interfaces in one base type.
 */
public abstract class ViewModelComponentBase implements ApplicationInjector, app.network.NetworkEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
}
