/*
 * Abstract type that ActivityComponentImpl extends. It joins the app's per-fragment injector
 * interfaces with Hilt's FragmentComponent and FragmentEntryPoint. It has no body, so
 * ActivityComponentImpl implements every method, and each of its injector methods runs
 * injectFragmentMembers().
 */
package app.di;

public abstract class ActivityRetainedComponentBase
        implements app.decoration.ui.FragmentReadyCallback, app.decoration.ui.Injectable,
        app.decoration.ui.Injectable2, app.decoration.ui.Refreshable2,
        app.guild.requests.FragmentInjectable, app.guild.requests.ListFragmentInjectable,
        app.room.rank.FansRankFragmentInjector, app.room.rank.GiftRankFragmentInjector,
        app.square.coroutines.RecommendFragmentInjector, app.square.coroutines.Refreshable,
        relationship.ui.ActivityInjector, relationship.ui.ContactListFragmentInjector,
        relationship.ui.FragmentInjector, relationship.ui.VisitorListFragmentInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
