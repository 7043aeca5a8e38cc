/*
 * Activity-level component, built by ActivityRetainedComponentHolder.build() for one activity.
 * getHiltInternalFactoryFactory() gives Hilt the set of ViewModel class names together with the
 * app and retained components, and the fragment components made by fragmentComponentBuilder()
 * delegate to that same method. Every screen injector method runs injectActivity(), which only
 * checks the activity. Nothing is cached: each factory or builder request makes a new object.
 */
package app.di;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SingletonComponentImpl extends ApplicationComponentBase {

    public final AppComponent applicationModule;

    /**
     * Retained component this one was built from; passed on to fragment builders and to the
     * ViewModel factory's component holder.
     */
    public final ActivityRetainedComponentImpl retainedModule;

    /**
     * The same object as this; handed to fragment builders as their parent component.
     */
    public final SingletonComponentImpl self = this;

    /**
     * The activity this component was built for (ActivityComponentManager builds one per activity).
     */
    public final android.app.Activity activity;

    public SingletonComponentImpl(
            AppComponent applicationModule,
            ActivityRetainedComponentImpl retainedModule,
            android.app.Activity activity) {
        this.applicationModule = applicationModule;
        this.retainedModule = retainedModule;
        this.activity = activity;
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Source for indexes 6 to 33 of viewModelKeys; its length must stay equal to the arraycopy
        // count below.
        String[] viewModelNames = new String[]{"com.star.cosmo.base.mvvm.vm.EmptyViewModel", "com.star.cosmo.mine.ui.guild.GuildViewModel", "com.star.cosmo.home.ui.HomeViewModel", "com.valtedor.account.ui.account.LoginViewModel", "com.star.cosmo.main.user.MainUserViewModel", "com.star.cosmo.main.ui.MainViewModel", "com.star.cosmo.room.ui.manager.ManagerSettingViewModel", "com.star.cosmo.mine.ui.settings.MineGeneralViewModel", "com.star.cosmo.mine.ui.MineViewModel", "com.star.cosmo.main.user.MyRelationshipViewModel", "com.star.cosmo.message.ui.notice.NoticeMessageViewModel", "com.star.cosmo.square.ui.PublishPosterViewModel", "com.star.cosmo.room.ui.rank.RankViewModel", "com.star.cosmo.mine.ui.relationship.RelationshipViewModel", "com.star.cosmo.room.ui.roombase.RoomBaseViewModel", "com.star.cosmo.room.ui.roombase.RoomCommonViewModel", "com.star.cosmo.room.ui.message.RoomMessageViewModel", "com.star.cosmo.room.ui.music.RoomMusicViewModel", "com.star.cosmo.room.ui.message.RoomSeatViewModel", "com.star.cosmo.search.ui.SearchViewModel", "com.star.cosmo.mine.ui.settings.SettingsViewModel", "com.valtedor.account.ui.verify.SmsViewModel", "com.star.cosmo.splash.ui.SplashViewModel", "com.star.cosmo.square.ui.SquareRecommondViewModel", "com.star.cosmo.square.ui.SquareViewModel", "com.star.cosmo.message.ui.interaction.SystemMessageViewModel", "com.star.cosmo.wallet.ui.WalletViewModel", "com.star.cosmo.web.ui.WebViewModel"};
        // Class names of all view models: six listed here, the remaining 28 copied in after them.
        Object[] viewModelKeys = new Object[34];
        // These six keys come first; the order does not matter because the keys end up in a set.
        viewModelKeys[0] = "com.star.cosmo.business.ui.BusinessViewModel";
        viewModelKeys[1] = "com.star.cosmo.square.ui.CommentViewModel";
        viewModelKeys[2] = "com.star.cosmo.common.ui.CommonViewModel";
        viewModelKeys[3] = "com.star.cosmo.room.ui.create.CreateRoomViewModel";
        viewModelKeys[4] = "com.star.cosmo.main.user.DataFragmentViewModel";
        viewModelKeys[5] = "com.star.cosmo.mine.ui.decoration.DecorationViewModel";
        // Copies all 28 entries of viewModelNames into slots 6 through 33. For example,
        // viewModelNames[0] lands at index 6 and viewModelNames[27] at index 33, which fills the
        // 34-slot array exactly. A larger count without a larger array throws
        // ArrayIndexOutOfBoundsException. A longer viewModelNames with the same count drops the
        // extra names.
        System.arraycopy(viewModelNames, 0, viewModelKeys, 6, 28);
        // The raw List cast lets the Object[] become a Set<String>. HashSet merges duplicate
        // names, and the unmodifiable wrapper blocks changes made through the returned set.
        Set<String> viewModelMap = Collections.unmodifiableSet(new HashSet<>((List) Arrays.asList(viewModelKeys)));
        // A new key set and factory are built on every call; fragment components reach this same
        // method through ActivityComponentImpl.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                viewModelMap, new ComponentHolder(applicationModule, retainedModule));
    }

    @Override
    public ActivityComponentBuilder fragmentComponentBuilder() {
        // Passes this component as parent, so every fragment built from it shares this activity's
        // ViewModel factory. Each call returns a new builder.
        return new ActivityComponentBuilder(applicationModule, retainedModule, self);
    }

    /**
     * The injector of every screen of this component: each screen's context listener calls its own
     * interface's method once, and each runs the members injection of the activity.
     */
    @Override
    public void onReady2() {
        injectActivity();
    }

    @Override
    public void inject() {
        injectActivity();
    }

    @Override
    public void onActionConfirmed() {
        injectActivity();
    }

    @Override
    public void injectMembers() {
        injectActivity();
    }

    @Override
    public void refresh2() {
        injectActivity();
    }

    @Override
    public void refresh() {
        injectActivity();
    }

    @Override
    public void injectGuildList() {
        injectActivity();
    }

    @Override
    public void injectGuildMessage() {
        injectActivity();
    }

    @Override
    public void injectJoinGuild() {
        injectActivity();
    }

    @Override
    public void injectGuildSquare() {
        injectActivity();
    }

    @Override
    public void injectMemberRoleMyGuild() {
        injectActivity();
    }

    @Override
    public void onAction() {
        injectActivity();
    }

    @Override
    public void reload() {
        injectActivity();
    }

    @Override
    public void onClose() {
        injectActivity();
    }

    @Override
    public void injectEditPersonalProfileActivity() {
        injectActivity();
    }

    @Override
    public void injectGuildMemberSearchActivity() {
        injectActivity();
    }

    @Override
    public void inject2() {
        injectActivity();
    }

    @Override
    public void onRefresh() {
        injectActivity();
    }

    @Override
    public void injectNobleActivity() {
        injectActivity();
    }

    @Override
    public void injectSettings() {
        injectActivity();
    }

    @Override
    public void injectVoiceRoomRankActivity() {
        injectActivity();
    }

    @Override
    public void onReady() {
        injectActivity();
    }

    @Override
    public void onInjected() {
        injectActivity();
    }

    @Override
    public void injectSplashActivity() {
        injectActivity();
    }

    /**
     * Members injection of the activity. The screens declare no injected members (their ViewModels
     * come from getHiltInternalFactoryFactory() and their repositories from the ViewModel factory),
     * so this only checks that the component was built for an activity.
     */
    public void injectActivity() {
        // Throws only when the constructor was called directly with null, because
        // ActivityRetainedComponentHolder.build() already rejects a null activity.
        java.util.Objects.requireNonNull(activity, "activity");
    }
}
