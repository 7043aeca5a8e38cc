/*
 * Shows the charm rank list for one room and lets the user pick a period through a popup on the
 * selector text. The constructor prepares a lazy room id from the arguments and a lazy
 * RankViewModel stored in this fragment. bindView requests the charm rank with type 2 and wires up
 * the selector. RankSelectListener2 reads the same public viewModel and roomId fields to reload
 * with the type the user picks. observeRankList rebuilds the RecyclerView adapter from every list
 * the view model publishes, whichever request produced it.
 */
package app.room.rank;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.room.rank3.CharmRankAdapter;

import com.star.cosmo.room.ui.rank.RankViewModel;

import java.util.List;

import databinding.RankPageBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class RankFragment extends RankBaseFragment {
    /**
     * Public so RankSelectListener2 can read it; 0 without arguments or without the key.
     */
    public final Lazy roomId;
    /**
     * Public for the same reason. It resolves to one RankViewModel per fragment store.
     */
    public final ViewModelLazy viewModel;

    @Override // app.room.rank.RankBaseFragment
    public final void bindView(ViewBinding viewBinding) {
        RankPageBinding binding = (RankPageBinding) viewBinding;
        // Type 2 requested here is also the type whose label RankSelectListener2 sets first, so
        // the opening list is the one a pick of type 2 would load.
        Intrinsics.checkNotNullParameter(binding, "<this>");
        ((RankViewModel) viewModel.getValue()).loadCharmRank(1, ((Number) roomId.getValue()).intValue(), 2);
        // Gets both the fragment and the binding for use when the selector is tapped.
        PopupOpenClickListener popupOpenClickListener = new PopupOpenClickListener(this, binding);
        binding.tvSelect.setOnClickListener(popupOpenClickListener);
    }

    @Override // app.room.rank.RankBaseFragment
    public final ViewBinding createBinding() {
        return RankPageBinding.inflate(this.getLayoutInflater());
    }

    @Override // app.room.rank.RankBaseFragment
    public final void observeRankList() {
        LiveData liveData = ((RankViewModel) viewModel.getValue()).charmRankList;
        // Wrapped in CallbackObserver variant 0, whose equality follows this lambda. Each non-null
        // list gets a fresh CharmRankAdapter, so a new period selection replaces the whole list. A
        // null value leaves the current list.
        liveData.observe(this, new CallbackObserver(0, value -> {
            if (value != null) {
                List list = (List) value;
                FragmentActivity activity = RankFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                CharmRankAdapter charmRankAdapter = new CharmRankAdapter(activity, list);
                // Throws if mBinding is cleared when a value arrives.
                ViewBinding binding = RankFragment.this.mBinding;
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = ((RankPageBinding) binding).rvList;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvList");
                recyclerView.setAdapter(charmRankAdapter);
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Empty; this page reloads through the period selector instead.
     */
    @Override // app.room.rank.RankBaseFragment
    public final void onRefresh() {

    }


    public RankFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One unlocked Lazy owner is shared by the store, extras and factory providers, so the
        // fragment is resolved once.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // Created on the first getValue(), which must happen while the fragment is attached.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(RankViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(owner),
                new FactoryProvider(this, owner));

        this.roomId = LazyKt.lazy(() -> {
            BaseBundle arguments;
            return (arguments = RankFragment.this.getArguments()) != null ? arguments.getInt("roomId") : 0;
        });
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Returns the fragment it holds, which starts the owner chain.
     */
    public final static class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Casts the provided fragment to ViewModelStoreOwner.
     */
    public final static class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        public final Function0 fragmentProvider;

        public OwnerProvider(FragmentProvider fragmentProvider) {
            super(0);
            this.fragmentProvider = fragmentProvider;
        }

        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) this.fragmentProvider.invoke();
        }
    }

    /**
     * Reads the view model store from the shared owner.
     */
    public final static class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Lazy owner;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.owner = lazy;
        }

        public final ViewModelStore invoke() {
            return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
        }
    }

    /**
     * Uses the owner's default extras when it provides them and an empty set otherwise.
     */
    public final static class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final Lazy owner;

        public CreationExtrasProvider(Lazy lazy) {
            super(0);
            this.owner = lazy;
        }

        public final CreationExtras invoke() {
            ViewModelStoreOwner ownerOf = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = ownerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerOf : null;
            return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    /**
     * Uses the owner's default factory, falling back to this fragment's own when the owner has
     * none or returns null.
     */
    public final static class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;
        public final Lazy owner;

        public FactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.owner = lazy;
        }

        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner ownerOf = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = ownerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerOf : null;
            if (hasDefaultViewModelProviderFactory != null) {
                ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory2;
        }
    }
}
