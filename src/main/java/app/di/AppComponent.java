/*
 * Builds and holds the application-wide object graph: fourteen module objects passed into the
 * constructor, and seventeen lazily created bindings reached through DoubleCheck-wrapped
 * providers. Each provider is an AppComponent.Provider carrying a numeric id, and its get()
 * switches on that id to build one binding, pulling its own dependencies back through the
 * component's provider fields. Creation flows from OkHttpClient (id 2) into Retrofit (id 1) and
 * then into fourteen Retrofit service interfaces (ids 3 to 16), while id 0 builds the view-model
 * factory from the common service. Because of the caching wrapper, each binding is built once per
 * component, on its first get(), and then shared by all callers.
 */
package app.di;

import android.util.Log;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.logging.HttpLoggingInterceptor;

import app.base.BaseApplication;
import app.common.async.ApiViewModel;
import app.common.async.MainViewModel2;
import app.renvarex.CosConstants;
import app.home.api.HomeApi;
import app.mine.api.GuildApi;
import app.mine.api.UserApi;

import com.star.cosmo.CosmoApplication;
import com.tencent.mmkv.MMKV;
import com.tencent.msdk.dns.DnsConfig;
import com.tencent.msdk.dns.MSDKDnsResolver;

import java.util.Set;

import okhttp3.OkHttpClient;

import factory.CommonViewModelFactory;
import data.LocationHelper;

import image.ImageLoader;

import network.NetworkModule;

import app.util.EntryModule;

import storage.StorageHelper;

import analytics.AnalyticsModule;

import database.DatabaseModule;

import push.PushModule;

import webconfig.ServerUrl;

import repository.CommonApiService;
import repository.HeaderInterceptor;

import httpdns.HttpDns;

import business.BusinessApiService;
import square.api.SquareApi;
import room.api.RoomApi;
import api.ApiService;
import account.AccountApiService;
import message.MessageApiService;
import search.SearchApiService;
import splash.SplashApiService;
import wallet.WalletApiService;
import web.WebApiService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class AppComponent extends ViewModelComponentBase {
    /**
     * Its initializer runs before the constructor body, so it already refers to this instance when
     * the constructor hands it to each Provider.
     */
    public final AppComponent self = this;
    /**
     * Kept as passed to the constructor, whose parameter order differs from the field order;
     * several parameters share the type NetworkModule or DatabaseModule, so swapping two of them
     * still compiles.
     */
    public final LocationHelper appModule;
    public final ImageLoader commonModule;
    public final NetworkModule businessModule;
    public final EntryModule squareModule;
    public final StorageHelper roomModule;
    public final NetworkModule mainModule;
    public final NetworkModule mineModule;
    public final AnalyticsModule homeModule;
    public final NetworkModule accountModule;
    public final NetworkModule messageModule;
    public final DatabaseModule searchModule;
    public final PushModule splashModule;
    public final CosConstants walletModule;
    public final DatabaseModule webModule;

    /**
     * Each provider field is assigned once in the constructor; replacing one after a get() would
     * not change bindings already built from the old one, since those keep their own references.
     */
    public javax.inject.Provider<CommonViewModelFactory> localRepository;
    public javax.inject.Provider<OkHttpClient> okHttpClient;
    public javax.inject.Provider<Retrofit> retrofit;
    public javax.inject.Provider<CommonApiService> commonApiService;
    public javax.inject.Provider<BusinessApiService> businessApiService;
    public javax.inject.Provider<SquareApi> squareApiService;
    public javax.inject.Provider<RoomApi> roomApiService;
    public javax.inject.Provider<ApiService> mainApiService;
    public javax.inject.Provider<UserApi> mineApiService;
    public javax.inject.Provider<GuildApi> guildApiService;
    public javax.inject.Provider<HomeApi> homeApiService;
    public javax.inject.Provider<AccountApiService> accountApiService;
    public javax.inject.Provider<MessageApiService> messageApiService;
    public javax.inject.Provider<SearchApiService> searchApiService;
    public javax.inject.Provider<SplashApiService> splashApiService;
    public javax.inject.Provider<WalletApiService> walletApiService;
    public javax.inject.Provider<WebApiService> webApiService;

    /**
     * Only stores modules and wraps providers; nothing is built here, so constructing the
     * component does no MMKV, DNS or network work.
     */
    public AppComponent(
            NetworkModule accountModule,
            NetworkModule businessModule,
            ImageLoader commonModule,
            AnalyticsModule homeModule,
            NetworkModule mainModule,
            NetworkModule messageModule,
            NetworkModule mineModule,
            LocationHelper appModule,
            StorageHelper roomModule,
            DatabaseModule searchModule,
            PushModule splashModule,
            EntryModule squareModule,
            CosConstants walletModule,
            DatabaseModule webModule) {
        this.appModule = appModule;
        this.commonModule = commonModule;
        this.businessModule = businessModule;
        this.squareModule = squareModule;
        this.roomModule = roomModule;
        this.mainModule = mainModule;
        this.mineModule = mineModule;
        this.homeModule = homeModule;
        this.accountModule = accountModule;
        this.messageModule = messageModule;
        this.searchModule = searchModule;
        this.splashModule = splashModule;
        this.walletModule = walletModule;
        this.webModule = webModule;

        // DoubleCheck.provider caches the first result of get() and returns it to every later
        // caller, locking so that concurrent first calls still build one instance. The id given to
        // each Provider must match the case in Provider.get() that builds this field's type:
        // retrofit uses 1 and okHttpClient uses 2, although they are assigned in the other order.
        this.localRepository = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 0));
        // Assignment order among these lines does not matter, because a Provider reads sibling
        // fields only inside get(), after the constructor has set them all.
        this.okHttpClient = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 2));
        this.retrofit = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 1));
        this.commonApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 3));
        this.businessApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 4));
        this.squareApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 5));
        this.roomApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 6));
        this.mainApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 7));
        this.mineApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 8));
        this.guildApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 9));
        this.homeApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 10));
        this.accountApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 11));
        this.messageApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 12));
        this.searchApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 13));
        this.splashApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 14));
        this.walletApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 15));
        this.webApiService = dagger.internal.DoubleCheck.provider(new AppComponent.Provider<>(self, 16));
    }

    @Override
    public final CommonApiService getCommonApiService() {
        // The first call builds the whole chain, OkHttpClient then Retrofit then the
        // CommonApiService proxy; later calls return the cached proxy.
        return commonApiService.get();
    }

    @Override
    public final void injectApplication(CosmoApplication application) {
        // Triggers case 0, which through createCommonConfig resolves commonApiService and so also
        // creates Retrofit and OkHttpClient if they do not exist yet.
        application.localRepository = this.localRepository.get();
        // The same factory makes the application's CommonViewModel.
        application.commonViewModelFactory = application.localRepository;
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns the shared immutable empty set, so callers get no elements and cannot add any.
        return Collections.emptySet();
    }

    @Override
    public final Retrofit getRetrofit() {
        // The cached Retrofit read its base URL from ServerUrl once, when it was first built; a
        // later change to that value is not seen by this instance.
        return this.retrofit.get();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a fresh builder on every call, each holding a reference to this component.
        return new ActivityRetainedComponentBuilder(self);
    }

    /**
     * Makes a new ApiViewModel on each call, but every one gets the same cached CommonApiService;
     * case 0 of Provider.get() calls this.
     */
    public final ApiViewModel createCommonConfig() {
        ApiViewModel result = new ApiViewModel();
        result.api = commonApiService.get();
        return result;
    }

    // Creates the binding selected by id on first request.
    public static final class Provider<T> implements javax.inject.Provider<T> {
        /**
         * The component whose provider fields get() reads to resolve dependencies.
         */
        public final AppComponent component;
        /**
         * Selects the switch case in get(); valid values are 0 to 16.
         */
        public final int id;

        public  Provider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        /**
         * Reached through the DoubleCheck fields this runs once per id; calling get() on a bare
         * Provider builds a new instance every time.
         */
        @Override
        public final T get() {
            int id = this.id;

            // The (T) casts are unchecked: a Provider whose id does not match its T still returns,
            // and the ClassCastException appears only where the caller uses the result.
            switch (id) {
                case 0:
                    // A new MainViewModel2 is made for this factory; since the factory is cached,
                    // this binding makes only that one.
                    return (T) new CommonViewModelFactory(component.createCommonConfig(), new MainViewModel2());
                case 1:
                    {
                        // Resolving the client first means that building Retrofit also builds the
                        // client if it does not exist yet.
                        OkHttpClient client = component.okHttpClient.get();
                        // The cast assumes the value is a String, otherwise it throws
                        // ClassCastException here; a null value fails on the next line with the
                        // message baseUrl == null.
                        String baseUrl = (String) ServerUrl.serverUrl.getValue();
                        Objects.requireNonNull(baseUrl, "baseUrl == null");
                        // The builder rejects a base URL whose path does not end in /.
                        return (T) new Retrofit.Builder().client(client).baseUrl(baseUrl)
                                .addConverterFactory(GsonConverterFactory.create()).build();
                    }
                case 2:
                    {
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                        // This sets the logging interceptor's level to BASIC.
                        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                        // If defaultMMKV returns null, the ternary below yields null,
                        // Objects.equals(null, Boolean.TRUE) is false, and the system resolver is
                        // chosen.
                        MMKV mmkv = MMKV.defaultMMKV();
                        // The resolver is chosen once, when the client is first built; the flag is
                        // not read again by this component, so changing init_http_dns only affects
                        // a new component.
                        okhttp3.Dns dns;
                        // HTTP DNS is used only when enabled in MMKV.
                        if (Objects.equals(mmkv != null ? Boolean.valueOf(mmkv.decodeBool("init_http_dns", false)) : null,
                                Boolean.TRUE)) {
                            Log.d("HTTPDNS", "initHttpDns");
                            DnsConfig config = new DnsConfig.Builder().dnsId("YOUR_DNS_ID").dnsKey("YOUR_DNS_KEY")
                                    .aesHttp().logLevel(2).build();
                            MSDKDnsResolver resolver = MSDKDnsResolver.getInstance();
                            // Initialises the MSDKDnsResolver singleton with the application
                            // context before the HttpDns instance is created and handed to OkHttp.
                            resolver.init(BaseApplication.AppHolder.INSTANCE.getContext(), config);
                            dns = new HttpDns();
                        } else {
                            dns = okhttp3.Dns.SYSTEM;
                        }
                        // Logs which resolver was chosen, using that object's string form.
                        Log.d("HTTPDNS", "provideOkHttpClient " + dns);
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.dns(dns);
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        // The two timeouts are 15 s (15000 ms) and 20 s (20000 ms), each converted
                        // by the builder into its internal form.
                        builder.connectTimeout(15000L, unit);
                        builder.readTimeout(20000L, unit);
                        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                        // Application interceptors run in the order added, so the logging
                        // interceptor sees each request after HeaderInterceptor has run on it;
                        // swapping these two lines changes what gets logged.
                        builder.addInterceptor(headerInterceptor);
                        builder.addInterceptor(loggingInterceptor);
                        // Lets OkHttp retry a request after a connection failure instead of
                        // failing it at once.
                        builder.retryOnConnectionFailure(true);
                        return (T) builder.build();
                    }
                // Cases 3 to 16 each build a proxy for one service interface from the single
                // cached Retrofit, so all fourteen services share its base URL, Gson converter and
                // OkHttpClient.
                case 3:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(CommonApiService.class);
                    }
                case 4:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(BusinessApiService.class);
                    }
                case 5:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(SquareApi.class);
                    }
                case 6:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(RoomApi.class);
                    }
                case 7:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(ApiService.class);
                    }
                case 8:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(UserApi.class);
                    }
                case 9:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(GuildApi.class);
                    }
                case 10:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(HomeApi.class);
                    }
                case 11:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(AccountApiService.class);
                    }
                case 12:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(MessageApiService.class);
                    }
                case 13:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(SearchApiService.class);
                    }
                case 14:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(SplashApiService.class);
                    }
                case 15:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(WalletApiService.class);
                    }
                case 16:
                    {
                        Retrofit retrofit = component.retrofit.get();
                        return (T) retrofit.create(WebApiService.class);
                    }
                default:
                    // Reached only for an id outside 0 to 16; the error carries that id.
                    throw new AssertionError(id);
            }
        }
    }
}
