/*
 * Fragment that shows message pages in a ViewPager2 under a sliding tab strip. The constructor
 * sets up a lazily created RoomMessageViewModel scoped to this fragment. createBinding inflates
 * the layout and binds its two required views. initUI then picks one of two tab-title arrays from
 * the logged-in user's guild and live level, attaches the pager adapter and the tabs, and
 * registers a page callback. Selecting a page reports its title through the public onTabSelected
 * function, which outside code may set at any time.
 */
package room.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.star.cosmo.common.bean.Guild;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.room.ui.message.RoomMessageViewModel;

import roombinding.RoomFragmentMessageBinding;

import roompager.MessagePagerAdapter;

import top.hbsfes.tali.R;

import userdata.UserSession;

import java.util.ArrayList;
import java.util.Collections;

public final class RoomMessageFragment extends BaseFragment {
    /**
     * TabPageChangeCallback reads this on every page change; while it is null, page changes are
     * not reported.
     */
    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onTabSelected;

    public RoomMessageFragment() {
        // Every producer below gets the owner through this function, which returns the fragment
        // itself, so the ViewModel is kept in this fragment's own ViewModelStore.
        kotlin.jvm.functions.Function0 fragmentProvider = new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return RoomMessageFragment.this;
            }
        };
        // LazyThreadSafetyMode.NONE uses no locking, so the owner must first be read from a single
        // thread; after that the resolved value is reused.
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) fragmentProvider.invoke();
            }
        });
        // Supplies the ViewModelStore that will hold the created ViewModel.
        kotlin.jvm.functions.Function0 ownerProducer = new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            }
        };
        // Creation extras come from the owner, and the existing comment covers the case where the
        // owner has none.
        kotlin.jvm.functions.Function0 extrasProducer = new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory hasDefaults = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // Owners without default extras fall back to androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE.
                return hasDefaults != null ? hasDefaults.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
        };
        // Uses the owner's default factory when it offers one and otherwise falls back to this
        // fragment's own default factory.
        kotlin.jvm.functions.Function0 factoryProducer = new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                ViewModelProvider.Factory factory;
                ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory hasDefaults = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (hasDefaults != null) {
                    factory = hasDefaults.getDefaultViewModelProviderFactory();
                } else {
                    factory = null;
                }
                if (factory == null) {
                    factory = RoomMessageFragment.this.getDefaultViewModelProviderFactory();
                }
                // Throws if both sources gave null, so createViewModelLazy never receives a null
                // factory.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
        };

        // createViewModelLazy only stores these producers; the ViewModel is created when the Lazy
        // it returns is first read.
        FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RoomMessageViewModel.class), ownerProducer, extrasProducer, factoryProducer);
    }

    @Override
    public final void initUI(androidx.viewbinding.ViewBinding viewBinding) {
        RoomFragmentMessageBinding binding = (RoomFragmentMessageBinding) viewBinding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<this>");
        // Guild members with live level 7 or above get the guild tab set
        boolean isGuild = false;
        // Every nullable step is checked before use. No login, no guild, a guild_id of 0 or below,
        // or missing user info all leave isGuild false.
        LoginUserInfoBean loginUser = UserSession.Companion.getInstance().getLoginUserInfo();
        if (loginUser != null && loginUser.getGuild() != null) {
            Guild guild = loginUser.getGuild();
            kotlin.jvm.internal.Intrinsics.checkNotNull(guild);
            if (guild.getGuild_id() > 0 && loginUser.getUserInfo() != null) {
                UserInfoBean userInfo = loginUser.getUserInfo();
                kotlin.jvm.internal.Intrinsics.checkNotNull(userInfo);
                // For example, guild_id 12 with live level 7 selects room_message_type, while the
                // same guild at level 6 selects room_message_type_2.
                if (userInfo.getLive_level() >= 7) {
                    isGuild = true;
                }
            }
        }
        String[] msgNamesArray = isGuild ? getResources().getStringArray(R.array.room_message_type) : getResources().getStringArray(R.array.room_message_type_2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(msgNamesArray, "if (checkIsGuild()) {\n  …message_type_2)\n        }");
        FragmentActivity activity = getActivity();
        // With no attached activity the pager gets a null adapter, so no pages are created.
        binding.viewPager.setAdapter(activity != null ? new MessagePagerAdapter(activity) : null);

        SlidingTabLayout2 tabLayout = binding.tabLayout;
        ViewPager2 viewPager = binding.viewPager;

        // setViewPager takes a list, so the titles are copied into an ArrayList. The page callback
        // keeps the array itself, so page positions and titles match by index.
        ArrayList<String> tabList = new ArrayList<>();
        Collections.addAll(tabList, msgNamesArray);
        tabLayout.setViewPager(viewPager, tabList);
        binding.viewPager.registerOnPageChangeCallback(new TabPageChangeCallback(this, msgNamesArray));
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.room_fragment_message, null, false);
        // id tracks the view being looked up, so the exception below names the first one missing:
        // tabLayout if that is absent, otherwise viewPager.
        int id = R.id.tabLayout;
        SlidingTabLayout2 tabLayout = (SlidingTabLayout2) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayout != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewPager);
            if (viewPager != null) {
                // The layout's root must be a LinearLayout; any other root type fails this cast
                // with a ClassCastException.
                return new RoomFragmentMessageBinding((LinearLayout) view, tabLayout, viewPager);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This base-class hook and initObserver below do no work here: no data is loaded and no
     * observers are registered.
     */
    @Override
    public final void initData() {
    }

    @Override
    public final void initObserver() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
