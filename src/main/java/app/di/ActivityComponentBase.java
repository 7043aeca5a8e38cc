/*
 * Empty abstract type that ActivityRetainedComponentImpl extends to pick up Hilt's
 * activity-retained component interfaces and entry points.
 */
package app.di;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
