/*
 * Abstract type that SingletonComponentImpl extends. It joins Hilt's ActivityComponent,
 * ActivityEntryPoint and FragmentComponentBuilderEntryPoint with the app's per-screen injector and
 * callback interfaces. It has no body: SingletonComponentImpl supplies the ViewModel factory and
 * the fragment component builder, and every injector method there only runs injectActivity().
 */
package app.di;

/**
 * This class is abstract and declares nothing, so each abstract method of any interface added to
 * this list must be implemented in SingletonComponentImpl.
 */
public abstract class ApplicationComponentBase
        implements app.account.ui.ActivityReadyListener, app.account.ui.LoginEntryPoint,
        app.account.ui.LogoffEntryPoint, app.account.ui.SettingPasswordEntryPoint,
        app.common.async.ActionListener, app.common.async.InjectableActivity,
        app.decoration.ui.ActivityComponent, app.decoration.ui.Refreshable,
        app.guild.requests.GuildListInjectable, app.guild.requests.GuildMessageInjectable,
        app.guild.requests.JoinGuildInjectable, app.guild.requests.GuildSquareInjectable,
        app.guild.requests.MemberRoleMyGuildInjectable, app.mine.settings.ActionCallback,
        app.mine.settings.AdolescentModel_GeneratedInjector, app.mine.settings.CloseCallback,
        app.mine.settings.EditProfileInjector, app.mine.settings.GuildMemberSearchInjector,
        app.mine.settings.RealNameInjector, app.mine.settings.RefreshCallback,
        app.mine.settings.Reloadable2, app.noble.NobleActivityComponent,
        app.room.manager.SettingInjector, app.room.rank.VoiceRoomRankActivityInjector,
        app.square.coroutines.InjectableCallback, app.square.coroutines.PosterInjectableCallback,
        app.ui.common.InjectableCallback, app.wallet.BillActivityInjector,
        app.wallet.WalletActivityInjector, app.wallet.WalletActivityV2Injector,
        relationship.ui.RelationshipActivityInjector, relationship.ui.VisitorsActivityInjector,
        com.star.cosmo.splash.ui.SplashActivity_GeneratedInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
