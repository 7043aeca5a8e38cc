/*
 * Shows a paged contact list from a RelationshipViewModel, with pull-to-refresh, load-more and a
 * state layout for loading, empty, error and content views. The fragment owns the page number and
 * the list the adapter draws. loadData sends the current page to the ViewModel, and two LiveData
 * observers handle what comes back: a result replaces the list on page 1 or appends a later page,
 * and an error stops the spinners and may show the error view.
 */
package relationship.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;
import com.star.cosmo.mine.bean.ContactData;
import com.star.cosmo.mine.ui.relationship.RelationshipViewModel;

import java.util.ArrayList;

import app.ktx.ViewModelLauncher;
import common.ContactRefreshListener;
import contact.ContactItemChildClickListener;
import databinding.RelationshipListBinding;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import mine.guild.ContactAdapter;

public final class ContactListFragment extends HiltFragmentBaseF {

    /**
     * Created on first getValue from the store, extras and factory providers built in the
     * constructor, so the ViewModel lives in this fragment's own store.
     */
    public final ViewModelLazy viewModel;

    /**
     * Rows shown by the adapter; the contacts observer clears it on page 1 and appends to it
     * otherwise.
     */
    public final ArrayList<ContactData> contacts = new ArrayList<>();

    public final ContactAdapter adapter = new ContactAdapter();

    /**
     * Page sent by loadData, starting at 1; page 1 replaces the list, higher pages append, and a
     * failed load-more decrements it.
     */
    public int page = 1;

    public static final int START_INDEX = 0;

    public ContactListFragment() {
        final ContactListFragment$fragmentProvider fragmentProvider = new ContactListFragment$fragmentProvider(this);
        // One lazy owner feeds the store, extras and factory providers so all three resolve the
        // same owner; NONE does no locking, so the first read must not race with another thread.
        final Lazy<ViewModelStoreOwner> ownerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContactListFragment$ownerProvider(fragmentProvider));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RelationshipViewModel.class), new ContactListFragment$storeProvider(ownerLazy), new ContactListFragment$extrasProvider(ownerLazy), new ContactListFragment$factoryProvider(this, ownerLazy));
    }

    @Override
    public final void initView(ViewBinding viewbinding) {
        RelationshipListBinding listBinding = (RelationshipListBinding) viewbinding;

        RecyclerView rvList = listBinding.rvList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.requireActivity());
        rvList.setLayoutManager(linearLayoutManager);

        adapter.setNewInstance(this.contacts);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new ContactLoadMoreListener(this));
        rvList.setAdapter(adapter);
        // Off until the first result arrives, when the contacts observer turns it on, so load-more
        // cannot ask for page 2 before page 1 has loaded.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());

        SwipeRefreshLayout srLayout = listBinding.srLayout;
        srLayout.setOnRefreshListener(new ContactRefreshListener(this));

        adapter.setOnItemChildClickListener(new ContactItemChildClickListener(this));
    }

    @Override
    public final ViewBinding createBinding() {
        return RelationshipListBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public final void retry() {
        this.loadData();
        StateLayout stateLayout = ((RelationshipListBinding) this.binding).stateLayout;
        Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
        // Setting LOADING here lets a second failure reach the error view, because the error
        // observer only switches views from that status.
        stateLayout.showLoading(null, false, true);
    }

    @Override
    public final void observeData() {
        LiveData contactList = ((RelationshipViewModel) ContactListFragment.this.viewModel.getValue()).contactsData;

        final class ContactsObserver extends Lambda implements Function1 {
            public ContactsObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    ArrayList list = (ArrayList) o;
                    ContactListFragment fragment = ContactListFragment.this;
                    RelationshipListBinding listBinding = (RelationshipListBinding) fragment.binding;
                    // Both pull-to-refresh and load-more end in this observer, so each spinner is
                    // stopped only if it is running.
                    if (listBinding.srLayout.isRefreshing()) {
                        listBinding.srLayout.setRefreshing(false);
                    }
                    ContactAdapter adapter = fragment.adapter;
                    if (adapter.getLoadMoreModule().isLoading()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    ArrayList<ContactData> contacts = fragment.contacts;
                    // Page 1 picks the content or empty view from the result size and drops all
                    // old rows before the new ones are added.
                    if (fragment.page == 1) {
                        StateLayout stateLayout = listBinding.stateLayout;
                        if (list.size() > 0) {
                            stateLayout.showContent(null);
                        } else {
                            stateLayout.showEmpty(null);
                        }
                        adapter.getData().clear();
                        contacts.clear();
                        adapter.notifyDataSetChanged();
                    } else if (list.size() < 20) {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                    // On page 1 an empty result has already shown the empty view, so nothing more
                    // happens.
                    if (!list.isEmpty()) {
                        contacts.addAll(list);
                        if (fragment.page == 1) {
                            adapter.notifyDataSetChanged();
                        } else {
                            // The start index is the first appended row: 20 items plus 5 new gives 20.
                            adapter.notifyItemRangeInserted(contacts.size() - list.size(), list.size());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }

        Function1 contactsObserver = new ContactsObserver();
        contactList.observe(this, new FunctionObserver(contactsObserver));

        LiveData contactMessage = ((RelationshipViewModel) this.viewModel.getValue()).contactsError;

        final class ContactMessageObserver extends Lambda implements Function1 {
            public ContactMessageObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    ContactListFragment fragment = ContactListFragment.this;
                    RelationshipListBinding listBinding = (RelationshipListBinding) fragment.binding;
                    if (listBinding.srLayout.isRefreshing()) {
                        listBinding.srLayout.setRefreshing(false);
                    }
                    ContactAdapter adapter = fragment.adapter;
                    if (adapter.getLoadMoreModule().isLoading()) {
                        // While a load-more is running, page is stepped back by one, so a
                        // load-more that raises it again repeats the page that failed.
                        fragment.page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    // Only a screen still in LOADING, such as the first load or a retry, switches
                    // to the error view; a failure over a list already shown keeps its rows.
                    if (listBinding.stateLayout.getStatus() == Status.LOADING) {
                        listBinding.stateLayout.showError(null);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        Function1 messageObserver = new ContactMessageObserver();
        contactMessage.observe(this, new FunctionObserver(messageObserver));
    }

    public final void loadData() {
        RelationshipViewModel relationshipViewModel = (RelationshipViewModel) this.viewModel.getValue();
        // page is read when this runs, so callers must set it first; the launched block carries
        // the ViewModel and that page.
        ViewModelLauncher.launch(relationshipViewModel, new LoadContactsBlock(relationshipViewModel, ContactListFragment.this.page, null));
    }

}
