package app.di;

import android.util.Log;

import ap.a0_2;
import ap.l0_2;
import ap.p0_2;

import app.base.BaseApplication;
import app.common.async.ApiViewModel;
import app.common.async.MainViewModel2;
import app.renvarex.CosConstants;
import app.home.api.HomeApiService;
import app.mine.api.GuildApiService;
import app.mine.api.MineApiService;

import com.star.cosmo.CosmoApplication;
import com.tencent.mmkv.MMKV;
import com.tencent.msdk.dns.DnsConfig;
import com.tencent.msdk.dns.MSDKDnsResolver;

import hc.r0_2;

import io.y_2;

import data.LocalRepository;
import data.LocationHelper;

import image.ImageLoader;

import network.NetworkModule;

import app.util.CoroutineUtils;

import storage.StorageHelper;

import analytics.AnalyticsModule;

import database.DatabaseModule;

import push.PushModule;

import webconfig.ServerUrl;

import repository.CommonApiService;
import repository.HeaderInterceptor;

import httpdns.HttpDns;

import business.BusinessApiService;
import square.SquareApiService;
import room.RoomApiService;
import main.MainApiService;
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

/**
 * Dependency graph for the application. Each binding is a lazily built object held behind an
 * xl.a_2 wrapper. Bindings that depend on one another reach each other through this component, so
 * build order is settled at first use and not by field order.
 */
public final class AppComponent extends ViewModelComponentBase {
    public final AppComponent self = this;
    public final LocationHelper appModule;
    public final ImageLoader commonModule;
    public final NetworkModule businessModule;
    public final CoroutineUtils squareModule;
    public final StorageHelper roomModule;
    public final NetworkModule mainModule;
    public final NetworkModule mineModule;
    public final AnalyticsModule homeModule;
    public final androidx.appcompat.widget.n_2 accountModule;
    public final androidx.appcompat.widget.n_2 messageModule;
    public final DatabaseModule searchModule;
    public final PushModule splashModule;
    public final CosConstants walletModule;
    public final DatabaseModule webModule;

    public xl.a_2<LocalRepository> localRepository;
    public xl.a_2<y_2> okHttpClient;
    public xl.a_2<p0_2> retrofit;
    public xl.a_2<CommonApiService> commonApiService;
    public xl.a_2<BusinessApiService> businessApiService;
    public xl.a_2<SquareApiService> squareApiService;
    public xl.a_2<RoomApiService> roomApiService;
    public xl.a_2<MainApiService> mainApiService;
    public xl.a_2<MineApiService> mineApiService;
    public xl.a_2<GuildApiService> guildApiService;
    public xl.a_2<HomeApiService> homeApiService;
    public xl.a_2<AccountApiService> accountApiService;
    public xl.a_2<MessageApiService> messageApiService;
    public xl.a_2<SearchApiService> searchApiService;
    public xl.a_2<SplashApiService> splashApiService;
    public xl.a_2<WalletApiService> walletApiService;
    public xl.a_2<WebApiService> webApiService;

    public AppComponent(
            androidx.appcompat.widget.n_2 accountModule,
            NetworkModule businessModule,
            ImageLoader commonModule,
            AnalyticsModule homeModule,
            NetworkModule mainModule,
            androidx.appcompat.widget.n_2 messageModule,
            NetworkModule mineModule,
            LocationHelper appModule,
            StorageHelper roomModule,
            DatabaseModule searchModule,
            PushModule splashModule,
            CoroutineUtils squareModule,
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

        // Each Provider id selects one case in Provider.get. Retrofit (id 1) asks for
        // okHttpClient, so it is safe that okHttpClient is assigned before any get() runs. Nothing
        // is built inside the constructor itself.
        this.localRepository = xk.a_2.a(new AppComponent.Provider<>(self, 0));
        this.okHttpClient = xk.a_2.a(new AppComponent.Provider<>(self, 2));
        this.retrofit = xk.a_2.a(new AppComponent.Provider<>(self, 1));
        this.commonApiService = xk.a_2.a(new AppComponent.Provider<>(self, 3));
        this.businessApiService = xk.a_2.a(new AppComponent.Provider<>(self, 4));
        this.squareApiService = xk.a_2.a(new AppComponent.Provider<>(self, 5));
        this.roomApiService = xk.a_2.a(new AppComponent.Provider<>(self, 6));
        this.mainApiService = xk.a_2.a(new AppComponent.Provider<>(self, 7));
        this.mineApiService = xk.a_2.a(new AppComponent.Provider<>(self, 8));
        this.guildApiService = xk.a_2.a(new AppComponent.Provider<>(self, 9));
        this.homeApiService = xk.a_2.a(new AppComponent.Provider<>(self, 10));
        this.accountApiService = xk.a_2.a(new AppComponent.Provider<>(self, 11));
        this.messageApiService = xk.a_2.a(new AppComponent.Provider<>(self, 12));
        this.searchApiService = xk.a_2.a(new AppComponent.Provider<>(self, 13));
        this.splashApiService = xk.a_2.a(new AppComponent.Provider<>(self, 14));
        this.walletApiService = xk.a_2.a(new AppComponent.Provider<>(self, 15));
        this.webApiService = xk.a_2.a(new AppComponent.Provider<>(self, 16));
    }

    /**
     * Goes through the shared commonApiService binding, so it returns whatever that wrapper hands
     * out rather than building a new proxy itself.
     */
    @Override
    public final CommonApiService getCommonApiService() {
        return commonApiService.get();
    }

    @Override
    public final void injectApplication(CosmoApplication application) {
        application.localRepository = this.localRepository.get();
    }

    @Override
    public final r0_2 getSettings() {
        // Returns a static instance directly instead of a binding from this component.
        return r0_2.k;
    }

    @Override
    public final p0_2 getRetrofit() {
        return this.retrofit.get();
    }

    @Override
    public final ActivityRetainedComponentBuilder getSubcomponent() {
        return new ActivityRetainedComponentBuilder(self);
    }

    /**
     * A new ApiViewModel is created on every call. Only its commonApiService comes from the shared
     * binding.
     */
    public final ApiViewModel createCommonConfig() {
        ApiViewModel result = new ApiViewModel();
        result.api = commonApiService.get();
        return result;
    }

    // Creates the binding selected by id on first request.
    public static final class Provider<T> implements xl.a_2<T> {
        public final AppComponent component;
        public final int id;

        public  Provider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            int id = this.id;

            // An id outside 0..16 reaches the default branch and throws AssertionError. A new
            // binding needs both a case here and a field created with its id.
            switch (id) {
                case 0:
                    // Every call to createCommonConfig builds a fresh ApiViewModel, and a fresh
                    // MainViewModel2 is created here too.
                    return (T) new LocalRepository(component.createCommonConfig(), new MainViewModel2());
                case 1:
                    {
                        y_2 client = component.okHttpClient.get();
                        l0_2 platform = l0_2.c;
                        ArrayList converterFactories = new ArrayList<>();
                        ArrayList callAdapterFactories = new ArrayList<>();
                        // A null base URL fails right here with "baseUrl == null" and does not
                        // surface later inside the HTTP layer.
                        String baseUrl = (String) ServerUrl.serverUrl.getValue();
                        Objects.requireNonNull(baseUrl, "baseUrl == null");
                        io.u_2.a_2 urlBuilder = new io.u_2.a_2();
                        urlBuilder.g(null, baseUrl);
                        io.u_2 httpUrl = urlBuilder.c();
                        List<String> pathSegments = httpUrl.f;
                        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
                        }
                        kc.i_2 gson = new kc.i_2();
                        converterFactories.add(new cp.a_2(gson));
                        callAdapterFactories.add(new bp.h_2());
                        Executor executor = platform.a();
                        // User call-adapter factories come first, then the platform defaults, so
                        // the user factories win when more than one can handle a return type.
                        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                        ap.m_2 defaultAdapterFactory = new ap.m_2(executor);
                        int java8Types = platform.a ? 1 : 0;
                        adapterFactories.addAll(java8Types != 0
                                ? Arrays.asList(new ap.c_2.a_2[]{ap.i_2.a, defaultAdapterFactory})
                                : Collections.singletonList(defaultAdapterFactory));
                        // The capacity is the built-in converter plus the user converters plus one
                        // optional platform converter. With one Gson factory and java8Types = 1,
                        // that gives 1 + 1 + 1 = 3.
                        ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + java8Types);
                        // The built-in converter goes ahead of Gson so it gets the first chance at
                        // each type, and Gson handles the rest.
                        converters.add(new ap.a_2());
                        converters.addAll(converterFactories);
                        converters.addAll(java8Types != 0 ? Collections.singletonList(a0_2.a) : Collections.emptyList());
                        // Both factory lists are wrapped as unmodifiable, so nothing can change
                        // them once the instance is built.
                        return (T) new p0_2(client, httpUrl, Collections.unmodifiableList(converters),
                                Collections.unmodifiableList(adapterFactories), executor);
                    }
                case 2:
                    {
                        uo.b_2 loggingInterceptor = new uo.b_2(0);
                        // This sets the logging interceptor's level field to 1.
                        loggingInterceptor.b = 1;
                        MMKV mmkv = MMKV.defaultMMKV();
                        io.p_2 dns;
                        // HTTP DNS is used only when enabled in MMKV.
                        if (Objects.equals(mmkv != null ? Boolean.valueOf(mmkv.decodeBool("init_http_dns", false)) : null,
                                Boolean.TRUE)) {
                            Log.d("HTTPDNS", "initHttpDns");
                            DnsConfig config = new DnsConfig.Builder().dnsId("YOUR_DNS_ID").dnsKey("YOUR_DNS_KEY")
                                    .aesHttp().logLevel(2).build();
                            MSDKDnsResolver resolver = MSDKDnsResolver.getInstance();
                            // The resolver is initialised before HttpDns is created and installed,
                            // so lookups through HttpDns find it ready.
                            resolver.init(BaseApplication.Companion.getContext(), config);
                            dns = new HttpDns();
                        } else {
                            dns = io.p_2.a;
                        }
                        Log.d("HTTPDNS", "provideOkHttpClient " + dns);
                        y_2.a_2 builder = new y_2.a_2();
                        builder.k = dns;
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        // The two timeouts are 15 s (15000 ms) and 20 s (20000 ms), each converted
                        // by jo.c_2.b into the builder's internal form.
                        builder.u = jo.c_2.b(15000L, unit);
                        builder.v = jo.c_2.b(20000L, unit);
                        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                        // The header interceptor is added before the logging interceptor, so the
                        // logged request already carries the added headers.
                        builder.c.add(headerInterceptor);
                        builder.c.add(loggingInterceptor);
                        // This flag is switched on for the client.
                        builder.f = true;
                        return (T) new y_2(builder);
                    }
                case 3:
                    {
                        // Every API service below is created from the same Retrofit instance, so
                        // they share its client, base URL and converters.
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(CommonApiService.class);
                    }
                case 4:
                    {
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(BusinessApiService.class);
                    }
                case 5:
                    {
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(SquareApiService.class);
                    }
                case 6:
                    {
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(RoomApiService.class);
                    }
                case 7:
                    {
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(MainApiService.class);
                    }
                case 8:
                    {
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(MineApiService.class);
                    }
                case 9:
                    {
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(GuildApiService.class);
                    }
                case 10:
                    {
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(HomeApiService.class);
                    }
                case 11:
                    {
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(AccountApiService.class);
                    }
                case 12:
                    {
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(MessageApiService.class);
                    }
                case 13:
                    {
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(SearchApiService.class);
                    }
                case 14:
                    {
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(SplashApiService.class);
                    }
                case 15:
                    {
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(WalletApiService.class);
                    }
                case 16:
                    {
                        p0_2 retrofit = component.retrofit.get();
                        return (T) retrofit.b(WebApiService.class);
                    }
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
