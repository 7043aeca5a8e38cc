package app.di;

import hc.y_2;

/**
 * Application-wide component. Its modules are set once in the constructor and shared with every
 * builder and holder it creates.
 */
public final class SingletonComponentImpl extends ApplicationComponentBase {

    public final AppComponent applicationModule;

    public final ActivityRetainedComponentImpl retainedModule;

    /**
     * Passed to child builders so they can reach this instance.
     */
    public final SingletonComponentImpl self = this;

    public SingletonComponentImpl(
            AppComponent applicationModule,
            ActivityRetainedComponentImpl retainedModule) {
        this.applicationModule = applicationModule;
        this.retainedModule = retainedModule;
    }

    @Override
    public uk.a_2.c_2 a() {
        // Holds exactly 28 names, and all of them are copied below. Adding or removing one means
        // changing both the 28 and the 34. If this array has fewer than 28 entries, the copy
        // throws IndexOutOfBoundsException. If it has more, the extras are dropped.
        String[] viewModelNames = new String[]{"com.star.cosmo.base.mvvm.vm.EmptyViewModel", "com.star.cosmo.mine.ui.guild.GuildViewModel", "com.star.cosmo.home.ui.HomeViewModel", "com.valtedor.account.ui.account.LoginViewModel", "com.star.cosmo.main.user.MainUserViewModel", "com.star.cosmo.main.ui.MainViewModel", "com.star.cosmo.room.ui.manager.ManagerSettingViewModel", "com.star.cosmo.mine.ui.settings.MineGeneralViewModel", "com.star.cosmo.mine.ui.MineViewModel", "com.star.cosmo.main.user.MyRelationshipViewModel", "com.star.cosmo.message.ui.notice.NoticeMessageViewModel", "com.star.cosmo.square.ui.PublishPosterViewModel", "com.star.cosmo.room.ui.rank.RankViewModel", "com.star.cosmo.mine.ui.relationship.RelationshipViewModel", "com.star.cosmo.room.ui.roombase.RoomBaseViewModel", "com.star.cosmo.room.ui.roombase.RoomCommonViewModel", "com.star.cosmo.room.ui.message.RoomMessageViewModel", "com.star.cosmo.room.ui.music.RoomMusicViewModel", "com.star.cosmo.room.ui.message.RoomSeatViewModel", "com.star.cosmo.search.ui.SearchViewModel", "com.star.cosmo.mine.ui.settings.SettingsViewModel", "com.valtedor.account.ui.verify.SmsViewModel", "com.star.cosmo.splash.ui.SplashViewModel", "com.star.cosmo.square.ui.SquareRecommondViewModel", "com.star.cosmo.square.ui.SquareViewModel", "com.star.cosmo.message.ui.interaction.SystemMessageViewModel", "com.star.cosmo.wallet.ui.WalletViewModel", "com.star.cosmo.web.ui.WebViewModel"};
        int ignored = y_2.d;
        // Class names of all view models: six listed here, the remaining 28 copied in after them.
        Object[] viewModelKeys = new Object[34];
        viewModelKeys[0] = "com.star.cosmo.business.ui.BusinessViewModel";
        viewModelKeys[1] = "com.star.cosmo.square.ui.CommentViewModel";
        viewModelKeys[2] = "com.star.cosmo.common.ui.CommonViewModel";
        viewModelKeys[3] = "com.star.cosmo.room.ui.create.CreateRoomViewModel";
        viewModelKeys[4] = "com.star.cosmo.main.user.DataFragmentViewModel";
        viewModelKeys[5] = "com.star.cosmo.mine.ui.decoration.DecorationViewModel";
        // Fills slots 6 to 33, so the six keys above and these 28 names fill all 34 slots.
        System.arraycopy(viewModelNames, 0, viewModelKeys, 6, 28);
        // The size passed here must match the number of filled slots in viewModelKeys.
        y_2 viewModelMap = y_2.q(34, viewModelKeys);
        // Each call builds a new key set and a new holder, so nothing is shared between calls.
        return new uk.a_2.c_2(viewModelMap, new ComponentHolder(applicationModule, retainedModule));
    }

    /**
     * Each call returns a new builder tied to this component.
     */
    @Override
    public ActivityComponentBuilder e0() {
        return new ActivityComponentBuilder(applicationModule, retainedModule, self);
    }

    /**
     * These overrides have empty bodies, so calling any of them has no effect.
     */
    @Override
    public void A() {
    }

    @Override
    public void B() {
    }

    @Override
    public void C() {
    }

    @Override
    public void D() {
    }

    @Override
    public void E() {
    }

    @Override
    public void F() {
    }

    @Override
    public void G() {
    }

    @Override
    public void H() {
    }

    @Override
    public void I() {
    }

    @Override
    public void J() {
    }

    @Override
    public void K() {
    }

    @Override
    public void L() {
    }

    @Override
    public void M() {
    }

    @Override
    public void N() {
    }

    @Override
    public void O() {
    }

    @Override
    public void P() {
    }

    @Override
    public void Q() {
    }

    @Override
    public void R() {
    }

    @Override
    public void S() {
    }

    @Override
    public void T() {
    }

    @Override
    public void U() {
    }

    @Override
    public void V() {
    }

    @Override
    public void W() {
    }

    @Override
    public void X() {
    }

    @Override
    public void Y() {
    }

    @Override
    public void Z() {
    }

    @Override
    public void a0() {
    }

    @Override
    public void b() {
    }

    @Override
    public void b0() {
    }

    @Override
    public void c() {
    }

    @Override
    public void c0() {
    }

    @Override
    public void d() {
    }

    @Override
    public void d0() {
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }

    @Override
    public void f0() {
    }

    @Override
    public void g() {
    }

    @Override
    public void g0() {
    }

    @Override
    public void h() {
    }

    @Override
    public void h0() {
    }

    @Override
    public void i() {
    }

    @Override
    public void i0() {
    }

    @Override
    public void j() {
    }

    @Override
    public void k() {
    }

    @Override
    public void l() {
    }

    @Override
    public void m() {
    }

    @Override
    public void n() {
    }

    @Override
    public void o() {
    }

    @Override
    public void p() {
    }

    @Override
    public void q() {
    }

    @Override
    public void r() {
    }

    @Override
    public void s() {
    }

    @Override
    public void t() {
    }

    @Override
    public void u() {
    }

    @Override
    public void v() {
    }

    @Override
    public void w() {
    }

    @Override
    public void x() {
    }

    @Override
    public void y() {
    }

    @Override
    public void z() {
    }
}
