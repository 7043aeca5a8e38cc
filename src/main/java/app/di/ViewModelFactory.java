/*
 * Maps ViewModel class names to providers that build a new ViewModel, with its repository, on each
 * request. initialize creates one SwitchingProvider per ViewModel, each tagged with an index from
 * 0 to 33, and getHiltViewModelMap publishes them in a read-only map under fully qualified class
 * names. When a provider's get is called, its index selects a switch branch. That branch builds a
 * repository, fills its api field from a provider on AppComponent, and passes it to the ViewModel
 * constructor. Three static helpers hold repository setup that several branches share, and the
 * retained component passed to the constructor is not stored.
 */
package app.di;

import app.room.create.CreateRoomRepository;

import androidx.lifecycle.ViewModel;

import com.valtedor.account.ui.account.LoginViewModel;
import com.valtedor.account.ui.verify.SmsViewModel;
import com.star.cosmo.base.mvvm.vm.EmptyViewModel;
import com.star.cosmo.business.ui.BusinessViewModel;
import com.star.cosmo.common.ui.CommonViewModel;
import com.star.cosmo.home.ui.HomeViewModel;
import com.star.cosmo.main.ui.MainViewModel;
import com.star.cosmo.main.user.DataFragmentViewModel;
import com.star.cosmo.main.user.MainUserViewModel;
import com.star.cosmo.main.user.MyRelationshipViewModel;
import com.star.cosmo.message.data.bean.MessageRepository;
import com.star.cosmo.message.data.bean.MessageRepository_Factory;
import com.star.cosmo.message.data.bean.MessageRepository_MembersInjector;
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel;
import com.star.cosmo.message.ui.notice.NoticeMessageViewModel;
import com.star.cosmo.mine.ui.MineViewModel;
import com.star.cosmo.mine.ui.decoration.DecorationViewModel;
import com.star.cosmo.mine.ui.guild.GuildViewModel;
import com.star.cosmo.mine.ui.relationship.RelationshipViewModel;
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel;
import com.star.cosmo.mine.ui.settings.SettingsViewModel;
import com.star.cosmo.room.ui.create.CreateRoomViewModel;
import com.star.cosmo.room.ui.manager.ManagerSettingViewModel;
import com.star.cosmo.room.ui.message.RoomMessageViewModel;
import com.star.cosmo.room.ui.message.RoomSeatViewModel;
import com.star.cosmo.room.ui.music.RoomMusicViewModel;
import com.star.cosmo.room.ui.rank.RankViewModel;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import com.star.cosmo.room.ui.roombase.RoomCommonViewModel;
import com.star.cosmo.search.ui.SearchViewModel;
import com.star.cosmo.splash.ui.SplashViewModel;
import com.star.cosmo.square.ui.CommentViewModel;
import com.star.cosmo.square.ui.PublishPosterViewModel;
import com.star.cosmo.square.ui.SquareRecommondViewModel;
import com.star.cosmo.square.ui.SquareViewModel;
import com.star.cosmo.wallet.ui.WalletViewModel;
import com.star.cosmo.web.ui.WebViewModel;

import app.home.HomeRepository;

import app.mine.ui.MineApiHolder;

import app.decoration.ui.ApiHolderBase;

import app.square.coroutines.SquareViewModel2;

import java.util.Map;

import room.message.ChatRepository;

import moduleinit.LateApiHolder;

import app.guild.requests.GuildRepository;

import relationship.ui.RelationshipRepository;

import app.room.manager.RoomRepository;

import app.wallet.WalletRepository;

import app.common.async.MainViewModel2;
import app.common.async.ApiViewModel;

/**
 * Provides ViewModels keyed by their class names.
 */
public final class ViewModelFactory extends ServiceComponentBase {

  /**
   * Source of every api service provider read by the switch branches and helpers; the same object
   * is handed to each SwitchingProvider in initialize.
   */
  public final app.di.AppComponent appComponent;


  /**
   * Each provider field is assigned once in initialize and keeps the index that picks its branch
   * in SwitchingProvider.get; the raw type lets all of them sit in one map of ViewModel providers.
   */
  public SwitchingProvider businessViewModelProvider;


  public SwitchingProvider commentViewModelProvider;


  public SwitchingProvider commonViewModelProvider;


  public SwitchingProvider createRoomViewModelProvider;


  public SwitchingProvider dataFragmentViewModelProvider;


  public SwitchingProvider decorationViewModelProvider;


  /**
   * Index 6, the one provider whose branch builds its ViewModel with no repository or api service.
   */
  public SwitchingProvider emptyViewModelProvider;


  public SwitchingProvider guildViewModelProvider;


  public SwitchingProvider homeViewModelProvider;


  public SwitchingProvider loginViewModelProvider;


  public SwitchingProvider mainUserViewModelProvider;


  public SwitchingProvider mainViewModelProvider;


  public SwitchingProvider managerSettingViewModelProvider;


  public SwitchingProvider mineGeneralViewModelProvider;


  public SwitchingProvider mineViewModelProvider;


  public SwitchingProvider myRelationshipViewModelProvider;


  public SwitchingProvider noticeMessageViewModelProvider;


  public SwitchingProvider publishPosterViewModelProvider;


  public SwitchingProvider rankViewModelProvider;


  public SwitchingProvider relationshipViewModelProvider;


  public SwitchingProvider roomBaseViewModelProvider;


  public SwitchingProvider roomCommonViewModelProvider;


  public SwitchingProvider roomMessageViewModelProvider;


  public SwitchingProvider roomMusicViewModelProvider;


  public SwitchingProvider roomSeatViewModelProvider;


  public SwitchingProvider searchViewModelProvider;


  public SwitchingProvider settingsViewModelProvider;


  public SwitchingProvider smsViewModelProvider;


  public SwitchingProvider splashViewModelProvider;


  public SwitchingProvider squareRecommondViewModelProvider;


  public SwitchingProvider squareViewModelProvider;


  public SwitchingProvider systemMessageViewModelProvider;


  public SwitchingProvider walletViewModelProvider;


  public SwitchingProvider webViewModelProvider;

  /**
   * Calling initialize here sets every provider field before getHiltViewModelMap can be reached,
   * so the map is never filled with null values; retainedComponent is accepted but not kept.
   */
  public ViewModelFactory(app.di.AppComponent appComponent, app.di.ActivityRetainedComponentImpl retainedComponent) {


    this.appComponent = appComponent;



    initialize();

  }

  /**
   * Each index passed here must equal the case label that builds the matching ViewModel:
   * homeViewModelProvider gets 8, and case 8 builds HomeViewModel with a HomeRepository. If two
   * numbers were swapped, a key would yield the wrong ViewModel and the caller's cast would fail.
   * Creating the providers builds nothing; work happens only when get is called.
   */
  @SuppressWarnings("unchecked") private void initialize() {

    this.businessViewModelProvider = new SwitchingProvider<>(appComponent, this, 0);

    this.commentViewModelProvider = new SwitchingProvider<>(appComponent, this, 1);

    this.commonViewModelProvider = new SwitchingProvider<>(appComponent, this, 2);

    this.createRoomViewModelProvider = new SwitchingProvider<>(appComponent, this, 3);

    this.dataFragmentViewModelProvider = new SwitchingProvider<>(appComponent, this, 4);

    this.decorationViewModelProvider = new SwitchingProvider<>(appComponent, this, 5);

    this.emptyViewModelProvider = new SwitchingProvider<>(appComponent, this, 6);

    this.guildViewModelProvider = new SwitchingProvider<>(appComponent, this, 7);

    this.homeViewModelProvider = new SwitchingProvider<>(appComponent, this, 8);

    this.loginViewModelProvider = new SwitchingProvider<>(appComponent, this, 9);

    this.mainUserViewModelProvider = new SwitchingProvider<>(appComponent, this, 10);

    this.mainViewModelProvider = new SwitchingProvider<>(appComponent, this, 11);

    this.managerSettingViewModelProvider = new SwitchingProvider<>(appComponent, this, 12);

    this.mineGeneralViewModelProvider = new SwitchingProvider<>(appComponent, this, 13);

    this.mineViewModelProvider = new SwitchingProvider<>(appComponent, this, 14);

    this.myRelationshipViewModelProvider = new SwitchingProvider<>(appComponent, this, 15);

    this.noticeMessageViewModelProvider = new SwitchingProvider<>(appComponent, this, 16);

    this.publishPosterViewModelProvider = new SwitchingProvider<>(appComponent, this, 17);

    this.rankViewModelProvider = new SwitchingProvider<>(appComponent, this, 18);

    this.relationshipViewModelProvider = new SwitchingProvider<>(appComponent, this, 19);

    this.roomBaseViewModelProvider = new SwitchingProvider<>(appComponent, this, 20);

    this.roomCommonViewModelProvider = new SwitchingProvider<>(appComponent, this, 21);

    this.roomMessageViewModelProvider = new SwitchingProvider<>(appComponent, this, 22);

    this.roomMusicViewModelProvider = new SwitchingProvider<>(appComponent, this, 23);

    this.roomSeatViewModelProvider = new SwitchingProvider<>(appComponent, this, 24);

    this.searchViewModelProvider = new SwitchingProvider<>(appComponent, this, 25);

    this.settingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 26);

    this.smsViewModelProvider = new SwitchingProvider<>(appComponent, this, 27);

    this.splashViewModelProvider = new SwitchingProvider<>(appComponent, this, 28);

    this.squareRecommondViewModelProvider = new SwitchingProvider<>(appComponent, this, 29);

    this.squareViewModelProvider = new SwitchingProvider<>(appComponent, this, 30);

    this.systemMessageViewModelProvider = new SwitchingProvider<>(appComponent, this, 31);

    this.walletViewModelProvider = new SwitchingProvider<>(appComponent, this, 32);

    this.webViewModelProvider = new SwitchingProvider<>(appComponent, this, 33);

  }

  /**
   * Builds a new map on each call but reuses the same provider objects, so repeated calls give
   * equal contents. The unmodifiable wrapper stops callers from adding or removing entries, and a
   * lookup by a name not listed returns null.
   */
  @Override
  @SuppressWarnings("unchecked")

  public final Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // The expected size must equal the number of put calls below, 34 for indices 0 to 33.
    // Sized for the same 34 entries as the check above.
    Map builder = new java.util.HashMap<>(34);
    // Each key is the full class name of the ViewModel its paired provider builds; index 0 builds
    // BusinessViewModel, so key, field and case label must stay in step.
    builder.put("com.star.cosmo.business.ui.BusinessViewModel", businessViewModelProvider);
    builder.put("com.star.cosmo.square.ui.CommentViewModel", commentViewModelProvider);
    builder.put("com.star.cosmo.common.ui.CommonViewModel", commonViewModelProvider);
    builder.put("com.star.cosmo.room.ui.create.CreateRoomViewModel", createRoomViewModelProvider);
    builder.put("com.star.cosmo.main.user.DataFragmentViewModel", dataFragmentViewModelProvider);
    builder.put("com.star.cosmo.mine.ui.decoration.DecorationViewModel", decorationViewModelProvider);
    builder.put("com.star.cosmo.base.mvvm.vm.EmptyViewModel", emptyViewModelProvider);
    builder.put("com.star.cosmo.mine.ui.guild.GuildViewModel", guildViewModelProvider);
    builder.put("com.star.cosmo.home.ui.HomeViewModel", homeViewModelProvider);
    builder.put("com.valtedor.account.ui.account.LoginViewModel", loginViewModelProvider);
    builder.put("com.star.cosmo.main.user.MainUserViewModel", mainUserViewModelProvider);
    builder.put("com.star.cosmo.main.ui.MainViewModel", mainViewModelProvider);
    builder.put("com.star.cosmo.room.ui.manager.ManagerSettingViewModel", managerSettingViewModelProvider);
    builder.put("com.star.cosmo.mine.ui.settings.MineGeneralViewModel", mineGeneralViewModelProvider);
    builder.put("com.star.cosmo.mine.ui.MineViewModel", mineViewModelProvider);
    builder.put("com.star.cosmo.main.user.MyRelationshipViewModel", myRelationshipViewModelProvider);
    builder.put("com.star.cosmo.message.ui.notice.NoticeMessageViewModel", noticeMessageViewModelProvider);
    builder.put("com.star.cosmo.square.ui.PublishPosterViewModel", publishPosterViewModelProvider);
    builder.put("com.star.cosmo.room.ui.rank.RankViewModel", rankViewModelProvider);
    builder.put("com.star.cosmo.mine.ui.relationship.RelationshipViewModel", relationshipViewModelProvider);
    builder.put("com.star.cosmo.room.ui.roombase.RoomBaseViewModel", roomBaseViewModelProvider);
    builder.put("com.star.cosmo.room.ui.roombase.RoomCommonViewModel", roomCommonViewModelProvider);
    builder.put("com.star.cosmo.room.ui.message.RoomMessageViewModel", roomMessageViewModelProvider);
    builder.put("com.star.cosmo.room.ui.music.RoomMusicViewModel", roomMusicViewModelProvider);
    builder.put("com.star.cosmo.room.ui.message.RoomSeatViewModel", roomSeatViewModelProvider);
    builder.put("com.star.cosmo.search.ui.SearchViewModel", searchViewModelProvider);
    builder.put("com.star.cosmo.mine.ui.settings.SettingsViewModel", settingsViewModelProvider);
    builder.put("com.valtedor.account.ui.verify.SmsViewModel", smsViewModelProvider);
    builder.put("com.star.cosmo.splash.ui.SplashViewModel", splashViewModelProvider);
    builder.put("com.star.cosmo.square.ui.SquareRecommondViewModel", squareRecommondViewModelProvider);
    builder.put("com.star.cosmo.square.ui.SquareViewModel", squareViewModelProvider);
    builder.put("com.star.cosmo.message.ui.interaction.SystemMessageViewModel", systemMessageViewModelProvider);
    builder.put("com.star.cosmo.wallet.ui.WalletViewModel", walletViewModelProvider);
    builder.put("com.star.cosmo.web.ui.WebViewModel", webViewModelProvider);
    return java.util.Collections.unmodifiableMap(builder);
  }

  /**
   * One class serves all 34 ViewModels: the index fixed at construction chooses the switch branch,
   * and T is met only through an unchecked cast, so the type the caller expects must match the
   * index. Nothing is cached here, so each get yields a new ViewModel.
   */
  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    public final app.di.AppComponent appComponent;

    public final ViewModelFactory viewModelFactory;

    public final int index;

    public SwitchingProvider(app.di.AppComponent appComponent, ViewModelFactory viewModelFactory,
        int index) {
      this.appComponent = appComponent;
      this.viewModelFactory = viewModelFactory;
      this.index = index;
    }

    /**
     * Each call constructs a fresh repository and ViewModel and calls get on the AppComponent
     * provider again. Whether the api object is shared between calls depends on that provider, not
     * on this code. An index outside 0 to 33, such as 34, reaches the default branch and throws
     * AssertionError.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      switch (index) {
        // Most branches follow this shape: no-argument repository, then its api field is set, then
        // the ViewModel is built, so the repository already holds its api when the ViewModel
        // constructor receives it.
        case 0: // com.star.cosmo.business.ui.BusinessViewModel 

        bf.BusinessRepository __businessRepo = new bf.BusinessRepository();
        __businessRepo.api = viewModelFactory.appComponent.businessApiService.get();


          return (T) new BusinessViewModel(__businessRepo );
        case 1: // com.star.cosmo.square.ui.CommentViewModel 

        // createSquareRepository is shared with cases 17, 29 and 30, so all four ViewModels get
        // the same kind of repository wired to squareApiService.
        SquareViewModel2 __squareRepo = ViewModelFactory.createSquareRepository(viewModelFactory);


          return (T) new CommentViewModel(__squareRepo );
        case 2: // com.star.cosmo.common.ui.CommonViewModel 

        // Reads this provider's own appComponent rather than going through viewModelFactory; both
        // refer to the same component because initialize passes the factory's field.
        // MainViewModel2 is created bare, with no api assigned.
        ApiViewModel __commonVM = appComponent.createCommonConfig();
        MainViewModel2 __mainVM = new MainViewModel2();

          return (T) new CommonViewModel(__commonVM, __mainVM );
        case 3: // com.star.cosmo.room.ui.create.CreateRoomViewModel 

        CreateRoomRepository __createRoomRepo = new CreateRoomRepository();
        __createRoomRepo.api = viewModelFactory.appComponent.roomApiService.get();


          return (T) new CreateRoomViewModel(__createRoomRepo );
        case 4: // com.star.cosmo.main.user.DataFragmentViewModel 

        // Cases 4, 10, 11 and 15 all use createUserRepository, which wires LateApiHolder to
        // mainApiService; each call makes a separate holder.
        LateApiHolder __userRepository = ViewModelFactory.createUserRepository(viewModelFactory);


          return (T) new DataFragmentViewModel(__userRepository );
        case 5: // com.star.cosmo.mine.ui.decoration.DecorationViewModel 

        // Uses mineApiService directly, as case 19 does; the mine ViewModels in cases 13, 14 and
        // 26 go through createMineRepository instead.
        ApiHolderBase __decorationRepo = new ApiHolderBase();
        __decorationRepo.api = viewModelFactory.appComponent.mineApiService.get();


          return (T) new DecorationViewModel(__decorationRepo );
        case 6: // com.star.cosmo.base.mvvm.vm.EmptyViewModel 
          // No dependencies, so this branch returns straight away.
          return (T) new EmptyViewModel();
        case 7: // com.star.cosmo.mine.ui.guild.GuildViewModel 

        GuildRepository __guildRepo = new GuildRepository();
        __guildRepo.api = viewModelFactory.appComponent.guildApiService.get();


          return (T) new GuildViewModel(__guildRepo );
        case 8: // com.star.cosmo.home.ui.HomeViewModel 

        HomeRepository __homeRepo2 = new HomeRepository();
        __homeRepo2.api = viewModelFactory.appComponent.homeApiService.get();


          return (T) new HomeViewModel(__homeRepo2 );
        case 9: // com.valtedor.account.ui.account.LoginViewModel 

        // Case 27 builds the same AccountRepository type with the same accountApiService, so
        // LoginViewModel and SmsViewModel never share one repository instance.
        data.AccountRepository __accountRepo = new data.AccountRepository();
        __accountRepo.api = viewModelFactory.appComponent.accountApiService.get();


          return (T) new LoginViewModel(__accountRepo );
        case 10: // com.star.cosmo.main.user.MainUserViewModel 

        LateApiHolder __userRepository3 = ViewModelFactory.createUserRepository(viewModelFactory);


          return (T) new MainUserViewModel(__userRepository3 );
        case 11: // com.star.cosmo.main.ui.MainViewModel 

        LateApiHolder __userRepository4 = ViewModelFactory.createUserRepository(viewModelFactory);


          return (T) new MainViewModel(__userRepository4 );
        case 12: // com.star.cosmo.room.ui.manager.ManagerSettingViewModel 

        // roomApiService feeds cases 3, 12, 18 and 20 to 24, the largest group sharing one api
        // provider.
        app.room.manager.ManagerSettingRepository __managementRepo = new app.room.manager.ManagerSettingRepository();
        __managementRepo.api = viewModelFactory.appComponent.roomApiService.get();


          return (T) new ManagerSettingViewModel(__managementRepo );
        case 13: // com.star.cosmo.mine.ui.settings.MineGeneralViewModel 

        // Cases 13, 14 and 26 share createMineRepository; each still receives its own
        // MineApiHolder.
        MineApiHolder __mineRepo2 = ViewModelFactory.createMineRepository(viewModelFactory);


          return (T) new MineGeneralViewModel(__mineRepo2 );
        case 14: // com.star.cosmo.mine.ui.MineViewModel 

        MineApiHolder __mineRepo22 = ViewModelFactory.createMineRepository(viewModelFactory);


          return (T) new MineViewModel(__mineRepo22 );
        case 15: // com.star.cosmo.main.user.MyRelationshipViewModel 

        LateApiHolder __userRepository22 = ViewModelFactory.createUserRepository(viewModelFactory);


          return (T) new MyRelationshipViewModel(__userRepository22 );
        case 16: // com.star.cosmo.message.ui.notice.NoticeMessageViewModel 

        // Unlike the other branches, the repository comes from MessageRepository_Factory and its
        // api is set through MessageRepository_MembersInjector rather than by field assignment;
        // case 31 repeats this for SystemMessageViewModel.
        MessageRepository __messageRepo = MessageRepository_Factory.newInstance();
        MessageRepository_MembersInjector.injectApi(__messageRepo, viewModelFactory.appComponent.messageApiService.get());

          return (T) new NoticeMessageViewModel(__messageRepo );
        case 17: // com.star.cosmo.square.ui.PublishPosterViewModel 

        // squareApiService is read twice in this branch, once inside the helper for the repository
        // and once for draftData below.
        SquareViewModel2 __squareRepo3 = ViewModelFactory.createSquareRepository(viewModelFactory);
        PublishPosterViewModel __publishPosterVM = new PublishPosterViewModel(__squareRepo3 );
        // draftData is assigned after the constructor returns, so during construction the
        // ViewModel sees only the repository and draftData still holds its default.
        __publishPosterVM.draftData = viewModelFactory.appComponent.squareApiService.get();


          return (T) __publishPosterVM;
        case 18: // com.star.cosmo.room.ui.rank.RankViewModel 

        ji.RankRepository __rankRepo = new ji.RankRepository();
        __rankRepo.api = viewModelFactory.appComponent.roomApiService.get();


          return (T) new RankViewModel(__rankRepo );
        case 19: // com.star.cosmo.mine.ui.relationship.RelationshipViewModel 

        RelationshipRepository __relationshipRepo = new RelationshipRepository();
        __relationshipRepo.api = viewModelFactory.appComponent.mineApiService.get();


          return (T) new RelationshipViewModel(__relationshipRepo );
        case 20: // com.star.cosmo.room.ui.roombase.RoomBaseViewModel 

        // Cases 20 and 21 each create their own RoomRepository, so RoomBaseViewModel and
        // RoomCommonViewModel do not share repository state.
        RoomRepository __roomBase = new RoomRepository();
        __roomBase.api = viewModelFactory.appComponent.roomApiService.get();


          return (T) new RoomBaseViewModel(__roomBase );
        case 21: // com.star.cosmo.room.ui.roombase.RoomCommonViewModel 

        RoomRepository __roomCommon = new RoomRepository();
        __roomCommon.api = viewModelFactory.appComponent.roomApiService.get();


          return (T) new RoomCommonViewModel(__roomCommon );
        case 22: // com.star.cosmo.room.ui.message.RoomMessageViewModel 

        // ChatRepository is also built in case 24 for RoomSeatViewModel, each time as a new
        // instance wired to roomApiService.
        ChatRepository __chatRepository = new ChatRepository();
        __chatRepository.api = viewModelFactory.appComponent.roomApiService.get();


          return (T) new RoomMessageViewModel(__chatRepository );
        case 23: // com.star.cosmo.room.ui.music.RoomMusicViewModel 

        ii.MusicRepository __musicRepo = new ii.MusicRepository();
        __musicRepo.api = viewModelFactory.appComponent.roomApiService.get();


          return (T) new RoomMusicViewModel(__musicRepo );
        case 24: // com.star.cosmo.room.ui.message.RoomSeatViewModel 

        ChatRepository __chatRepository3 = new ChatRepository();
        __chatRepository3.api = viewModelFactory.appComponent.roomApiService.get();


          return (T) new RoomSeatViewModel(__chatRepository3 );
        case 25: // com.star.cosmo.search.ui.SearchViewModel 

        searchdata.SearchRepository __searchRepo = new searchdata.SearchRepository();
        __searchRepo.api = viewModelFactory.appComponent.searchApiService.get();


          return (T) new SearchViewModel(__searchRepo );
        case 26: // com.star.cosmo.mine.ui.settings.SettingsViewModel 

        MineApiHolder __mineRepo23 = ViewModelFactory.createMineRepository(viewModelFactory);


          return (T) new SettingsViewModel(__mineRepo23 );
        case 27: // com.valtedor.account.ui.verify.SmsViewModel 

        data.AccountRepository __accountRepo3 = new data.AccountRepository();
        __accountRepo3.api = viewModelFactory.appComponent.accountApiService.get();


          return (T) new SmsViewModel(__accountRepo3 );
        case 28: // com.star.cosmo.splash.ui.SplashViewModel 

        splashdata.SplashRepository __splashRepository = new splashdata.SplashRepository();
        __splashRepository.api = viewModelFactory.appComponent.splashApiService.get();


          return (T) new SplashViewModel(__splashRepository );
        case 29: // com.star.cosmo.square.ui.SquareRecommondViewModel 

        SquareViewModel2 __squareRepo4 = ViewModelFactory.createSquareRepository(viewModelFactory);


          return (T) new SquareRecommondViewModel(__squareRepo4 );
        case 30: // com.star.cosmo.square.ui.SquareViewModel 

        SquareViewModel2 __squareRepo5 = ViewModelFactory.createSquareRepository(viewModelFactory);


          return (T) new SquareViewModel(__squareRepo5 );
        case 31: // com.star.cosmo.message.ui.interaction.SystemMessageViewModel 

        MessageRepository __messageRepo3 = MessageRepository_Factory.newInstance();
        MessageRepository_MembersInjector.injectApi(__messageRepo3, viewModelFactory.appComponent.messageApiService.get());

          return (T) new SystemMessageViewModel(__messageRepo3 );
        case 32: // com.star.cosmo.wallet.ui.WalletViewModel 

        WalletRepository __walletRepository = new WalletRepository();
        __walletRepository.api = viewModelFactory.appComponent.walletApiService.get();


          return (T) new WalletViewModel(__walletRepository );
        case 33: // com.star.cosmo.web.ui.WebViewModel 

        dj.WebRepository __webRepository = new dj.WebRepository();
        __webRepository.api = viewModelFactory.appComponent.webApiService.get();


          return (T) new WebViewModel(__webRepository );
        // Reached only for an index not assigned in initialize; the index is carried in the error.
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Shared setup for cases 13, 14 and 26: creates a MineApiHolder, then sets its api from
   * mineApiService before returning it, so callers always receive a wired holder.
   */
  public static MineApiHolder createMineRepository(ViewModelFactory viewModelFactory) {
    MineApiHolder __MineApiHolder = new MineApiHolder();
    __MineApiHolder.api = viewModelFactory.appComponent.mineApiService.get();
    return __MineApiHolder;
  }

  /**
   * Shared setup for cases 4, 10, 11 and 15, and the only place in this class that reads
   * mainApiService. A new LateApiHolder is created per call.
   */
  public static LateApiHolder createUserRepository(ViewModelFactory viewModelFactory) {
    LateApiHolder __LateApiHolder = new LateApiHolder();
    __LateApiHolder.api = viewModelFactory.appComponent.mainApiService.get();
    return __LateApiHolder;
  }

  /**
   * Shared setup for cases 1, 17, 29 and 30: a new SquareViewModel2 with its api taken from
   * squareApiService, returned for use as the ViewModel's repository.
   */
  public static SquareViewModel2 createSquareRepository(ViewModelFactory viewModelFactory) {
    SquareViewModel2 __SquareViewModel2 = new SquareViewModel2();
    __SquareViewModel2.api = viewModelFactory.appComponent.squareApiService.get();
    return __SquareViewModel2;
  }

}
