/*
 * Shows the love rank list for one room inside a rank page layout. The constructor sets up two
 * lazy values: the room id read from the fragment arguments, and a RankViewModel kept in this
 * fragment's own ViewModelStore through the nested provider functions. bindView asks that view
 * model for the love rank of the room. observeRankList turns each list the view model publishes
 * into a fresh LoveRankAdapter on the page's RecyclerView. Both methods read the same view model
 * instance, so the data requested in one arrives in the other.
 */
package app.room.rank;

import android.os.BaseBundle;
import android.view.View;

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

import app.room.rank3.LoveRankAdapter;

import com.star.cosmo.room.ui.rank.RankViewModel;

import java.util.List;

import databinding.RankPageBinding;
import ext.ViewExtensions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import observers.ObserverAdapter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Unit;
import top.hbsfes.tali.R;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class LoveRankFragment extends LoveRankBaseFragment {
    /**
     * Room id from the "roomId" argument, computed on first read. It is 0 when there are no
     * arguments or the key is absent.
     */
    public final Lazy roomId;
    /**
     * Resolved on the first getValue() through the provider classes below; later reads return the
     * same RankViewModel.
     */
    public final ViewModelLazy viewModel;

    @Override // app.room.rank.LoveRankBaseFragment
    public final void bindView(ViewBinding viewBinding) {
        RankPageBinding rankPageBinding = (RankPageBinding) viewBinding;
        // Throws if the binding is null, before any view is touched.
        Intrinsics.checkNotNullParameter(rankPageBinding, "<this>");
        rankPageBinding.ivBg.setImageResource(R.mipmap.room_rank_love_bg_room);
        ((RankViewModel) this.viewModel.getValue()).loadLoveRank(1, ((Number) this.roomId.getValue()).intValue(), 1);
        // The period selector is hidden, and the click listener below is attached regardless.
        View tvSelect = rankPageBinding.tvSelect;
        Intrinsics.checkNotNullExpressionValue(tvSelect, "tvSelect");
        ViewExtensions.setVisible(tvSelect, false);
        tvSelect.setOnClickListener(new RankAttachPopupClick(this, rankPageBinding));
    }

    @Override // app.room.rank.LoveRankBaseFragment
    public final void observeRankList() {
        LiveData loveRankList = ((RankViewModel) this.viewModel.getValue()).loveRankList;
        // Each non-null list swaps in a brand-new adapter rather than updating the old one, so
        // every update rebuilds the whole list. A null value leaves the current list as it is.
        loveRankList.observe(this, new ObserverAdapter(2, value -> {
            if (value != null) {
                List list = (List) value;
                FragmentActivity activity = LoveRankFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                LoveRankAdapter loveRankAdapter = new LoveRankAdapter(activity, list);
                // mBinding must still be set when a value arrives, or checkNotNull throws.
                // Observing with this fragment as the lifecycle owner limits deliveries to times
                // when the fragment is at least started.
                ViewBinding binding = LoveRankFragment.this.mBinding;
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = ((RankPageBinding) binding).rvList;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvList");
                recyclerView.setAdapter(loveRankAdapter);
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Left empty: this page has no refresh action of its own.
     */
    @Override // app.room.rank.LoveRankBaseFragment
    public final void onRefresh() {
    }

    @Override // app.room.rank.LoveRankBaseFragment
    public final ViewBinding createBinding() {
        // Inflated with no parent view.
        return RankPageBinding.inflate(getLayoutInflater());
    }

    public LoveRankFragment() {
        // The owner is resolved lazily and without locking. Every provider below shares that one
        // Lazy, so the fragment is looked up once for the store, the extras and the factory.
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // createViewModelLazy defers creation until the first getValue(). That call must come
        // while the fragment is attached, because the store and the default factory are taken from
        // the fragment.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RankViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(owner), new FactoryProvider(this, owner));

        this.roomId = LazyKt.lazy(() -> {
            BaseBundle arguments = LoveRankFragment.this.getArguments();
            return arguments != null ? arguments.getInt("roomId") : 0;
        });
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Returns the fragment it was built with, which starts the owner chain.
     */
    public static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Casts what the fragment provider returns to ViewModelStoreOwner, which a Fragment always is.
     */
    public static final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        public final Function0 fragmentProvider;

        public OwnerProvider(FragmentProvider fragmentProvider) {
            super(0);
            this.fragmentProvider = fragmentProvider;
        }

        @Override // kotlin.jvm.functions.Function0
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) this.fragmentProvider.invoke();
        }
    }

    /**
     * Supplies the store that holds the view model, so the view model lives as long as the owner's
     * store.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Lazy owner;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.owner = lazy;
        }

        @Override // kotlin.jvm.functions.Function0
        public final ViewModelStore invoke() {
            return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
        }
    }

    /**
     * Uses the owner's default creation extras when it offers them and an empty set otherwise. A
     * Fragment owner takes the first branch.
     */
    public static final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final Lazy owner;

        public CreationExtrasProvider(Lazy lazy) {
            super(0);
            this.owner = lazy;
        }

        @Override // kotlin.jvm.functions.Function0
        public final CreationExtras invoke() {
            ViewModelStoreOwner ownerOf = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = ownerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerOf : null;
            return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    /**
     * Picks the owner's default factory and falls back to this fragment's own default factory when
     * the owner has none or returns null.
     */
    public static final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;
        public final Lazy owner;

        public FactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.owner = lazy;
        }

        @Override // kotlin.jvm.functions.Function0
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
